/*
 * Robolectric tests that start the app through AppHost, which the tests also use to post requests
 * to the school server, and check the first screens. They cover which pre-login buttons show, that
 * anonymous access yields a token the server accepts, that a provider sign-in started from the
 * pre-login screen returns to the app logged in, that a provider return the screen did not start
 * logs nobody in, and that sign-in opens the login screen. Each test gets a new AppHost in
 * startServer and closes it in stopServer.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.LoginActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.preLogin.PreLoginActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.splash.SplashScreenActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.main.MainGridTabBarActivity;

import schoolserver.SchoolServer;

/** J01 start with the school's configuration, J02 the pre-login choice. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private AppHost host;

    @Before
    public void startServer() {
        host = new AppHost();
    }

    @After
    public void stopServer() {
        host.close();
    }

    @Test
    public void freshInstallShowsTheChoicesTheSchoolEnables() {
        // On a fresh install the splash screen ends on PreLoginActivity, and all three optional
        // buttons are expected visible, so the server's configuration must enable them.
        Activity screen = host.launch(SplashScreenActivity.class);

        assertTrue(screen instanceof PreLoginActivity);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pre_login_anonymous_button).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pre_login_sms_button).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pre_login_add_user_button).getVisibility());
    }

    @Test
    public void anonymousAccessLogsInOnTheServer() throws Exception {
        Activity preLogin = host.launch(SplashScreenActivity.class);

        preLogin.findViewById(R.id.pre_login_anonymous_button).performClick();
        Activity screen = host.settle();

        User user = SessionManager.getInstance(screen).getCurrentUser();
        assertNotNull(user);
        assertNotNull(user.getToken());
        // The token is checked by the server itself; the assertion message is the whole response,
        // so a failure shows what the server answered.
        String feed = host.post("/api/mensagem/ultimas-noticias/v5", "{\"token\":\"" + user.getToken() + "\",\"tipo\":1}");
        assertTrue(feed, feed.contains("\"status\":\"0\""));
    }

    @Test
    public void j02SigningInAtTheSchoolsProviderReturnsToTheAppLoggedIn() throws Exception {
        Activity preLogin = host.launch(SplashScreenActivity.class);
        // the phone has a browser for the provider's page
        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
        // Registering a browser for http VIEW intents lets the provider URL the screen opens
        // resolve; without it no activity would take that start.
        shadowOf(preLogin.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        shadowOf(preLogin.getPackageManager()).addIntentFilterForActivity(browser, web);

        // The click stores a sign-in state and starts the browser intent, whose data string is the
        // provider page with that state appended.
        AppHost.viewWithText(preLogin.getWindow().getDecorView(), "Entrar com a conta da escola").performClick();
        URL page = new URL(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // The \A delimiter makes next() return the whole page at once.
        String form = new Scanner(page.openStream(), "UTF-8").useDelimiter("\\A").next();
        Activity screen = signInAtTheProvider(preLogin, page);

        // The page must be a form with login and senha fields.
        assertTrue(form, form.contains("name=\"login\"") && form.contains("name=\"senha\""));
        assertTrue(String.valueOf(screen), screen instanceof MainGridTabBarActivity);
        assertEquals("maria", SessionManager.getInstance(screen).getCurrentUser().getUsername());
    }

    @Test
    public void aProviderReturnToASignInThatThisScreenDidNotStartLogsNobodyIn() throws Exception {
        Activity preLogin = host.launch(SplashScreenActivity.class);

        // A page URL the test builds itself instead of one opened by a click, so no state was
        // stored and the return carries none that matches.
        Activity screen = signInAtTheProvider(preLogin, new URL("http://localhost:" + SchoolServer.DEFAULT_PORT
                + "/provedor/entrar?provedor=escola&returnUrl=com.example.schoolapp&origem=ANDROID"));

        assertTrue(String.valueOf(screen), screen instanceof PreLoginActivity);
        assertNull(SessionManager.getInstance(screen).getCurrentUser());
    }

    /** The browser posts the provider's form and follows the provider back to the app, as the system delivers it. */
    private Activity signInAtTheProvider(Activity preLogin, URL page) throws Exception {
        HttpURLConnection post = (HttpURLConnection) page.openConnection();
        // Redirects are not followed: the provider's Location header is the return URI the system
        // would deliver to the app.
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        post.getOutputStream().write("login=maria&senha=maria123".getBytes("UTF-8"));
        // VIEW with CATEGORY_BROWSABLE, as a browser sends it, resolved through the package
        // manager so the test lands on whichever activity the manifest's intent filter names;
        // setClassName then launches that activity explicitly.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(post.getHeaderField("Location"))).addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityInfo receiver = preLogin.getPackageManager().resolveActivity(back, 0).activityInfo;
        return host.launch(back.setClassName(receiver.packageName, receiver.name));
    }

    @Test
    public void signInOpensTheLoginScreen() {
        Activity preLogin = host.launch(SplashScreenActivity.class);

        preLogin.findViewById(R.id.pre_login_sign_in_button).performClick();

        assertTrue(host.settle() instanceof LoginActivity);
    }
}
