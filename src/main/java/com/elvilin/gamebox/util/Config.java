/*
 * Shared constants: the base URL that Retrofit resolves against and the ad application id.
 */
package com.elvilin.gamebox.util;

public class Config {
    public static String BASE_URL = "https://api.example";
    public static String ADMOB_APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
}
