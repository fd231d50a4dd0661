/*
 * Runs MainActivity against a MockWebServer that TestApp.reset makes the base address, so the list
 * request, its query parameters and the failure cases can be checked. Each test queues the answer
 * it needs before the activity starts. startAndWaitForTheList returns once the progress bar is
 * gone, which is the sign that the request's callback has finished.
 */
package com.elvilin.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.elvilin.gamebox.activity.GameActivity;
import com.elvilin.gamebox.activity.H5CenterActivity;
import com.elvilin.gamebox.activity.MainActivity;
import com.elvilin.gamebox.activity.TopicActivity;
import com.elvilin.gamebox.bean.GameList;
import com.elvilin.gamebox.network.RetrofitClient;
import com.elvilin.gamebox.util.PrefsHelper;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Every test gets a fresh server port, and the app's base address follows it.
        TestApp.reset("http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private RecyclerView startAndWaitForTheList() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Both a good answer and a failure must hide the bar, or this wait cannot succeed.
        TestApp.waitUntil(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void showsTheServersListAndOpensWhatIsTapped() throws Exception {
        // Version 1.0.0 equals the installed one, so no update dialog interrupts the list.
        server.enqueue(new MockResponse().setBody(TestApp.gameList("1.0.0", "")));
        RecyclerView list = startAndWaitForTheList();
        assertEquals("/check.eu.json", server.takeRequest().getRequestUrl().encodedPath());
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup();
        assertEquals(3, list.getAdapter().getItemCount());
        // Position 0 is the topic and fills the row with two spans; positions 1 and 2 are single
        // games.
        assertEquals(2, spans.getSpanSize(0));
        assertEquals(1, spans.getSpanSize(1));
        assertEquals(1, spans.getSpanSize(2));
        // showGameList stored the server's ad switch on the way.
        assertTrue(PrefsHelper.getBoolean(list.getContext(), "isShowAd", false));

        // Waits for layout, so that all three holders exist before clicking.
        TestApp.waitUntil(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent topic = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("Topic", ((GameList.Game) topic.getSerializableExtra("topic")).name);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("http://127.0.0.1/blue.html", game.getStringExtra("gameUrl"));
        // The value 1 comes from the entry's screen field and is passed through unchanged.
        assertEquals(1, game.getIntExtra("screen", -1));
    }

    @Test
    public void everyRequestCarriesVersionAndOs() throws Exception {
        server.enqueue(new MockResponse());
        // The Retrofit call factory is the OkHttpClient that all requests share, so even a path
        // outside the API gets the parameters.
        OkHttpClient client = (OkHttpClient) RetrofitClient.getRetrofit(RuntimeEnvironment.getApplication()).callFactory();
        client.newCall(new Request.Builder().url(server.url("/other")).build()).execute().close();
        HttpUrl url = server.takeRequest().getRequestUrl();
        assertEquals("1.0.0", url.queryParameter("version"));
        // t carries the OS version from RetrofitClient.
        assertEquals(RetrofitClient.getOsVersion(), url.queryParameter("t"));
    }

    @Test
    public void anHttpErrorOrARefusedConnectionHidesTheBarAndKeepsTheList() throws Exception {
        // A 500 answer reaches the callback as an error, and the adapter keeps its empty list.
        server.enqueue(new MockResponse().setResponseCode(500));
        assertEquals(0, startAndWaitForTheList().getAdapter().getItemCount());
        // With the server stopped, the connection is refused, yet the screen still hides its bar
        // and shows nothing.
        server.shutdown();
        assertEquals(0, startAndWaitForTheList().getAdapter().getItemCount());
    }

    @Test
    public void theH5EntryOpensTheCentreWhoseBarFollowsThePage() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btn_h5).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        H5CenterActivity centre = Robolectric.buildActivity(H5CenterActivity.class, intent).setup().get();
        WebView webView = centre.findViewById(R.id.webView);
        ProgressBar bar = centre.findViewById(R.id.progressBar);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:" + server.getPort() + "/h5center.html", url);

        // The clients are called by hand, since no page really loads in the test.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The 40 percent of the load is mirrored on the bar.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, bar.getProgress());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.GONE, bar.getVisibility());
    }
}
