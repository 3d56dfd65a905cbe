/*
 * Shared form helpers and Robolectric tests for the login screen and its neighbours: code login,
 * registration by code, password mode, saved accounts and the account picker, statement links and
 * the consent dialog, entry from account management, and the application-wide return to login. tap
 * and toast drain the main looper, so work posted by a click has run before assertions. Replies
 * from the backend arrive later, so tests follow them with waitFor or waitForToast. Each test
 * starts with no statements and a blank tenant id, so the agreement row and consent dialog stay
 * hidden unless a test sets statements itself.
 */
package com.smart.oem.client.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.Constant;
import com.smart.oem.client.MainActivity;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.StartActivity;
import com.smart.oem.client.TestBase;
import com.smart.oem.client.account.AccountManageModel;
import com.smart.oem.client.bean.StatementNameRes;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.device.Base64Codec;
import config.AppConfig;

public class LoginActivityTest extends TestBase {
    /**
     * This number already has an account whose password is "abc12345", which is why passwordLogin
     * with that password reaches MainActivity.
     */
    public static final String MOBILE = "13800000000";

    /**
     * Sets the text in one step, not by key events, through the TextView cast, so it also works on
     * EditText fields.
     */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    public static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Draining the main looper runs everything the click posted, but not replies still pending
        // from the backend; those need waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        // Drains first so a toast posted by the last click is already recorded before the latest
        // one is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    public static void waitForToast(String text) {
        // For toasts shown after a backend reply, which toast() could read too early and so return
        // an older toast.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The class of the next screen a opens, once it opens one. */
    public static String started(Activity a) {
        // peek waits without consuming the intent; getNext then removes it, so a second call waits
        // for a later start, not the same one.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * A null intent lets Robolectric build the default launch intent.
     */
    public static LoginActivity login(Intent intent) {
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * Fills MOBILE and the given password and taps login without waiting; callers wait for the
     * outcome via waitForToast or started.
     */
    public static void passwordLogin(LoginActivity a, String password) {
        type(a, R.id.activity_phone_num_edt, MOBILE);
        type(a, R.id.activity_login_pwd_edt, password);
        tap(a, R.id.activity_login_btn);
    }

    @Before
    public void noStatements() {
        // An empty list keeps the code-login agreement row GONE, as asserted at 173, and lets code
        // requests go out with no consent dialog.
        Constant.STATEMENT_NAME_LIST = new StatementNameRes[0];
        // Blanked so the check at 236 can only pass once a successful login has set the tenant id.
        AppConfig.tenantId = "";
    }

    @Test
    public void codeLoginChecksThePhoneSendsTheCodeAndReachesHome() {
        LoginActivity a = login(null);
        assertEquals(View.GONE, visibility(a, R.id.activity_code_login_agreement_llyt));
        tap(a, R.id.activity_get_code_tv);
        assertEquals(a.getString(R.string.inputPhone), toast());
        // Ten digits, one short of a mobile number, pass the empty check but fail the format
        // check.
        type(a, R.id.activity_phone_num_edt, "1380000000");
        tap(a, R.id.activity_get_code_tv);
        assertEquals(a.getString(R.string.phoneIncorrectTip), toast());
        type(a, R.id.activity_phone_num_edt, MOBILE);
        tap(a, R.id.activity_get_code_tv);
        // Once a code is sent, the get-code label turns into something other than getCode and the
        // view is disabled, which stops a second request.
        waitFor(() -> !text(a, R.id.activity_get_code_tv).equals(a.getString(R.string.getCode)));
        assertFalse(a.findViewById(R.id.activity_get_code_tv).isEnabled());
        String code = backend.account.codeFor(MOBILE, 1);
        assertNotNull(code);

        tap(a, R.id.activity_login_btn);
        assertEquals(a.getString(R.string.verificationCodePlaceholder), toast());
        type(a, R.id.activity_login_code_edt, "000000");
        tap(a, R.id.activity_login_btn);
        waitForToast("Wrong verification code");
        // After a rejected code the login button is enabled again so the user can retry.
        assertTrue(a.findViewById(R.id.activity_login_btn).isEnabled());
        type(a, R.id.activity_login_code_edt, code);
        tap(a, R.id.activity_login_btn);
        assertEquals(MainActivity.class.getName(), started(a));
        assertTrue(AppConfig.isLogin());
    }

    @Test
    public void anUnknownNumberRegistersByCode() {
        LoginActivity a = login(null);
        type(a, R.id.activity_phone_num_edt, "13700000000");
        tap(a, R.id.activity_get_code_tv);
        // The code request is asynchronous, so the test waits until the backend has issued a code
        // for the new number.
        waitFor(() -> backend.account.codeFor("13700000000", 1) != null);
        type(a, R.id.activity_login_code_edt, backend.account.codeFor("13700000000", 1));
        tap(a, R.id.activity_login_btn);
        assertEquals(MainActivity.class.getName(), started(a));
        // The backend's user map now holds the number, so a code login for an unknown number
        // creates the account.
        assertTrue(backend.account.users.containsKey("13700000000"));
    }

    @Test
    public void passwordModeSwitchesTheFormAndLogsIn() throws Exception {
        LoginActivity a = login(null);
        tap(a, R.id.ll_switch);
        assertEquals(a.getString(R.string.passwordLogin), text(a, R.id.tv_login_title));
        assertEquals(View.GONE, visibility(a, R.id.activity_login_code_cyt));
        assertEquals(View.VISIBLE, visibility(a, R.id.activity_login_pwd_clt));
        assertEquals(View.VISIBLE, visibility(a, R.id.activity_forget_pwd_tv));
        assertEquals(a.getString(R.string.codeLogin), text(a, R.id.activity_login_type_tv));
        assertEquals(a.getString(R.string.login), text(a, R.id.activity_login_btn));

        passwordLogin(a, "wrong123");
        waitForToast("Wrong phone number or password");
        assertTrue(a.findViewById(R.id.activity_login_btn).isEnabled());
        EditText pwd = a.findViewById(R.id.activity_login_pwd_edt);
        tap(a, R.id.iv_eyes);
        // The first eye tap sets the input type to TYPE_TEXT_VARIATION_PASSWORD alone; the second
        // restores class text plus password variation.
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType());
        tap(a, R.id.iv_eyes);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType());
        tap(a, R.id.iv_pwd_clear);
        assertEquals("", pwd.getText().toString());
        tap(a, R.id.iv_clear);
        assertEquals("", text(a, R.id.activity_phone_num_edt));

        passwordLogin(a, "abc12345");
        assertEquals(MainActivity.class.getName(), started(a));
        waitFor(() -> "1".equals(AppConfig.tenantId));
        // A successful password login saves the account, with the password stored Base64-encoded
        // by Base64Codec.
        assertEquals(Base64Codec.encode("abc12345"), AccountManageModel.load().get(0).getPwd());
    }

