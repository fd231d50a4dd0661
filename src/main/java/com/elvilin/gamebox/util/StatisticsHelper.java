/*
 * Thin wrappers that forward page, session, sign-in and custom events to MobclickAgent. Pages are
 * named by the runtime class name of the given context. A start and an end call therefore pair up
 * only when they receive objects of the same class.
 */
package com.elvilin.gamebox.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class StatisticsHelper {

    /**
     * Combines page tracking with session resume; call onActivityEnd with the same context when
     * leaving.
     */
    public static void onActivityStart(Context context) {
        MobclickAgent.onPageStart(context.getClass().getName());
        MobclickAgent.onResume(context);
    }

    public static void onActivityEnd(Context context) {
        MobclickAgent.onPageEnd(context.getClass().getName());
        MobclickAgent.onPause(context);
    }
 
    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void onPageStart(Context context) {
        MobclickAgent.onPageStart(context.getClass().getName());
    }

    public static void onPageEnd(Context context) {
        MobclickAgent.onPageEnd(context.getClass().getName());
    }

    public static void onProfileSignIn(String openId) {
        MobclickAgent.onProfileSignIn(openId);
    }

    public static void onProfileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    public static void onGameClick(Context context, String gameTag) {
        // The game tag is sent as the gameId attribute of the play_game_id event.
        Map<String, String> value = new HashMap<>();
        value.put("gameId", gameTag);
        MobclickAgent.onEvent(context, "play_game_id", value);
    }

    public static void onH5CenterClick(Context context) {
        MobclickAgent.onEvent(context, "h5center");
    }
}
