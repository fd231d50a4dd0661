/*
 * Checks the topic screen, which shows one ViewPager page per game of the topic passed in the
 * intent and a strip of icon titles that follows the pager. A game page shows the game, drops an
 * ad banner that fails to load, and starts GameActivity on play. setUp builds a five-game topic
 * and runs the activity through setup(). The tests then walk the indicator's views, which a_2 lays
 * out as a HorizontalScrollView holding a LinearLayout of titles.
 */
package com.elvilin.gamebox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.elvilin.gamebox.activity.GameActivity;
import com.elvilin.gamebox.activity.TopicActivity;
import com.elvilin.gamebox.bean.GameList;
import com.elvilin.gamebox.util.PrefsHelper;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopicActivityTest {

    private TopicActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        TestApp.reset("http://127.0.0.1:1");
        // Turns ads on, so a game page tries a banner; IronSource.a(banner) shown here always
        // posts a "No fill" failure.
        PrefsHelper.putBoolean(RuntimeEnvironment.getApplication(), "isShowAd", true);
        GameList.Game topic = new GameList.Game();
        topic.name = "Puzzle Week";
        topic.games = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            GameList.Game game = new GameList.Game();
            game.name = "Game " + i;
            game.key = "1" + i;
            game.url = "http://127.0.0.1/" + i + ".html";
            // screen alternates 0, 1, 0, 1, 0, so game 2 gets 0, which the play test checks.
            game.screen = i % 2;
            game.score = 3.5f;
            topic.games.add(game);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class).putExtra("topic", topic);
        activity = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
        pager = activity.findViewById(R.id.viewPager);
    }

    /** The indicator's strip of titles. */
    private ViewGroup strip() {
        // MagicIndicator's only child is the navigator, whose only child is the LinearLayout with
        // one title per game. The casts rely on that nesting.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.magicIndicator)).getChildAt(0)).getChildAt(0);
    }

    private View icon(int i) {
        // Each title's content holds a view with id title_img, whose scale shows whether its page
        // is selected.
        return strip().getChildAt(i).findViewById(R.id.title_img);
    }

    @Test
    public void pagesFollowTheIconStrip() {
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, strip().getChildCount());
        // With five games the pager opens on index 2, not 0.
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Puzzle Week", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        // The selected icon is at scale 1.0 and the others at 0.7. g.a selects the current page
        // when it binds, so this already holds before any paging.
        assertEquals(1.0f, icon(2).getScaleX(), 0.001f);
        assertEquals(0.7f, icon(4).getScaleX(), 0.001f);

        // ViewPager dispatches onPageSelected from setCurrentItem itself, so the new scales can be
        // read without idling the looper.
        pager.setCurrentItem(3);
        assertEquals(1.0f, icon(3).getScaleX(), 0.001f);
        assertEquals(0.7f, icon(2).getScaleX(), 0.001f);

        // Clicking a title selects its page, so title 0 moves the pager to index 0.
        strip().getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void theGamePagePlaysTheGameAndDropsAFailedBanner() throws Exception {
        // Several pages may have live fragments, so the one for Game 2 (the current page) is
        // picked out by its "game" argument.
        Fragment page = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "Game 2".equals(((GameList.Game) f.getArguments().getSerializable("game")).name))
                .findFirst().get();
        View view = page.getView();
        assertEquals("Game 2", ((TextView) view.findViewById(R.id.game_name)).getText().toString());
        assertEquals(3.5f, ((RatingBar) view.findViewById(R.id.ratingBar)).getRating(), 0.001f);
        ViewGroup adParent = view.findViewById(R.id.ad_parent);
        // The banner failure is posted to the main looper, so this idles it until the page has
        // removed the banner from ad_parent.
        TestApp.waitUntil(() -> adParent.getChildCount() == 0);

        view.findViewById(R.id.btn_play).performClick();
        // getNextStartedActivity removes and returns the intent recorded by the play click.
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("http://127.0.0.1/2.html", game.getStringExtra("gameUrl"));
        // game.screen was 2 % 2 = 0; the default -1 would mean the extra was missing.
        assertEquals(0, game.getIntExtra("screen", -1));
    }
}