    /**
     * Opens the picker through iv_select and finds it by its fragment tag. The measure and layout
     * calls give the RecyclerView a layout pass so findViewHolderForAdapterPosition returns bound
     * rows.
     */
    private static RecyclerView accountRows(LoginActivity a) {
        tap(a, R.id.iv_select);
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("AccountManageDialog");
        RecyclerView rows = dialog.requireView().findViewById(R.id.rv_account);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        return rows;
    }

    @Test
    public void savedAccountsFillTheFormAndThePickerPicksAndDeletes() throws Exception {
        AccountManageModel.add(MOBILE, Base64Codec.encode("abc12345"));
        AccountManageModel.add("13900000000", Base64Codec.encode("xyz12345"));
        LoginActivity a = login(null);
        // The account added last fills the form, with its stored password decoded back to plain
        // text.
        assertEquals("13900000000", text(a, R.id.activity_phone_num_edt));
        assertEquals("xyz12345", text(a, R.id.activity_login_pwd_edt));

        RecyclerView rows = accountRows(a);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Position 1 holds MOBILE, the account added first, so the picker lists the newest account
        // first.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(MOBILE, text(a, R.id.activity_phone_num_edt));

        rows = accountRows(a);
        // Deleting row 0 (13900000000) moves the form to the remaining MOBILE account; the second
        // delete empties the form, hides iv_select and leaves no saved accounts.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        assertEquals(MOBILE, text(a, R.id.activity_phone_num_edt));
        assertEquals("abc12345", text(a, R.id.activity_login_pwd_edt));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        assertEquals("", text(a, R.id.activity_phone_num_edt));
        assertEquals(View.GONE, visibility(a, R.id.iv_select));
        assertTrue(AccountManageModel.load().isEmpty());
    }

