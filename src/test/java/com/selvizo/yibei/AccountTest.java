/*
 * Robolectric tests drive the account flows from the main screen's 我的 tab: which rows open which
 * screens when logged out and logged in, registering with an SMS code, logging in, logging out and
 * deleting the account through settings, and the refusal toasts of the login and register screens.
 * Clicks that start screens are caught with Host.nextStarted and the intents are launched with
 * Host.start, so each screen is driven by hand. Results of requests arrive later, so toasts and
 * finishing are waited for through Host.runUntil with 10000 as its limit.
 */
package com.selvizo.yibei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selvizo.yibei.host.Host;
import com.selvizo.yibei.util.LoginUtil;
import com.selvizo.yibei.util.MainEvent;
import com.selvizo.yibei.view.activity.AboutUsActivity;
import com.selvizo.yibei.view.activity.LoginActivity;
import com.selvizo.yibei.view.activity.PrivacyActivity;
import com.selvizo.yibei.view.activity.RegisterActivity;
import com.selvizo.yibei.view.activity.SettingActivity;
import com.selvizo.yibei.view.policy.FankuiActivity;

import java.time.Duration;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs once before all tests of the class, so every test shares the same stubs.
     */
    @BeforeClass
    public static void stubs() throws Exception {
        Stubs.start();
    }

    /** The main screen from the app's start, on its "我的" tab. */
    private static Activity userTab() throws Exception {
        Activity main = Stubs.mainScreen();
        main.findViewById(R.id.tab_user).performClick();
        return main;
    }

    /** Clicks a view and returns the intent that the click starts. */
    private static Intent click(Activity activity, int view) {
        activity.findViewById(view).performClick();
        // Returns null when the click started no screen, which the logged-in checks rely on.
        return Host.nextStarted();
    }

    private static String name(Activity main) {
        return ((TextView) main.findViewById(R.id.tv_name)).getText().toString();
    }

    private static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    private static void assertToast(String text) {
        // Only the latest toast is compared, so an older toast with the same text doesn't count
        // once a newer one has appeared.
        assertTrue("toast " + text, Host.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    private static String newPhone() {
        // Eleven digits: "139" and eight zero-padded random digits, so nextInt returning 42 gives
        // 13900000042; a fresh number each run keeps registration from meeting an account that
        // already exists.
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    /** Registers phone through the register screen that the login screen links to. */
    private static void register(Activity login, String phone, String pwd) throws Exception {
        Activity register = Host.start(click(login, R.id.tv_register));
        type(register, R.id.et_num, phone);
        // Asking for a code disables the button and shows a countdown label starting with 剩余.
        register.findViewById(R.id.card_code).performClick();
        assertToast("已发送！");
        assertFalse(register.findViewById(R.id.card_code).isEnabled());
        assertTrue(((TextView) register.findViewById(R.id.tv_code)).getText().toString().startsWith("剩余"));
        // Advancing the main looper by 61 seconds lets the countdown run out and restores the
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", ((TextView) register.findViewById(R.id.tv_code)).getText().toString());
        type(register, R.id.et_code, Stubs.smsCode(phone));
        type(register, R.id.et_pwd, pwd);
        type(register, R.id.et_pwd_again, pwd);
        ((CheckBox) register.findViewById(R.id.check_box)).setChecked(true);
        // The agreement box must be ticked first, or registration stops at a toast, as
        // loginAndRegisterRefuseBadInput checks.
        register.findViewById(R.id.tv_register).performClick();
        assertToast("注册成功，请重新登录!");
        assertTrue(register.isFinishing());
    }

    private static Activity login(Activity main, String phone, String pwd) {
        Activity login = Host.start(click(main, R.id.ll_top));
        type(login, R.id.et_num, phone);
        type(login, R.id.et_pwd, pwd);
        login.findViewById(R.id.tv_login).performClick();
        // Waits for the login screen to finish without asserting it, so a caller can also check a
        // refused login, where the screen stays open.
        Host.runUntil(login::isFinishing, 10000);
        return login;
    }

    @Test
    public void userTabRowsOpenWhatTheCodeSays() throws Exception {
        Activity main = userTab();
        assertEquals("我的", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("登录/注册", name(main));
        // While logged out, the top row, settings and the hz row all lead to the login screen.
        int[] toLogin = {R.id.ll_top, R.id.tv_setting, R.id.tv_hz};
        for (int row : toLogin) {
            assertEquals(LoginActivity.class.getName(), click(main, row).getComponent().getClassName());
        }
        assertEquals(AboutUsActivity.class.getName(), click(main, R.id.tv_about).getComponent().getClassName());
        assertEquals(FankuiActivity.class.getName(), click(main, R.id.tv_feedback).getComponent().getClassName());
        Intent agreement = click(main, R.id.tv_agreement);
        assertEquals(PrivacyActivity.class.getName(), agreement.getComponent().getClassName());
        // Each extra is read with the opposite default, so the assertion fails if the extra is
        // missing.
        assertFalse(agreement.getBooleanExtra("privateRule", true));
        assertTrue(click(main, R.id.tv_privacy).getBooleanExtra("privateRule", false));

        LoginUtil.saveUserNum("13900000001");
        // Saving a number and posting MainEvent 0 makes the main screen show that number without
        // going through the login screen.
        EventBus.getDefault().post(new MainEvent(0));
        assertEquals("13900000001", name(main));
        assertEquals(SettingActivity.class.getName(), click(main, R.id.tv_setting).getComponent().getClassName());
        // Logged in, the top row and the hz row start no screen; the hz row answers with a toast
        // instead.
        assertNull(click(main, R.id.ll_top));
        assertNull(click(main, R.id.tv_hz));
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() throws Exception {
        Activity main = userTab();
        String phone = newPhone();
        register(Host.start(click(main, R.id.ll_top)), phone, "secret1");
        Activity login = login(main, phone, "secret1");
        assertTrue(login.isFinishing());
        assertEquals(phone, LoginUtil.getUserNum());
        assertEquals(phone, name(main));
    }

    @Test
    public void settingsLogOutAndDeleteTheAccount() throws Exception {
        Activity main = userTab();
        String phone = newPhone();
        register(Host.start(click(main, R.id.ll_top)), phone, "secret2");
        login(main, phone, "secret2");
        Activity settings = Host.start(click(main, R.id.tv_setting));
        settings.findViewById(R.id.tv_logout).performClick();
        // Logging out needs no request, so settings finishes at once.
        assertTrue(settings.isFinishing());
        assertEquals("登录/注册", name(main));

        login(main, phone, "secret2");
        assertEquals(phone, name(main));
        settings = Host.start(click(main, R.id.tv_setting));
        settings.findViewById(R.id.tv_delete).performClick();
        // Deleting waits for the server's answer before the screen closes.
        assertTrue(Host.runUntil(settings::isFinishing, 10000));
        assertEquals("登录/注册", name(main));
        // The deleted number can no longer log in: the login screen stays open with an error
        // toast.
        Activity login = login(main, phone, "secret2");
        assertToast("手机号或密码错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginAndRegisterRefuseBadInput() throws Exception {
        Activity login = Host.start(click(userTab(), R.id.ll_top));
        // The login screen checks the number before the password, each with its own toast.
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_num, newPhone());
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());

        Activity register = Host.start(click(login, R.id.tv_register));
        register.findViewById(R.id.card_code).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_num, "123");
        register.findViewById(R.id.card_code).performClick();
        assertToast("手机号格式不正确");
        // A malformed number sends no code, so the code button stays enabled.
        assertTrue(register.findViewById(R.id.card_code).isEnabled());

        register.findViewById(R.id.tv_register).performClick();
        assertEquals("请同意用户协议！", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.check_box)).setChecked(true);
        // Each step types one field, clicks register and expects the toast of the next check that
        // fails: a ten-digit number is refused, then a missing code, a password toast while either
        // password field is empty, a mismatch, and finally, with every local check passed, the
        // request's failure toast for code 000000. View ids are kept as strings to fit the array
        // and are parsed back in the loop.
        String[][] steps = {{"" + R.id.et_num, "1390000000", "请输入正确的手机号！"},
                {"" + R.id.et_num, newPhone(), "请输入验证码！"},
                {"" + R.id.et_code, "000000", "请输入密码！"},
                {"" + R.id.et_pwd, "a", "请输入密码！"},
                {"" + R.id.et_pwd_again, "b", "密码不一致！！"},
                {"" + R.id.et_pwd_again, "a", "请重试!"}};
        for (String[] step : steps) {
            type(register, Integer.parseInt(step[0]), step[1]);
            register.findViewById(R.id.tv_register).performClick();
            assertToast(step[2]);
        }
        // None of these refusals closes the register screen.
        assertFalse(register.isFinishing());
    }
}
