/*
 * Robolectric tests for the screens behind the 我的 tab's information rows and for the consent
 * dialog. Feedback is refused when empty, kept on a failed save and sent on a good one; the
 * agreement and privacy rows show their own title and text; about shows the app name and version;
 * and the dialog's links and buttons reach the splash screen's callbacks. Each row is reached from
 * a new main screen, and the intent it starts is launched through Host.
 */
package com.selvizo.yibei;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.selvizo.yibei.host.Host;
import com.selvizo.yibei.view.activity.PrivacyActivity;
import com.selvizo.yibei.view.activity.SplashActivityHome;
import com.selvizo.yibei.view.policy.Policy;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    @BeforeClass
    public static void stubs() throws Exception {
        Stubs.start();
    }

    /** Opens a row of the "我的" tab, reached from the app's start. */
    private static Activity row(int row) throws Exception {
        Activity main = Stubs.mainScreen();
        main.findViewById(R.id.tab_user).performClick();
        main.findViewById(row).performClick();
        return Host.start(Host.nextStarted());
    }

    private static String text(Activity activity, int view) {
        return ((TextView) activity.findViewById(view)).getText().toString();
    }

    @Test
    public void feedbackIsSavedOnTheLeanCloudStandIn() throws Exception {
        Activity feedback = row(R.id.tv_feedback);
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // nanoTime makes the text unique, so the log checks below match this submission only.
        String content = "比分刷新太慢 " + System.nanoTime();
        ((TextView) feedback.findViewById(R.id.et_content)).setText(content);
        // LeanCloud is stopped so the save fails; the finally block starts it again even when an
        // assertion throws, so later steps and tests can save.
        Stubs.stopLeanCloud();
        try {
            feedback.findViewById(R.id.tv_submit).performClick();
            assertTrue(Host.runUntil(() -> "提交失败，请重试".equals(ShadowToast.getTextOfLatestToast()), 10000));
            assertFalse(feedback.isFinishing());
            // A failed save keeps the typed text for another try.
            assertEquals(content, text(feedback, R.id.et_content));
        } finally {
            Stubs.startLeanCloud();
        }
        feedback.findViewById(R.id.tv_submit).performClick();
        assertTrue(Host.runUntil(feedback::isFinishing, 10000));
        assertTrue(Stubs.leanCloudLog().contains("created Feedback"));
        assertTrue(Stubs.leanCloudLog().contains(content));
    }

    @Test
    public void agreementAndPrivacyRowsShowTheirOwnPages() throws Exception {
        Activity agreement = row(R.id.tv_agreement);
        // Title and body both follow the row's extra, so the two rows must show different pages.
        assertEquals("用户协议", text(agreement, R.id.tv_title));
        assertEquals(agreement.getString(R.string.agreement_text), text(agreement, R.id.tv_content));
        Activity privacy = row(R.id.tv_privacy);
        assertEquals("隐私政策", text(privacy, R.id.tv_title));
        assertEquals(privacy.getString(R.string.privacy_text), text(privacy, R.id.tv_content));
        // The back control closes the page.
        privacy.findViewById(R.id.fl_back).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void aboutShowsNameAndVersion() throws Exception {
        Activity about = row(R.id.tv_about);
        assertEquals(about.getString(R.string.app_name), text(about, R.id.tv_app_name));
        assertEquals("版本 1.0", text(about, R.id.tv_version));
    }

    @Test
    public void policyDialogCallsTheSplashsCallbacks() throws Exception {
        Stubs.setUserBean(1, "https://example.test/", "");
        SplashActivityHome splash = (SplashActivityHome) Host.launch();
        Stubs.started();
        Policy.getInstance().showRuleDialog(splash, "用户协议和隐私政策概要",
                "请阅读《用户协议》和《隐私政策》。", R.color.cl_red, splash);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        Spanned message = (Spanned) ((TextView) dialog.findViewById(android.R.id.message)).getText();
        ClickableSpan[] links = message.getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Sorted by span start, so links[0] is the agreement link whatever order getSpans returns.
        java.util.Arrays.sort(links, java.util.Comparator.comparingInt(message::getSpanStart));
        assertEquals("《用户协议》", message.subSequence(message.getSpanStart(links[0]), message.getSpanEnd(links[0])).toString());
        // The agreement link must open PrivacyActivity with privateRule false and the privacy link
        // with true; each is read with the opposite default, so a missing extra fails.
        boolean[] privateRule = {false, true};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(null);
            Intent next = Host.nextStarted();
            assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(privateRule[i], next.getBooleanExtra("privateRule", !privateRule[i]));
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the callback posted before the check; agreeing
        // leaves the splash screen open.
        shadowOf(getMainLooper()).idle();
        assertFalse(splash.isFinishing());
        Policy.getInstance().showRuleDialog(splash, "t", "《用户协议》《隐私政策》", R.color.cl_red, splash);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Declining finishes the splash screen.
        assertTrue(splash.isFinishing());
    }
}
