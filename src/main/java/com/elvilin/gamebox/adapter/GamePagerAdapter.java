/*
 * Builds pages on demand from the list given at construction; the page count always follows that
 * list's current size.
 */
package com.elvilin.gamebox.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elvilin.gamebox.bean.GameList;
import com.elvilin.gamebox.fragment.GameFragment;

import java.util.List;

/**
 * One GameFragment a page, in the order of the topic's games.
 */
public class GamePagerAdapter extends FragmentPagerAdapter {

    private final List<GameList.Game> games;

    public GamePagerAdapter(FragmentManager fm, List<GameList.Game> games) {
        super(fm);
        this.games = games;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it holds no fragment for that position yet,
        // so a new fragment is not built on every swipe.
        return GameFragment.newInstance(games.get(position));
    }

    @Override
    public int getCount() {
        return games.size();
    }
}
