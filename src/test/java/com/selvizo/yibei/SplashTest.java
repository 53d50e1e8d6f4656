/*
 * Checks where the splash screen sends the user, under Robolectric, against the local servers that
 * Stubs runs. Before each launch a test writes the record that the 18080 server returns, launches
 * through Host, and reads the next intent the app starts: either a browser view of URL or the main
 * screen. The windowed cases build their time range from the current clock, so the same test holds
 * at any hour.
 */
package com.selvizo.yibei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.selvizo.yibei.host.Host;
import com.selvizo.yibei.view.activity.IndexMainActivity;
import com.selvizo.yibei.view.activity.SplashActivityHome;

import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static final String URL = "https://example.test/page";

    /**
     * Stubs.start returns at once after its first call in the JVM, so all test classes share one
     * pair of server processes.
     */
    @BeforeClass
    public static void stubs() throws Exception {
        Stubs.start();
    }

    /** The splash from the launcher, with the record given; returns the intent it starts. */
    private static Intent route(int isshow, String time) throws Exception {
        // The record is written before the launch, so the lookup made by this launch reads these
        // values.
        Stubs.setUserBean(isshow, URL, time);
        Host.launch();
        return Stubs.started();
    }

    private static void assertBrowser(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(URL, intent.getDataString());
    }

    private static void assertMainScreen(Intent intent) {
        assertEquals(IndexMainActivity.class.getName(), intent.getComponent().getClassName());
    }

    /** "HH:mm-HH:mm" from now + from minutes to now + to minutes, across midnight as it falls. */
    private static String window(int from, int to) {
        Calendar now = Calendar.getInstance();
        // Minute of the day, 0 to 1439. At 23:30 it is 1410, so window(60, 120) gives clock(1470)
        // and clock(1530), which is "00:30-01:30".
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return clock(minute + from) + "-" + clock(minute + to);
    }

    private static String clock(int minute) {
        // floorMod wraps both negative and next-day minutes into 0..1439. At 00:30, window(-60,
        // -120) gives clock(-30) = 1410 = "23:30" and clock(-90) = 1350 = "22:30".
        int m = Math.floorMod(minute, 24 * 60);
        return String.format("%02d:%02d", m / 60, m % 60);
    }

    @Test
    public void isshowOneOpensTheUrl() throws Exception {
        assertBrowser(route(1, ""));
    }

    @Test
    public void isshowZeroOpensTheMainScreenAndClosesTheSplash() throws Exception {
        Stubs.setUserBean(0, URL, "");
        Activity splash = Host.launch();
        assertMainScreen(Stubs.started());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void windowedValuesOpenTheUrlOnlyWhileTheWindowHoldsNow() throws Exception {
        // Starting an hour ago and ending two hours ago: a window that holds all but that hour.
        assertBrowser(route(2, window(-60, -120)));
        assertBrowser(route(3, window(-60, -120)));
        // One to two hours from now: for most of the day a window inside one day.
        assertMainScreen(route(2, window(60, 120)));
        assertMainScreen(route(3, window(60, 120)));
        // A windowed value with an empty time holds no moment, so the main screen opens.
        assertMainScreen(route(2, ""));
    }

    @Test
    public void failedLookupOpensTheMainScreen() throws Exception {
        // With the server down the splash's lookup fails. The finally block restarts it, because
        // every later test depends on the same server on port 18080.
        Stubs.stopLeanCloud();
        try {
            assertMainScreen(route(1, ""));
        } finally {
            Stubs.startLeanCloud();
        }
    }

    @Test
    public void everyResumeAsksAgain() throws Exception {
        Stubs.setUserBean(1, URL, "");
        ActivityController<SplashActivityHome> splash =
                Robolectric.buildActivity(SplashActivityHome.class).setup();
        assertBrowser(Stubs.started());
        // Unlike the isshow 0 case, opening the URL leaves the splash running, so it can resume
        // later.
        assertFalse(splash.get().isFinishing());
        // Back from the browser.
        Stubs.setUserBean(0, URL, "");
        // Pause then resume makes the splash look up the record again; it now reads the isshow 0
        // record written just before.
        splash.pause().resume();
        assertMainScreen(Stubs.started());
    }
}
