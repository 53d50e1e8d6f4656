/*
 * Checks the web screens under Robolectric. Each screen is started with its URL in an extra. A
 * test first checks the URL the WebView loaded. It then fakes page navigation by calling loadUrl
 * and invoking the screen's WebViewClient.onLoadResource by hand, and looks at the result. This
 * can be the intent the screen starts, read with Host.nextStarted, which gives null when nothing
 * started. It can also be whether the screen reloads its start URL or finishes. The main looper is
 * idled to run delayed work such as the countdown on the match screens.
 */
package com.selvizo.yibei;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selvizo.yibei.host.Host;
import com.selvizo.yibei.view.activity.QiuYuanDetailsActivity;
import com.selvizo.yibei.view.activity.SaiChengActivity;
import com.selvizo.yibei.view.activity.SaiShiXQingActivity;
import com.selvizo.yibei.view.activity.SaiShiXQingActivity2;
import com.selvizo.yibei.view.activity.WebViewMajiaActivity;
import com.selvizo.yibei.view.activity.ZiXunXqActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    /**
     * key is "url" for most screens and "data" for WebViewMajiaActivity.
     */
    private static Activity open(Class<? extends Activity> screen, String key, String url) {
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, url));
    }

    private static WebView webView(Activity screen) {
        return screen.findViewById(R.id.wv_webview);
    }

    private static String loaded(Activity screen) {
        // The shadow reports the URL of the latest loadUrl call. A check right after loadUrl and
        // onLoadResource therefore shows whether the screen answered by reloading its start page.
        return shadowOf(webView(screen)).getLastLoadedUrl();
    }

    @Test
    public void fixturesScreenShowsItsPageAndHandsOnPlayersAndMatches() {
        String url = "https://m.leisu.com/og/fixtures";
        // Built through a controller rather than open, so that the test can pause and resume the
        // screen.
        ActivityController<SaiChengActivity> controller = Robolectric.buildActivity(SaiChengActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SaiChengActivity.class).putExtra("url", url)).setup();
        Activity screen = controller.get();
        assertEquals(url, loaded(screen));
        WebView webView = webView(screen);
        String[][] pages = {{"https://m.leisu.com/data/zuqiu/player-7", QiuYuanDetailsActivity.class.getName()},
                {"https://m.leisu.com/live/detail-3", SaiShiXQingActivity.class.getName()}};
        for (String[] page : pages) {
            WebViewClient client = shadowOf(webView).getWebViewClient();
            // On the shadow, loadUrl only records the URL. The onLoadResource call that follows
            // makes the screen react as if that page were loading.
            webView.loadUrl(page[0]);
            client.onLoadResource(webView, page[0] + "/a.png");
            Intent next = Host.nextStarted();
            assertEquals(page[1], next.getComponent().getClassName());
            assertEquals(page[0], next.getStringExtra("url"));
            // After the player page opens QiuYuanDetailsActivity, or the live page opens
            // SaiShiXQingActivity, the screen has put its own start page back.
            assertEquals(url, loaded(screen));
            // The page's next resource, before the start page replaces it, opens no second screen.
            webView.loadUrl(page[0]);
            client.onLoadResource(webView, page[0] + "/b.png");
            assertNull(Host.nextStarted());
            // Back from the screen it opened.
            controller.pause().resume();
        }
        // A news page opens no screen from here.
        webView.loadUrl("https://m.leisu.com/news/view-5");
        shadowOf(webView).getWebViewClient().onLoadResource(webView, "https://m.leisu.com/news/view-5/a.png");
        assertNull(Host.nextStarted());
        // The refresh button reloads the start URL passed in the extra.
        screen.findViewById(R.id.btn_shuaxin).performClick();
        assertEquals(url, loaded(screen));
        screen.findViewById(R.id.btn_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void matchDetailScreensPullBackRefreshAndFollowEvents() {
        String url = "https://m.leisu.com/live/detail-3";
        // Each row holds the screen class, the event that reloads it, and the event that finishes
        // it.
        Object[][] screens = {{SaiShiXQingActivity.class, new SaiShiXQingActivity.MessageEvent(),
                new SaiShiXQingActivity.MessageEvent2()}, {SaiShiXQingActivity2.class,
                new SaiShiXQingActivity2.MessageEvent(), new SaiShiXQingActivity2.MessageEvent2()}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity screen = open((Class<? extends Activity>) s[0], "url", url);
            WebView webView = webView(screen);
            assertEquals(url, loaded(screen));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.view_bg).getVisibility());
            // A page that moves away is pulled back under the cover, once while the reload is on
            // its way, and again after the countdown.
            WebViewClient client = shadowOf(webView).getWebViewClient();
            for (int pull = 0; pull < 2; pull++) {
                // First resource of a foreign page: the screen reloads its URL and keeps view_bg
                // visible.
                webView.loadUrl("https://ads.example.test/");
                client.onLoadResource(webView, "https://ads.example.test/a.js");
                assertEquals(url, loaded(screen));
                assertEquals(View.VISIBLE, screen.findViewById(R.id.view_bg).getVisibility());
                // A second resource before the countdown runs: the foreign page is left as it is,
                // as the next check shows.
                webView.loadUrl("https://ads.example.test/");
                client.onLoadResource(webView, "https://ads.example.test/b.js");
                assertEquals("https://ads.example.test/", loaded(screen));
                // Two seconds of looper time run the countdown, so the next pass is pulled back
                // again.
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
            }
            webView.loadUrl("https://m.leisu.com/other");
            screen.findViewById(R.id.btn_shuaxin).performClick();
            assertEquals(url, loaded(screen));
            webView.loadUrl("https://m.leisu.com/other");
            // After the page has moved away, the first event brings back the start URL, and the
            // second finishes the screen.
            EventBus.getDefault().post(s[1]);
            assertEquals(url, loaded(screen));
            EventBus.getDefault().post(s[2]);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void newsScreenRefreshesAndMajiaShowsItsData() {
        String url = "https://m.leisu.com/news/view-5";
        Activity news = open(ZiXunXqActivity.class, "url", url);
        webView(news).loadUrl("https://m.leisu.com/other");
        news.findViewById(R.id.btn_shuaxin).performClick();
        assertEquals(url, loaded(news));
        // This screen takes its URL from the "data" extra and loads it as it is.
        Activity majia = open(WebViewMajiaActivity.class, "data", "https://example.test/home");
        assertEquals("https://example.test/home", loaded(majia));
        majia.findViewById(R.id.btn_back).performClick();
        assertTrue(majia.isFinishing());
    }
}
