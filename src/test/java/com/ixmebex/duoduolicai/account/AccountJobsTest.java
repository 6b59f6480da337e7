/*
 * Drives the account screens end to end under Robolectric against a StubServer that is started
 * fresh for each test. Each test types into fields and clicks through TestSupport helpers, follows
 * each newly started screen with next(), and checks both what the UI shows (toasts, field text,
 * finishing screens) and what the server's State recorded. SMS codes are read back from that State
 * rather than guessed. The saved login lives in prefs and statics that outlive a test, so forget()
 * wipes it first. WebView pages are answered by posting their forms with submit(), after
 * openedPage() has copied the session cookie where the page screen can see it.
 */
package com.ixmebex.duoduolicai.account;

import static com.ixmebex.duoduolicai.TestSupport.click;
import static com.ixmebex.duoduolicai.TestSupport.loadedUrl;
import static com.ixmebex.duoduolicai.TestSupport.next;
import static com.ixmebex.duoduolicai.TestSupport.settle;
import static com.ixmebex.duoduolicai.TestSupport.signedInUser;
import static com.ixmebex.duoduolicai.TestSupport.start;
import static com.ixmebex.duoduolicai.TestSupport.submit;
import static com.ixmebex.duoduolicai.TestSupport.tap;
import static com.ixmebex.duoduolicai.TestSupport.text;
import static com.ixmebex.duoduolicai.TestSupport.toastShows;
import static com.ixmebex.duoduolicai.TestSupport.type;
import static com.ixmebex.duoduolicai.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.ixmebex.commonlib.receiver.SignOutReceiver;
import com.ixmebex.commonlib.util.cookie.CookieReader;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.AccountSettingActivity;
import com.ixmebex.duoduolicai.activity.BankInfoActivity;
import com.ixmebex.duoduolicai.activity.ChangeNickActivity;
import com.ixmebex.duoduolicai.activity.ChangePasswordActivity;
import com.ixmebex.duoduolicai.activity.ChangeSexActivity;
import com.ixmebex.duoduolicai.activity.EventDetailsNoBackActivity;
import com.ixmebex.duoduolicai.activity.GetNewPhoneNumberActivity;
import com.ixmebex.duoduolicai.activity.MainActivity;
import com.ixmebex.duoduolicai.activity.OtherModifyWayActivity;
import com.ixmebex.duoduolicai.activity.SignInActivity;
import com.ixmebex.duoduolicai.activity.SignUpActivity;
import com.ixmebex.duoduolicai.activity.UserVerifyActivity;
import com.ixmebex.duoduolicai.activity.UserVerifyIDActivity;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.util.PrefsUtils;
import com.ixmebex.duoduolicai.util.net.CookieManager2;

import java.io.File;
import java.nio.file.Files;

import okhttp3.Cookie;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.State;
import stubserver.StubServer;

