/*
 * Robolectric tests that drive the school app's login and account screens end to end against the
 * local server that AppHost runs. Each test gets a fresh AppHost, presses buttons and types into
 * fields, and calls host.settle() to let the app finish and to get the activity now on top.
 * Helpers reach screens by the same routes a user takes: splash, then pre-login, then login, SMS
 * or visitor. Outcomes are checked in the UI, in the SessionManager's current user, and by posting
 * requests straight to the server, often the same request the app sent, so expected server
 * messages are read from the server instead of being written into the test.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import br.com.zalbenia.escolaemmovimento.nomeescola.AppHost;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.LoginActivity;
import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.forgetPassword.RecoverPasswordActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.preLogin.PreLoginActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.main.MainBaseActivity;

/** J03–J13: session and accounts. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Replaced before every test and closed after it, so no server state carries between tests;
     * tests reach the server behind it through host.server.
     */
    private AppHost host;

    @Before
    public void startServer() {
        host = new AppHost();
    }

    @After
    public void stopServer() {
        host.close();
        // the app keeps its session store across tests: forget a server URL chosen on the login screen (J13)
        SessionManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).putStringPreference("br.com.eem.colegiovip", "baseUrl", null);
    }

    @Test
    public void j03GoodPasswordOpensTheMainScreenAsThatUser() throws Exception {
        // logIn drives the login UI with these credentials and returns the activity the app
        // settles on, which the assertions then inspect.
        Activity screen = host.logIn("maria", "maria123");

        // The activity's class name is the failure message, so a failing run shows which screen
        // the app stopped on.
        assertTrue(screen.getClass().getName(), !(screen instanceof LoginActivity));
        User user = SessionManager.getInstance(screen).getCurrentUser();
        assertNotNull(user);
        assertNotNull(user.getToken());
        // Replays the stored token on a token-protected call, proving the server accepts the token
        // the app saved, not just that a user object exists.
        String check = host.post("/api/recurso/recuperar-todos-recursos", "{\"token\":\"" + user.getToken() + "\"}");
        assertTrue(check, check.contains("\"status\":\"0\""));
    }

    @Test
    public void j03WrongPasswordShowsTheServersMessageAndStays() throws Exception {
        // Sends the same wrong-password request directly, so the message the app should show comes
        // from the server's own answer.
        String answer = host.post("/api/acesso/login/v1", "{\"login\":\"maria\",\"senha\":\"errada\"}");
        Activity screen = host.logIn("maria", "errada");

        assertTrue(screen.getClass().getName(), screen instanceof LoginActivity);
        // After the refused attempt the login button shows its normal sign-in label again.
        assertEquals(screen.getString(R.string.login_sign_in), ((android.widget.Button) screen.findViewById(R.id.login_activity_button)).getText().toString());
        // The server message may show in the screen's views, a toast or a dialog, so all three are
        // joined with "|"; unlike shown(), this takes the latest dialog even if it is no longer
        // showing, and a missing toast adds the text "null".
        String shown = String.join("|", AppHost.visibleTexts(screen.getWindow().getDecorView()))
                + "|" + ShadowToast.getTextOfLatestToast()
                + "|" + (org.robolectric.shadows.ShadowDialog.getLatestDialog() == null ? ""
                        : String.join("|", AppHost.visibleTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView())));
        // Keeps only the mensagemRetorno value: {"status":"x","mensagemRetorno":"abc"} becomes
        // abc; with greedy .* the last such field wins, and if the field is missing the whole
        // answer is left as it was.
        String message = answer.replaceAll(".*\"mensagemRetorno\"\\s*:\\s*\"([^\"]*)\".*", "$1");
        assertTrue(message + " not in " + shown, shown.contains(message));
    }

    @Test
    public void j04SeveralContextsAskWhichOneThenLogInThere() throws Exception {
        Activity chooser = host.logIn("paula", "paula123");

        // Paula has two contexts, so logIn stops on a chooser listing them rather than on the main
        // screen.
        androidx.recyclerview.widget.RecyclerView list = chooser.findViewById(br.com.eem.colegiovip.R.id.recycler_view);
        assertNotNull(chooser.getClass().getName(), list);
        assertEquals(2, list.getAdapter().getItemCount());
        // RecyclerView creates child rows only during layout, so without measure and layout
        // getChildAt(0) would return null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        // Clicking the first context continues the login, and settle returns the screen it ends
        // on.
        Activity screen = host.settle();

        assertTrue(screen.getClass().getName(), !(screen instanceof LoginActivity));
        User user = SessionManager.getInstance(screen).getCurrentUser();
        assertNotNull(user);
        assertNotNull(user.getToken());
    }

    @Test
    public void j05FirstLoginForcesANewPasswordThatThenWorks() throws Exception {
        // Pedro's first login lands on a forced password-change screen rather than the main
        // screen.
        Activity change = host.logIn("pedro", "inicial123");

        ((android.widget.TextView) change.findViewById(br.com.eem.colegiovip.R.id.password_field)).setText("novaSenha1");
        ((android.widget.TextView) change.findViewById(br.com.eem.colegiovip.R.id.password_confirmation_field)).setText("novaSenha1");
        change.findViewById(br.com.eem.colegiovip.R.id.submit_button).performClick();
        host.settle();
        // The new password is checked directly with the server before the app's own navigation is
        // inspected.
        String again = host.post("/api/acesso/login/v1", "{\"login\":\"pedro\",\"senha\":\"novaSenha1\"}");
        assertTrue(again, again.contains("\"status\":\"0\""));
        // Settles again so any navigation still pending after the password change finishes before
        // the top activity is read.
        Activity screen = host.settle();

        assertTrue(screen.getClass().getName(), !(screen instanceof LoginActivity));
        assertNotNull(SessionManager.getInstance(screen).getCurrentUser().getToken());
    }

    @Test
    public void emptyPasswordSendsNothingAndStaysOnTheLogin() {
        // With an empty password the test only checks that the login screen stays and no user is
        // stored.
        Activity screen = host.logIn("maria", "");

        assertTrue(screen instanceof LoginActivity);
        assertEquals(null, SessionManager.getInstance(screen).getCurrentUser());
    }

    // -- J06–J13

    private static String message(String answer) {
        // Same extraction as in j03WrongPassword: the mensagemRetorno value, or the answer
        // unchanged if the field is absent.
        return answer.replaceAll(".*\"mensagemRetorno\"\\s*:\\s*\"([^\"]*)\".*", "$1");
    }

    /** What the user sees: the screen, the latest toast and the latest dialog. */
    private static String shown(Activity screen) {
        // A dialog that has already been dismissed is ignored, so a message confirmed in an
        // earlier step cannot satisfy a later check.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return String.join("|", AppHost.visibleTexts(screen.getWindow().getDecorView()))
                + "|" + ShadowToast.getTextOfLatestToast()
                + "|" + (dialog == null || !dialog.isShowing() ? "" : String.join("|", AppHost.visibleTexts(dialog.getWindow().getDecorView())));
    }

    /**
     * The cast to TextView also covers EditText fields; an id missing from the screen ends in a
     * NullPointerException.
     */
    private static void type(Activity screen, int id, String text) {
        ((android.widget.TextView) screen.findViewById(id)).setText(text);
    }

    private Activity loginScreen() {
        // Login is reached the way a user reaches it: splash screen, then the pre-login sign-in
        // button.
        host.launch(br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.splash.SplashScreenActivity.class)
                .findViewById(R.id.pre_login_sign_in_button).performClick();
        return host.settle();
    }

    /** Presses the positive button of the topmost dialog on screen. */
    private Activity confirmDialog() {
        // Of the dialogs Robolectric recorded, the last one still showing is taken as the topmost;
        // if none is showing, dialog stays null and the else branch throws.
        android.app.Dialog dialog = null;
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (shown.isShowing()) dialog = shown;
        }
        // The app may build dialogs from either AlertDialog class, and each has its own getButton,
        // so both are handled.
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        return host.settle();
    }

    /** Clicks the row holding this text (the text view or its first clickable parent). */
    private Activity click(String text) {
        android.view.View view = AppHost.viewWithText(host.current().getWindow().getDecorView(), text);
        // On a miss, the failure lists every visible text so the wrong screen or wording is easy
        // to spot.
        if (view == null) throw new AssertionError("no " + text + " in " + AppHost.visibleTexts(host.current().getWindow().getDecorView()));
        while (!view.isClickable() && view.getParent() instanceof android.view.View) view = (android.view.View) view.getParent();
        view.performClick();
        return host.settle();
    }

    /** Opens the main screen's profile tab (the account options). */
    private Activity openProfileTab(Activity main) {
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tab_layout_fragments);
        // The profile tab is taken to be the last tab, so adding a tab after it would break every
        // account test.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        return host.settle();
    }

    private String tokenStatus(String token) throws Exception {
        // Same token-protected call as in j03; callers compare the status in its answer.
        return host.post("/api/recurso/recuperar-todos-recursos", "{\"token\":\"" + token + "\"}");
    }

    @Test
    public void j06ForgottenPasswordShowsTheServersMessage() throws Exception {
        Activity login = loginScreen();
        // Only the login field is filled; the recover screen is submitted without typing, so its
        // request goes out for "maria" only if the value carries over from the login screen.
        type(login, R.id.login_email_edt, "maria");

        login.findViewById(R.id.login_recover_password).performClick();
        Activity recover = host.settle();
        assertTrue(recover.getClass().getName(), recover instanceof RecoverPasswordActivity);
        recover.findViewById(R.id.recover_password_send_button).performClick();
        host.settle();

        // The recovery request for "maria" is repeated directly to learn the message the app
        // should be showing.
        String message = message(host.post("/api/AcessoMovel/SolicitarNovaSenha", "{\"loginOuEmail\":\"maria\"}"));
        assertTrue(message + " not in " + shown(recover), shown(recover).contains(message));
    }

    /** Pre-login "SMS": types the phone, asks for the code, types the code the server sent to that phone. */
    private Activity smsLogIn(String phone) {
        host.launch(br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.splash.SplashScreenActivity.class)
                .findViewById(R.id.pre_login_sms_button).performClick();
        Activity sms = host.settle();
        ((br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.IconCompoundEditText) sms.findViewById(R.id.sms_login_phone_number))
                .getEditText().setText(phone);
        sms.findViewById(R.id.sms_login_send_code_button).performClick();
        host.settle();
        // Reads the code the server recorded for this phone; null means no code was sent, and the
        // assertion then prints what the screen showed.
        String code = host.server.smsCode(phone);
        assertNotNull("no code sent to " + phone + ": " + shown(sms), code);
        ((br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.IconCompoundEditText) sms.findViewById(R.id.sms_login_code_edt))
                .getEditText().setText(code);
        sms.findViewById(R.id.sms_login_button).performClick();
        return host.settle();
    }

    @Test
    public void j07SmsCodeSentByTheServerLogsIn() {
        // This phone belongs to the account named Carlos Lima on the server.
        Activity screen = smsLogIn("11988880002");

        assertTrue(screen.getClass().getName(), screen instanceof MainBaseActivity);
        assertEquals("Carlos Lima", SessionManager.getInstance(screen).getCurrentUser().getName());
    }

    @Test
    public void j08RegistersFromTheLoginScreenAndTheNewAccountLogsInBySms() throws Exception {
        // Values fill the form rows in order: name, email, phone, mobile and a note.
        Activity form = registrationForm(false, "Beatriz Nunes", "beatriz.nunes@mail.example", "1133334444", "11977770010", "Mãe de aluno novo");
        // Registration from the login screen runs with no user logged in.
        assertEquals(null, SessionManager.getInstance(form).getCurrentUser());
        // The form is saved through its toolbar menu item, not a button.
        org.robolectric.Shadows.shadowOf(form).clickMenuItem(R.id.action_save);
        host.settle();
        assertTrue(shown(form), shown(form).contains(form.getString(R.string.add_user_success)));
        // Dismisses the success dialog before the SMS login starts.
        confirmDialog();

        // Logging in by SMS with the mobile number just registered proves the server stored the
        // new account.
        Activity screen = smsLogIn("11977770010");
        assertTrue(screen.getClass().getName(), screen instanceof MainBaseActivity);
        assertEquals("Beatriz Nunes", SessionManager.getInstance(screen).getCurrentUser().getName());
    }

    @Test
    public void j09j10SecondAccountIsAddedAndTheAppSwitchesBackToTheFirst() throws Exception {
        Activity main = host.logIn("bianca", "bianca123");
        openProfileTab(main);
        // The multi-account option on the profile tab opens the pre-login screen, whose sign-in
        // button is pressed next.
        click(main.getString(R.string.login_multi_action_title));
        host.current().findViewById(R.id.pre_login_sign_in_button).performClick();
        Activity login = host.settle();
        type(login, R.id.login_email_edt, "maria");
        type(login, R.id.login_password_edt, "maria123");
        login.findViewById(R.id.login_activity_button).performClick();
        Activity second = host.settle();

        assertEquals("Maria Souza", SessionManager.getInstance(second).getCurrentUser().getName());
        openProfileTab(second);
        String options = shown(host.current());
        // After the second login the profile tab lists both accounts.
        assertTrue(options, options.contains("Bianca Campos") && options.contains("Maria Souza"));

        click("Bianca Campos");
        Activity back = host.current();
        assertTrue(back.getClass().getName(), back instanceof MainBaseActivity);
        User user = SessionManager.getInstance(back).getCurrentUser();
        assertEquals("Bianca Campos", user.getName());
        // Bianca's token still works after switching back, so adding the second account did not
        // end her session.
        assertTrue(tokenStatus(user.getToken()).contains("\"status\":\"0\""));
    }

    @Test
    public void j11NewPasswordIsCheckedByTheServerAndWorksAtTheNextLogin() throws Exception {
        Activity main = host.logIn("maria", "maria123");
        openProfileTab(main);
        // Change password is opened from the profile tab's option rows.
        Activity change = click(main.getString(R.string.left_drawer_item_change_password));
        type(change, R.id.change_password_current_pass_edt, "maria123");
        type(change, R.id.change_password_new_pass_edt, "novaSenha9");
        type(change, R.id.change_password_new_pass_again_edt, "novaSenha9");
        change.findViewById(R.id.change_password_button).performClick();
        host.settle();
        assertTrue(shown(change), shown(change).contains(change.getString(R.string.password_update_success)));
        confirmDialog();

        // The new password works through the app, and the old one now gets status 2 from the
        // server.
        Activity screen = host.logIn("maria", "novaSenha9");
        assertTrue(screen.getClass().getName(), screen instanceof MainBaseActivity);
        assertTrue(host.post("/api/acesso/login/v1", "{\"login\":\"maria\",\"senha\":\"maria123\"}").contains("\"status\":\"2\""));
    }

    @Test
    public void j12LogOutEndsTheSessionAndGoesBackToTheLogin() throws Exception {
        Activity main = host.logIn("maria", "maria123");
        // The token is captured before logging out, since the session is cleared afterwards.
        String token = SessionManager.getInstance(main).getCurrentUser().getToken();
        openProfileTab(main);

        Activity screen = click(main.getString(R.string.left_drawer_item_logoff));

        assertTrue(screen.getClass().getName(), screen instanceof PreLoginActivity);
        assertEquals(null, SessionManager.getInstance(screen).getCurrentUser());
        // After logout the server answers the old token with status 999.
        assertTrue(tokenStatus(token).contains("\"status\":\"999\""));
    }

    @Test
    public void j12ExpiredTokenLogsOutAutomatically() {
        Activity main = host.logIn("maria", "maria123");
        openProfileTab(main);
        Activity change = click(main.getString(R.string.left_drawer_item_change_password));
        // Sessions expire only after the change screen is open, so the password change is the
        // first request sent with the dead token.
        host.server.expireSessions("maria");

        type(change, R.id.change_password_current_pass_edt, "maria123");
        type(change, R.id.change_password_new_pass_edt, "novaSenha9");
        type(change, R.id.change_password_new_pass_again_edt, "novaSenha9");
        change.findViewById(R.id.change_password_button).performClick();
        host.settle();
        assertTrue(shown(change), shown(change).contains(change.getString(R.string.error_message_expiration_token)));
        // Two dialogs are confirmed, first the expiration message and then the next one shown,
        // after which the app is expected on the pre-login screen.
        confirmDialog();
        Activity screen = confirmDialog();

        assertTrue(screen.getClass().getName(), screen instanceof PreLoginActivity);
        assertEquals(null, SessionManager.getInstance(screen).getCurrentUser());
    }

    @Test
    public void j13HiddenUrlChooserSavesTheUrlTheNextLoginUses() {
        Activity login = loginScreen();
        // Nine taps on the login field open the hidden URL dialog; the main looper is idled after
        // each tap so its click handler runs before the next one.
        for (int i = 0; i < 9; i++) {
            login.findViewById(R.id.login_email_edt).performClick();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // The dialog opened by the last tap is the URL chooser.
        android.app.Dialog chooser = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) chooser.findViewById(R.id.edt_url_custom_login)).setText("http://localhost:8089/colegiovip");
        confirmDialog();

        // The URL is saved under this preference key, which the @After step clears so later tests
        // use the default.
        assertEquals("http://localhost:8089/colegiovip",
                SessionManager.getInstance(login).getStringPreference("br.com.eem.colegiovip", "baseUrl"));
        type(login, R.id.login_email_edt, "maria");
        type(login, R.id.login_password_edt, "maria123");
        login.findViewById(R.id.login_activity_button).performClick();
        Activity screen = host.settle();
        assertTrue(screen.getClass().getName(), screen instanceof MainBaseActivity);
        // The logged-in user's base API is the chosen URL, so later calls go there.
        assertEquals("http://localhost:8089/colegiovip", SessionManager.getInstance(screen).getCurrentUser().getBaseApi());
    }

    // -- rules and error paths

    private static String error(Activity screen, int layoutId) {
        // String.valueOf turns a missing error into "null", so assertEquals fails with a readable
        // message instead of a NullPointerException.
        return String.valueOf(((com.google.android.material.textfield.TextInputLayout) screen.findViewById(layoutId)).getError());
    }

    @Test
    public void changePasswordFormRulesThenTheServerRefusesAWrongCurrentPassword() throws Exception {
        Activity main = host.logIn("maria", "maria123");
        openProfileTab(main);
        Activity change = click(main.getString(R.string.left_drawer_item_change_password));

        type(change, R.id.change_password_current_pass_edt, "maria123");
        type(change, R.id.change_password_new_pass_edt, "abc");
        type(change, R.id.change_password_new_pass_again_edt, "abc");
        change.findViewById(R.id.change_password_button).performClick();
        // These form rules are checked without settle: the field errors are set during the click
        // itself.
        assertEquals(change.getString(R.string.change_password_new_pass_min_length), error(change, R.id.change_password_new_pass_txl));

        type(change, R.id.change_password_new_pass_edt, "novaSenha9");
        type(change, R.id.change_password_new_pass_again_edt, "outraSenha9");
        change.findViewById(R.id.change_password_button).performClick();
        assertEquals(change.getString(R.string.change_password_diff_pass), error(change, R.id.change_password_new_pass_again_txl));

        type(change, R.id.change_password_current_pass_edt, "errada1");
        type(change, R.id.change_password_new_pass_again_edt, "novaSenha9");
        change.findViewById(R.id.change_password_button).performClick();
        // The wrong current password passes the form rules and reaches the server, so the app has
        // to settle before its answer shows.
        host.settle();
        assertTrue(shown(change), shown(change).contains("Senha atual incorreta."));
        // Maria's original password still works, so the refused change altered nothing.
        assertTrue(host.post("/api/acesso/login/v1", "{\"login\":\"maria\",\"senha\":\"maria123\"}").contains("\"status\":\"0\""));
    }

    @Test
    public void smsLoginRefusesAnUnknownPhoneAndAWrongCode() {
        host.launch(br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.splash.SplashScreenActivity.class)
                .findViewById(R.id.pre_login_sms_button).performClick();
        Activity sms = host.settle();
        android.widget.EditText phone = ((br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.IconCompoundEditText)
                sms.findViewById(R.id.sms_login_phone_number)).getEditText();
        phone.setText("11900000000");
        sms.findViewById(R.id.sms_login_send_code_button).performClick();
        host.settle();
        // An unknown phone is refused with this message and the dialog is dismissed before the
        // known phone is tried.
        assertTrue(shown(sms), shown(sms).contains("Telefone não cadastrado."));
        confirmDialog();

        phone.setText("11988880002");
        sms.findViewById(R.id.sms_login_send_code_button).performClick();
        host.settle();
        // Picks a code guaranteed to differ from the one sent: "0000" unless that is the real
        // code, then "1111".
        String wrong = "0000".equals(host.server.smsCode("11988880002")) ? "1111" : "0000";
        ((br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.IconCompoundEditText) sms.findViewById(R.id.sms_login_code_edt))
                .getEditText().setText(wrong);
        sms.findViewById(R.id.sms_login_button).performClick();
        Activity screen = host.settle();

        assertTrue(shown(sms), shown(sms).contains("Código inválido."));
        // The failed code keeps the SMS screen on top and stores no user.
        assertTrue(screen.getClass().getName(), screen == sms);
        assertEquals(null, SessionManager.getInstance(sms).getCurrentUser());
    }

    /** Opens "Cadastrar usuário" from the login screen (no session) or, as a visitor, from the profile tab; types these values into its fields, in order. */
    private Activity registrationForm(boolean asVisitor, String... values) {
        // As a visitor the form is opened from the profile tab; without a session it is opened
        // from the login screen's register link.
        if (asVisitor) {
            host.launch(br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.splash.SplashScreenActivity.class)
                    .findViewById(R.id.pre_login_anonymous_button).performClick();
            openProfileTab(host.settle());
            click(host.current().getString(R.string.add_user_title));
        } else {
            loginScreen().findViewById(R.id.login_register_new_user).performClick();
            host.settle();
        }
        Activity form = host.current();
        androidx.recyclerview.widget.RecyclerView fields = form.findViewById(R.id.add_user_recycler_view);
        // A 4000-pixel-tall layout makes the list create a row for every field; more values than
        // rows would make getChildAt return null.
        fields.measure(1080, 4000);
        fields.layout(0, 0, 1080, 4000);
        for (int i = 0; i < values.length; i++) {
            ((android.widget.TextView) fields.getChildAt(i).findViewById(R.id.add_user_edt)).setText(values[i]);
        }
        return form;
    }

    @Test
    public void registrationWithABadEmailShowsTheFieldErrorAndSendsNothing() throws Exception {
        Activity form = registrationForm(true, "Beatriz Nunes", "beatriz.nunes@", "1133334444", "11977770011", "Mãe de aluno novo");
        // Saving is expected to stop at the email check without a request reaching the server.
        org.robolectric.Shadows.shadowOf(form).clickMenuItem(R.id.action_save);
        androidx.recyclerview.widget.RecyclerView fields = form.findViewById(R.id.add_user_recycler_view);
        // The list is laid out again after the save so its rows are rebuilt before the visible
        // texts, including the field error, are read.
        fields.measure(1080, 4000);
        fields.layout(0, 0, 1080, 4000);
        assertTrue(shown(form), shown(form).contains(form.getString(R.string.add_user_invalid_email_format)));

        host.settle();
        // A phone not used by any other test is asked for a code; status 2 in the answer is read
        // as no account having been created with it.
        String phone = host.post("/api/acesso/enviarCodigoTelefone/v1", "{\"telefone\":\"11977770011\"}");
        assertTrue("nothing registered: " + phone, phone.contains("\"status\":\"2\""));
    }
}