    @Test
    public void theStartScreenLoadsTheStatementsAndATitleOpensItsPage() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The start screen opens login and finishes; by then it has filled the statement list with
        // two entries from the backend.
        assertEquals(LoginActivity.class.getName(), started(start));
        assertTrue(start.isFinishing());
        assertEquals(2, Constant.STATEMENT_NAME_LIST.length);

        LoginActivity a = login(null);
        TextView tip = a.findViewById(R.id.activity_agreement_tv);
        ClickableSpan[] spans = ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        // The second span opens AgreementActivity with agreementId "2"; the page title and body
        // load asynchronously, hence the waitFor at 287.
        spans[1].onClick(tip);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals("2", page.getStringExtra("agreementId"));
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, page).setup().get();
        waitFor(() -> "User Agreement".equals(text(agreement, R.id.agreement_title_tv)));
        assertEquals("Cloud phones are rented for the time paid.", text(agreement, R.id.agreement_tv));
    }

    @Test
    public void withOneStatementUntickedTheDialogAsksBeforeTheCodeIsSent() {
        // A single statement selects the loginAgreementPrivaceTip wording and makes consent a
        // requirement before a code is sent.
        Constant.STATEMENT_NAME_LIST = new Gson().fromJson("[{agreementId:'1',title:'Privacy Policy'}]", StatementNameRes[].class);
        LoginActivity a = login(null);
        TextView tip = a.findViewById(R.id.activity_agreement_tv);
        assertEquals(a.getString(R.string.loginAgreementPrivaceTip, "Privacy Policy"), tip.getText().toString());
        type(a, R.id.activity_phone_num_edt, MOBILE);
        tap(a, R.id.activity_get_code_tv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While the dialog is showing, no code has been requested yet; tapping agree ticks the
        // checkbox and only then is the code sent.
        assertNull(backend.account.codeFor(MOBILE, 1));
        dialog.findViewById(R.id.tv_agree).performClick();
        assertTrue(((CheckBox) a.findViewById(R.id.activity_agreement_cb)).isChecked());
        waitFor(() -> backend.account.codeFor(MOBILE, 1) != null);
    }

    @Test
    public void fromAccountManageItIsPasswordModeWithBackAndAnswers10008() {
        // The "from" extra "AccountManage" shows the back button, hides the account picker and
        // opens in password mode.
        LoginActivity a = login(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("from", "AccountManage"));
        assertEquals(View.VISIBLE, visibility(a, R.id.image_back));
        assertEquals(View.GONE, visibility(a, R.id.iv_select));
        assertEquals(View.VISIBLE, visibility(a, R.id.activity_login_pwd_clt));
        passwordLogin(a, "abc12345");
        waitFor(a::isFinishing);
        // On success this entry finishes with result code 10008 and starts no new screen.
        assertEquals(10008, shadowOf(a).getResultCode());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void toLoginClearsTheTokenClosesTheScreensAndOpensLogin() {
        // A token from a backend login is saved so the app starts out logged in.
        AppConfig.saveToken(backend.account.login(MOBILE));
        TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
        // toLogin clears the token, finishes open screens and starts LoginActivity from the
        // application context, which is why the start is read from the application shadow.
        MainApplication.getMainApplication().toLogin();
        assertFalse(AppConfig.isLogin());
        assertTrue(screen.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