/**
 * The account screens: register, sign in / out, passwords, change phone, open account and bank
 * card, profile.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Prefix of the account-opening, card-binding and unbinding page URLs; openedPage() results
     * are compared against XW plus a path.
     */
    private static final String XW = StubServer.BASE + "xw/";
    private StubServer server;

    @Before
    public void setUp() {
        // forget() runs after the server starts so every test begins signed out, whatever an
        // earlier test left in the app's statics.
        server = StubServer.start();
        forget();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registerThenSignIn() {
        // The controller, not just the activity, is kept so the sign-in screen can later be
        // restarted and resumed, which is when it refills the account field.
        ActivityController<SignInActivity> signIn = Robolectric.buildActivity(SignInActivity.class).setup();
        tap(signIn.get(), "注册新账号");
        // Pausing and stopping matches the screen going to the background behind the verify
        // screen, so the later restart().resume() is a valid lifecycle order.
        signIn.pause().stop();
        UserVerifyActivity verify = next(UserVerifyActivity.class);
        type(verify, R.id.et_account, "13800000001");
        click(verify, R.id.btn_get_verify);
        // The server records the code under the SMS type it was asked for, and "type_sign_up" is
        // the registration one.
        String code = smsCode("13800000001", "type_sign_up");
        type(verify, R.id.et_verify, code);
        click(verify, R.id.btn_next);

        SignUpActivity signUp = next(SignUpActivity.class);
        type(signUp, R.id.et_password, "secret12");
        click(signUp, R.id.btn_sign_up);
        assertTrue(toastShows(RuntimeEnvironment.getApplication().getString(R.string.sign_up_success)));
        assertTrue(signUp.isFinishing());
        assertNotNull(server.state().userByPhone("13800000001"));

        // Back on the sign-in screen the new number is filled in.
        signIn.restart().resume();
        assertEquals("13800000001", text(signIn.get(), R.id.xet_account));
        type(signIn.get(), R.id.xet_password, "secret12");
        click(signIn.get(), R.id.btn_sign_in);
        MainActivity main = next(MainActivity.class);
        // After a successful sign-in the main screen is opened with the extra "RaiseFundsList" set
        // to "0".
        assertEquals("0", main.getIntent().getStringExtra("RaiseFundsList"));
        assertTrue(UserSession.isLoggedIn());
    }

    @Test
    public void signInChecksFieldsAndCountsWrongPasswords() {
        // State is locked because the server's own threads read and change it while the test runs.
        synchronized (server.state()) {
            server.state().addUser("13800000002", "secret12", null, "");
        }
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Empty fields are refused locally with tips_input_null, a 7-digit number by the phone
        // format check, and an unregistered number by the server's own message.
        click(a, R.id.btn_sign_in);
        assertTrue(toastShows(a.getString(R.string.tips_input_null)));
        type(a, R.id.xet_account, "1380000");
        type(a, R.id.xet_password, "secret12");
        click(a, R.id.btn_sign_in);
        assertTrue(toastShows(a.getString(R.string.tips_input_right_phone_number)));
        type(a, R.id.xet_account, "13800000009");
        click(a, R.id.btn_sign_in);
        assertTrue(toastShows("该手机号未注册"));
        type(a, R.id.xet_account, "13800000002");
        type(a, R.id.xet_password, "wrong1");
        click(a, R.id.btn_sign_in);
        // Code 3306: the server's message and the tries left.
        assertTrue(toastShows("密码错误，还可尝试4次"));
        // The button is disabled while the request is out and comes back only after the answer, so
        // the next click would be lost without this wait.
        assertTrue(waitFor(2000, () -> a.findViewById(R.id.btn_sign_in).isEnabled()));
        State.User u = server.state().userByPhone("13800000002");
        assertEquals(1, u.errorTimes);
        // After one error the server reported four tries left, so setting the count to 4 makes the
        // next wrong password the last allowed one, which freezes the login.
        u.errorTimes = 4;
        click(a, R.id.btn_sign_in);
        assertTrue(toastShows(a.getString(R.string.login_freeze)));
        assertFalse(UserSession.isLoggedIn());

        // With the server out of reach the button comes back for another try.
        server.stop();
        // The click disables the button at once, which is checked before the failed request turns
        // it back on within three seconds.
        click(a, R.id.btn_sign_in);
        assertFalse(a.findViewById(R.id.btn_sign_in).isEnabled());
        assertTrue(waitFor(3000, () -> a.findViewById(R.id.btn_sign_in).isEnabled()));
    }

    @Test
    public void registerRejectsWrongCodeAndBadPasswords() {
        // Extra "type" 0 opens the verify screen in registration mode, the mode whose code comes
        // back as "type_sign_up".
        UserVerifyActivity verify = Robolectric.buildActivity(UserVerifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserVerifyActivity.class).putExtra("type", 0)).setup().get();
        type(verify, R.id.et_account, "1380000");
        click(verify, R.id.btn_get_verify);
        assertTrue(toastShows(verify.getString(R.string.tips_input_right_phone_number)));
        type(verify, R.id.et_account, "13800000003");
        // A 3-digit code is refused on the screen with tip_indicate_verify before any request is
        // made.
        type(verify, R.id.et_verify, "123");
        click(verify, R.id.btn_next);
        assertTrue(toastShows(verify.getString(R.string.tip_indicate_verify)));
        click(verify, R.id.btn_get_verify);
        String code = smsCode("13800000003", "type_sign_up");
        // Picks a code sure to differ from the real one: "111111" when the real code is "000000",
        // otherwise "000000".
        type(verify, R.id.et_verify, code.equals("000000") ? "111111" : "000000");
        click(verify, R.id.btn_next);

        // The screen moves on even with the wrong code, because the code is only checked by the
        // server when the sign-up is submitted.
        SignUpActivity signUp = next(SignUpActivity.class);
        // In Java source the double backslash is one character, so the password is abc\def and
        // carries the refused symbol.
        type(signUp, R.id.et_password, "abc\\def");
        click(signUp, R.id.btn_sign_up);
        assertTrue(toastShows(signUp.getString(R.string.tips_password_include_illegal_symbol)));
        type(signUp, R.id.et_password, "12345");
        click(signUp, R.id.btn_sign_up);
        assertTrue(toastShows(signUp.getString(R.string.tips_password_rule)));
        type(signUp, R.id.et_password, "secret12");
        click(signUp, R.id.btn_sign_up);
        // The wrong code comes back as 3318 with the server's message.
        assertTrue(toastShows("验证码错误或已失效，请重新获取"));
        // The refused sign-up leaves no user behind.
        assertNull(server.state().userByPhone("13800000003"));
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        State.User u;
        synchronized (server.state()) {
            // The user is kept so its password can be checked directly on the server afterwards.
            u = server.state().addUser("13800000011", "oldpass1", null, "");
        }
        SignInActivity signIn = start(SignInActivity.class);
        tap(signIn, "忘记密码？");
        UserVerifyActivity verify = next(UserVerifyActivity.class);
        type(verify, R.id.et_account, "13800000011");
        click(verify, R.id.btn_get_verify);
        type(verify, R.id.et_verify, smsCode("13800000011", "type_change_password"));
        click(verify, R.id.btn_next);

        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        type(change, R.id.et_password, "newpass1");
        // Differing passwords are caught on the screen with tips_dif_password, with no request
        // sent.
        type(change, R.id.et_password_again, "newpass2");
        click(change, R.id.btn_confirm);
        assertTrue(toastShows(change.getString(R.string.tips_dif_password)));
        type(change, R.id.et_password_again, "newpass1");
        click(change, R.id.btn_confirm);
        assertTrue(toastShows(change.getString(R.string.change_success)));
        assertTrue(change.isFinishing());
        assertTrue(u.checkPassword("newpass1"));
    }

    @Test
    public void changePasswordWithAWrongCodeAsksForANewOne() {
        // In the two numbers after the password, the last is the user's status bits, so 0 means a
        // user with no real name or card.
        State.User u = signedInUser(server, "13800000012", "oldpass1", 0, 0);
        UserVerifyActivity verify = start(new Intent(RuntimeEnvironment.getApplication(), UserVerifyActivity.class)
                .putExtra(UserVerifyActivity.EXTRA_TYPE, UserVerifyActivity.MODE_CHANGE_PASSWORD));
        // The signed-in number is filled in and locked.
        assertEquals("13800000012", text(verify, R.id.et_account));
        assertFalse(verify.findViewById(R.id.et_account).isEnabled());
        click(verify, R.id.btn_get_verify);
        String code = smsCode("13800000012", "type_change_password");
        // The same pick of a surely wrong code as in registration.
        type(verify, R.id.et_verify, code.equals("000000") ? "111111" : "000000");
        click(verify, R.id.btn_next);

        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        type(change, R.id.et_password, "newpass1");
        type(change, R.id.et_password_again, "newpass1");
        click(change, R.id.btn_confirm);
        // The server refuses the code only when the new password is confirmed; the app then asks
        // for a new code, and the old password still works.
        assertTrue(toastShows(change.getString(R.string.get_verify_code_again)));
        assertTrue(u.checkPassword("oldpass1"));
    }

    @Test
    public void changePhoneWithCodesToBothNumbers() {
        // Two codes are needed: "type_change_phone" to the old number, then "type_bind_phone" to
        // the new one.
        State.User u = signedInUser(server, "13800000021", "secret12", 0, 0);
        AccountSettingActivity settings = start(AccountSettingActivity.class);
        click(settings, R.id.tv_change_phone);
        UserVerifyActivity verify = next(UserVerifyActivity.class);
        assertEquals("13800000021", text(verify, R.id.et_account));
        click(verify, R.id.btn_get_verify);
        type(verify, R.id.et_verify, smsCode("13800000021", "type_change_phone"));
        click(verify, R.id.btn_next);

        GetNewPhoneNumberActivity newPhone = next(GetNewPhoneNumberActivity.class);
        type(newPhone, R.id.et_account, "13800000022");
        click(newPhone, R.id.btn_get_verify);
        type(newPhone, R.id.et_verify, smsCode("13800000022", "type_bind_phone"));
        click(newPhone, R.id.btn_next);
        assertTrue(toastShows(newPhone.getString(R.string.change_success)));
        assertEquals("13800000022", u.phone);
        // The saved login follows, also after the user is refreshed.
        assertTrue(waitFor(3000, () -> server.takeLog().contains("GET /api/User/userView -> 0")));
        assertEquals("13800000022", PrefsUtils.getString("user.phone"));
    }

    @Test
    public void changePhoneTheOtherWayWithThreeIdPhotos() throws Exception {
        State.User u = signedInUser(server, "13800000031", "secret12", 0, 0);
        // Granting both permissions up front lets the picture sheet go on to the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserVerifyActivity verify = start(new Intent(RuntimeEnvironment.getApplication(), UserVerifyActivity.class)
                .putExtra(UserVerifyActivity.EXTRA_TYPE, UserVerifyActivity.MODE_CHANGE_PHONE));
        click(verify, R.id.tv_other_modify_way);
        OtherModifyWayActivity other = next(OtherModifyWayActivity.class);
        // Submitting with no pictures is refused with tip_id_card_picture_number_insufficient.
        tap(other, "提交");
        assertTrue(toastShows(other.getString(R.string.tip_id_card_picture_number_insufficient)));

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id.jpg");
        // The four bytes are only file content for the upload; the server stores them as they are.
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        int[] frames = {R.id.fl_first_picture, R.id.fl_second_picture, R.id.fl_third_picture};
        for (int frame : frames) {
            pickFromGallery(other, frame, photo);
            // The upload's progress dialog closes when the answer is in.
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(waitFor(5000, () -> !progress.isShowing()));
        }
        // One stored file per frame, three in all.
        assertEquals(3, server.state().files.size());
        // A deleted picture has to be given again.
        click(other, R.id.iv_delete_second_picture);
        tap(other, "提交");
        assertFalse(other.isFinishing());
        // Lets the screen's posted work run before the frame is tapped again.
        settle(100);
        pickFromGallery(other, R.id.fl_second_picture, photo);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(waitFor(5000, () -> !progress.isShowing()));
        tap(other, "提交");
        assertTrue(other.isFinishing());

        GetNewPhoneNumberActivity newPhone = next(GetNewPhoneNumberActivity.class);
        type(newPhone, R.id.et_account, "13800000032");
        click(newPhone, R.id.btn_get_verify);
        type(newPhone, R.id.et_verify, smsCode("13800000032", "type_bind_phone"));
        click(newPhone, R.id.btn_next);
        assertTrue(toastShows(newPhone.getString(R.string.change_success)));
        assertEquals("13800000032", u.phone);
        // Exactly one change request went out, and its third picture URL points at an uploaded
        // idCard file.
        assertEquals(1, server.state().phoneChangeRequests.size());
        assertTrue(server.state().phoneChangeRequests.get(0).get("url3").contains("/upload/idCard/"));
    }

    /** Taps a photo frame, "choose from album" in the sheet, and answers the gallery with the file. */
    private static void pickFromGallery(Activity a, int frame, File photo) {
        // Works only if the newest dialog is the picture sheet; its gallery choice starts an
        // ACTION_PICK for a result, answered here with the file's Uri as RESULT_OK.
        click(a, frame);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_choose_img).performClick();
        ShadowActivity shadow = shadowOf(a);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** The page the app opened next, once its WebView has been told to load it. */
    private static String openedPage() {
        // The cookie is copied before the page screen is taken, so its load carries the session;
        // the load itself happens later, hence the wait.
        shareSessionCookie();
        EventDetailsNoBackActivity page = next(EventDetailsNoBackActivity.class);
        assertTrue(waitFor(3000, () -> loadedUrl(page) != null));
        return loadedUrl(page);
    }

    @Test
    public void openAccountThenEvaluateRisk() {
        State.User u = signedInUser(server, "13800000051", "secret12", 0, 0);
        AccountSettingActivity settings = start(AccountSettingActivity.class);
        // Not real-name verified: the dialog offers the bank's account opening page.
        click(settings, R.id.ll_verify_name);
        // btn_dlg_xw_open in the not-verified dialog leads to the account-opening page.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dlg_xw_open).performClick();
        String url = openedPage();
        assertEquals(XW + "activeUser", url);
        // submit() posts the form fields to the page URL and returns the reply body, checked for
        // the success text.
        assertTrue(submit(url, "realName=张三&idCardNo=110101199001011234&payPassword=123456").contains("存管账户已开通"));
        assertTrue((u.status & State.REAL_NAME) != 0);

        click(settings, R.id.ll_invert_prepare);
        url = openedPage();
        assertEquals(StubServer.BASE + "page/risk_evaluating", url);
        submit(url, "q1=3&q2=3&q3=3");
        // Every bit of EVALUATE_MASK is set once the answers are posted.
        assertEquals(State.EVALUATE_MASK, u.status & State.EVALUATE_MASK);
    }

    @Test
    public void realNameAndCardThroughTheIdScreen() {
        // A second user already holds this ID number, so using it again must be refused.
        synchronized (server.state()) {
            server.state().addUser("13800000059", "secret12", null, "").idCardNo = "110101199001011234";
        }
        // With REAL_NAME set and no BANK_CARD, the same dialog button leads to the ID screen, not
        // a page.
        State.User u = signedInUser(server, "13800000052", "secret12", 0, State.REAL_NAME);
        AccountSettingActivity settings = start(AccountSettingActivity.class);
        // Real name but no bank card: the ID screen first.
        click(settings, R.id.ll_verify_name);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dlg_xw_open).performClick();
        UserVerifyIDActivity id = next(UserVerifyIDActivity.class);
        type(id, R.id.xet_real_name, "李四");
        // A 17-digit number is refused on the screen with xw_idCard_error.
        type(id, R.id.xet_card_num, "11010119900101123");
        click(id, R.id.btn_next);
        assertTrue(toastShows(id.getString(R.string.xw_idCard_error)));
        type(id, R.id.xet_card_num, "110101199001011234");
        click(id, R.id.btn_next);
        assertTrue(toastShows("该身份证号已被其他账户使用"));
        type(id, R.id.xet_card_num, "110101199202022345");
        click(id, R.id.btn_next);

        // Name and number go RSA-encrypted in the page's query.
        String url = openedPage();
        // Only the prefix is checked, because the encrypted name and number differ from run to
        // run.
        assertTrue(url.startsWith(XW + "personalSignUpExpand?realName="));
        assertTrue(submit(url, "bankCardNo=6222020200112233445&bankCode=ICBK&bankPhone=&payPassword=123456")
                .contains("银行卡已绑定"));
        assertTrue((u.status & State.BANK_CARD) != 0);
        assertEquals("李四", u.name);
        assertEquals("6222020200112233445", u.cardNo);
    }

    @Test
    public void bankInfoShowsTheCardAndSettingsUnbindIt() {
        // With all four status bits set, settings offer to unbind the card instead of binding one.
        State.User u = signedInUser(server, "13800000053", "secret12", 0,
                State.REAL_NAME | State.BANK_CARD | State.RISK_EVALUATED | State.PAY_PASSWORD);
        // The card fields are set under the State lock because the server's threads read them.
        synchronized (server.state()) {
            u.cardNo = "6222020200112233445";
            u.bankCode = "ICBK";
            u.payPassword = "123456";
        }
        Activity info = start(BankInfoActivity.class);
        // The card is filled in after a server answer, so the test waits until the text appears.
        assertTrue(waitFor(3000, () -> text(info, R.id.tv_card_no).length() > 0));
        // For this 19-digit number the screen keeps the first four and last four digits with seven
        // asterisks between them.
        assertEquals("6222*******3445", text(info, R.id.tv_card_no));
        // The bank name shown is looked up from bankCode "ICBK".
        assertEquals("中国工商银行", text(info, R.id.tv_bank_name));

        AccountSettingActivity settings = start(AccountSettingActivity.class);
        assertEquals(settings.getString(R.string.unbindcard_title), text(settings, R.id.tv_bind_card));
        click(settings, R.id.tv_bind_card);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String url = openedPage();
        assertEquals(XW + "unbindBankcard", url);
        // A wrong pay password is refused by the page, and the right one then unbinds the card and
        // clears BANK_CARD.
        assertTrue(submit(url, "payPassword=654321").contains("交易密码错误"));
        assertTrue(submit(url, "payPassword=123456").contains("银行卡已解绑"));
        assertEquals(0, u.status & State.BANK_CARD);
    }

    @Test
    public void changeNickThenSex() {
        State.User u = signedInUser(server, "13800000041", "secret12", 0, 0);
        // The controller is kept so the settings screen can be restarted after the nick screen
        // closes.
        ActivityController<AccountSettingActivity> settings = Robolectric.buildActivity(AccountSettingActivity.class).setup();
        // The default nick is the fixed prefix plus the last four digits of the phone: 13800000041
        // gives "用户0041".
        assertEquals("用户0041", text(settings.get(), R.id.tv_account_nick));
        click(settings.get(), R.id.ll_change_nick);
        settings.pause().stop();
        ChangeNickActivity nick = next(ChangeNickActivity.class);
        // Nine characters is too long and brings up the tips_nick_long alert instead of a request.
        type(nick, R.id.et_change_nick, "一二三四五六七八九");
        shadowOf(nick).clickMenuItem(R.id.action_save);
        assertEquals(nick.getString(R.string.tips_nick_long), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        type(nick, R.id.et_change_nick, "小明");
        shadowOf(nick).clickMenuItem(R.id.action_save);
        assertTrue(toastShows(nick.getString(R.string.change_success)));
        assertTrue(nick.isFinishing());
        assertEquals("小明", u.nick);
        // Restarting the screen reloads the nick from the saved user.
        settings.restart().resume();
        assertEquals("小明", text(settings.get(), R.id.tv_account_nick));

        // The sex screen (started by its Intent) leaves the nick as it is.
        ChangeSexActivity sex = start(ChangeSexActivity.class);
        click(sex, R.id.tv_sex_female);
        // The choice goes to the server without blocking, so the test waits until it arrives.
        assertTrue(waitFor(3000, () -> "FEMALE".equals(u.sex)));
        assertEquals("小明", u.nick);
    }

    @Test
    public void sexMarkMovesToTheLastChoice() {
        signedInUser(server, "13800000044", "secret12", 0, 0);
        ChangeSexActivity sex = start(ChangeSexActivity.class);
        click(sex, R.id.tv_sex_male);
        click(sex, R.id.tv_sex_female);
        // Index 2 of getCompoundDrawables is the right-hand drawable; only the last choice keeps
        // the check mark.
        assertNull(((TextView) sex.findViewById(R.id.tv_sex_male)).getCompoundDrawables()[2]);
        assertNotNull(((TextView) sex.findViewById(R.id.tv_sex_female)).getCompoundDrawables()[2]);
    }

    @Test
    public void avatarFromGalleryIsUploadedAndCacheCleared() throws Exception {
        State.User u = signedInUser(server, "13800000042", "secret12", 0, 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AccountSettingActivity settings = start(AccountSettingActivity.class);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        Files.write(photo.toPath(), new byte[]{5, 6, 7, 8});
        pickFromGallery(settings, R.id.ll_change_avatar, photo);
        // The upload's progress dialog closing marks the server's answer.
        assertTrue(waitFor(5000, () -> !ShadowDialog.getLatestDialog().isShowing()));
        assertTrue(u.avatar.contains("/upload/icon/"));
        // The stored user info picks up the same avatar path the server saved.
        assertEquals(u.avatar, UserInfoStore.getUsers().getAvatar());

        // The picked file sits in the cache, which "clear cache" empties.
        assertTrue(photo.exists());
        click(settings, R.id.ll_clear_cache);
        assertTrue(toastShows("缓存清除成功"));
        assertFalse(photo.exists());
    }

    @Test
    public void signOut() {
        signedInUser(server, "13800000043", "secret12", 0, 0);
        AccountSettingActivity settings = start(AccountSettingActivity.class);
        click(settings, R.id.btn_sign_out);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen finishes only after the confirm dialog's sign-out is done.
        assertTrue(waitFor(2000, settings::isFinishing));
        assertFalse(UserSession.isLoggedIn());
        // The app drops its cookie first, so the server answers a sign-out that carries no session.
        assertTrue(waitFor(3000, () -> server.takeLog().contains("PUT /api/User/signOut -> 0")));
        // Lets what the first sign-out posted finish before the counter is registered, so only the
        // second sign-out is counted.
        settle(300);

        // With the server out of reach the sign-out is done once, not tried again and again.
        int[] signOuts = {0};
        SignOutReceiver.SignOutListener counter = () -> signOuts[0]++;
        SignOutReceiver.register(counter);
        server.stop();
        UserSession.signOut();
        // A second is long enough for repeated sign-outs to show up if they happened.
        settle(1000);
        SignOutReceiver.unregister(counter);
        assertEquals(1, signOuts[0]);
    }

    // ---------------------------------------------------------------- helpers

    /** A device with no saved or cached login (the app keeps these in statics across tests). */
    private static void forget() {
        // Removes the saved phone and password, then clears the cached user list and the current
        // user's phone, password and status.
        PrefsUtils.remove(UserSession.KEY_PHONE);
        PrefsUtils.remove(UserSession.KEY_PASSWORD);
        UserInfoStore.clearUsers();
        UserSession.getCurrentUser().setPhone("");
        UserSession.getCurrentUser().setPassword("");
        UserSession.getCurrentUser().setStatus(0);
    }

    /**
     * The API client's cookie store belongs to the application of the test that first built it
     * (the app's statics outlive Robolectric's application of each test), while the WebView
     * screens copy the cookies of the current one: the session cookie is copied across.
     */
    private static void shareSessionCookie() {
        // Reads the API client's private static cookie store and adds each of its cookies to a
        // store for the current application.
        CookieReader api = ReflectionHelpers.getStaticField(CookieManager2.class, "cookieStore");
        CookieReader current = new CookieReader(RuntimeEnvironment.getApplication());
        for (Cookie c : api.getCookies()) current.add(c);
    }

    /** The code the stand-in "sent" (it logs it), once it has. */
    private String smsCode(String phone, String type) {
        // Polls the server's State under its lock for up to five seconds; waitFor's result is not
        // used, and the explicit check gives a message naming the phone.
        String[] code = new String[1];
        waitFor(5000, () -> {
            synchronized (server.state()) {
                code[0] = server.state().smsCode(phone, type);
            }
            return code[0] != null;
        });
        if (code[0] == null) throw new AssertionError("no SMS to " + phone);
        return code[0];
    }
}
