/*
 * Robolectric tests for the main screen's tab bar and its web tabs. TABS, FRAGMENTS and
 * START_PAGES line up by index: the first four tabs are web tabs with known start pages, and the
 * fifth has its own page test. The tests check that exactly one fragment shows per tab and that
 * instances are kept, that the web tabs' buttons load fixed pages, that listed kinds of page seen
 * while loading are handed to their detail screens, and that the fifth tab keeps its page.
 */
package com.selvizo.yibei;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selvizo.yibei.host.Host;
import com.selvizo.yibei.view.activity.PaiHangActivity;
import com.selvizo.yibei.view.activity.QiuDuiDetailsActivity;
import com.selvizo.yibei.view.activity.QiuGuanXqActivity;
import com.selvizo.yibei.view.activity.QiuYuanDetailsActivity;
import com.selvizo.yibei.view.activity.SaiChengActivity;
import com.selvizo.yibei.view.activity.SaiShiXQingActivity;
import com.selvizo.yibei.view.activity.ZiXunXqActivity;
import com.selvizo.yibei.view.fragment.DianJFragment;
import com.selvizo.yibei.view.fragment.FourFragment;
import com.selvizo.yibei.view.fragment.OneFragment;
import com.selvizo.yibei.view.fragment.ThereFragment;
import com.selvizo.yibei.view.fragment.TwoFragment;
import com.selvizo.yibei.view.fragment.User;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static final int[] TABS = {R.id.tab_one, R.id.tab_two, R.id.tab_there, R.id.tab_four,
            R.id.tab_dianj, R.id.tab_user};
    private static final Class<?>[] FRAGMENTS = {OneFragment.class, TwoFragment.class,
            ThereFragment.class, FourFragment.class, DianJFragment.class, User.class};
    private static final String[] START_PAGES = {"https://m.leisu.com/og",
            "https://m.leisu.com/world/fixtures", "https://m.leisu.com/world/point",
            "https://m.leisu.com/world/court"};

    @BeforeClass
    public static void stubs() throws Exception {
        Stubs.start();
    }

    /** Picks a tab and returns the one fragment showing. */
    private static Fragment pick(Activity main, int tab) {
        // Idles the main looper so the fragment change started by the click has run before
        // visibility is read.
        main.findViewById(tab).performClick();
        shadowOf(getMainLooper()).idle();
        Fragment showing = null;
        for (Fragment fragment : main.getFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                // A second visible fragment fails at once; if none is visible the result is null.
                assertNull("two tabs showing", showing);
                showing = fragment;
            }
        }
        return showing;
    }

    private static WebView webView(Fragment fragment) {
        return fragment.getView().findViewById(R.id.wv_webview);
    }

    private static String loaded(WebView webView) {
        // Reads the last URL passed to loadUrl as Robolectric records it, not where the page may
        // have navigated.
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void tabBarSwitchesBetweenAllSixTabs() throws Exception {
        Activity main = Stubs.mainScreen();
        Fragment[] seen = new Fragment[TABS.length];
        for (int i = 0; i < TABS.length; i++) {
            // The fragment class must match the tab at the same index.
            seen[i] = pick(main, TABS[i]);
            assertEquals(FRAGMENTS[i], seen[i].getClass());
        }
        // Back to each again: the same instances, not made anew (User would register twice).
        for (int i = 0; i < TABS.length; i++) {
            assertSame(seen[i], pick(main, TABS[i]));
        }
    }

    @Test
    public void webTabsLoadTheirPagesAndButtons() throws Exception {
        Activity main = Stubs.mainScreen();
        // Only the first four tabs have start pages, so only those are checked as web tabs here.
        for (int i = 0; i < START_PAGES.length; i++) {
            Fragment tab = pick(main, TABS[i]);
            WebView webView = webView(tab);
            assertEquals(START_PAGES[i], loaded(webView));
            // The three buttons load the same fixed pages on every web tab.
            tab.getView().findViewById(R.id.btn_nba).performClick();
            assertEquals("https://m.leisu.com/nba", loaded(webView));
            tab.getView().findViewById(R.id.btn_oulian).performClick();
            assertEquals("https://m.leisu.com/ol", loaded(webView));
            tab.getView().findViewById(R.id.btn_ouguan).performClick();
            assertEquals("https://m.leisu.com/og", loaded(webView));
            webView.loadUrl("https://m.leisu.com/og/other");
            // Refresh brings the view back to the ouguan page after it moved elsewhere.
            tab.getView().findViewById(R.id.btn_shuaxin).performClick();
            assertEquals("https://m.leisu.com/og", loaded(webView));
            // A page's alert is answered, so its script goes on.
            boolean[] answered = {false};
            // onJsAlert must return true and answer the result; the lambda records that the answer
            // came.
            assertTrue(shadowOf(webView).getWebChromeClient().onJsAlert(webView, "https://m.leisu.com/og",
                    "hi", new JsResult(result -> answered[0] = true)));
            assertTrue(answered[0]);
        }
    }

    @Test
    public void webTabsHandListedPagesToTheirScreens() throws Exception {
        Activity main = Stubs.mainScreen();
        Object[][] kinds = {
                {"https://m.leisu.com/nba/fixtures", SaiChengActivity.class},
                {"https://m.leisu.com/data/zuqiu/comp-46/best", PaiHangActivity.class},
                {"https://m.leisu.com/data/zuqiu/player-7", QiuYuanDetailsActivity.class},
                {"https://m.leisu.com/data/zuqiu/team-9", QiuDuiDetailsActivity.class},
                {"https://m.leisu.com/live/detail-3", SaiShiXQingActivity.class},
                {"https://m.leisu.com/news/view-5", ZiXunXqActivity.class},
                {"https://m.leisu.com/world/court/12", QiuGuanXqActivity.class},
        };
        for (int i = 0; i < START_PAGES.length; i++) {
            Fragment tab = pick(main, TABS[i]);
            WebView webView = webView(tab);
            WebViewClient client = shadowOf(webView).getWebViewClient();
            for (Object[] kind : kinds) {
                String page = (String) kind[0];
                // Loads the page, then reports one of its resources to the client, as happens
                // while a page loads; the hand-off is expected from onLoadResource.
                webView.loadUrl(page);
                client.onLoadResource(webView, page + "/style.css");
                Intent next = Host.nextStarted();
                if (kind[1] == QiuGuanXqActivity.class && !(tab instanceof FourFragment)) {
                    // Only the fourth tab hands courts on.
                    assertNull(next);
                    // The load is ended with onPageFinished before the next kind is tried.
                    client.onPageFinished(webView, page);
                    continue;
                }
                // The started screen must be the kind's class and get the page under "url", and
                // the tab's view must be back on its start page.
                assertEquals(page, ((Class<?>) kind[1]).getName(), next.getComponent().getClassName());
                assertEquals(page, next.getStringExtra("url"));
                assertEquals(START_PAGES[i], loaded(webView));
                // The page's next resource, before the list replaces it, opens no second screen;
                // the countdown then opens the way for the next page.
                webView.loadUrl(page);
                client.onLoadResource(webView, page + "/app.js");
                assertNull(Host.nextStarted());
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
                // The screen shows the page, and back closes it.
                Activity screen = Host.start(next);
                assertEquals(page, loaded(screen.findViewById(R.id.wv_webview)));
                screen.findViewById(R.id.btn_back).performClick();
                assertTrue(screen.isFinishing());
            }
            // A page not in the list starts nothing and stays loaded.
            webView.loadUrl("https://m.leisu.com/og/standings");
            client.onLoadResource(webView, "https://m.leisu.com/og/standings/a.js");
            assertNull(Host.nextStarted());
            assertEquals("https://m.leisu.com/og/standings", loaded(webView));
        }
    }

    @Test
    public void dianJTabKeepsItsPage() throws Exception {
        Fragment tab = pick(Stubs.mainScreen(), R.id.tab_dianj);
        WebView webView = webView(tab);
        assertEquals("https://m.leisu.com/ol", loaded(webView));
        // shouldOverrideUrlLoading returning true keeps the view from following the link, so the
        // tab stays on its own page.
        assertTrue(shadowOf(webView).getWebViewClient()
                .shouldOverrideUrlLoading(webView, "https://m.leisu.com/news/view-5"));
    }
}
