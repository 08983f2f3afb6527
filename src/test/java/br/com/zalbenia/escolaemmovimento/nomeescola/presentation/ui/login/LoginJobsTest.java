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

/** J03–J13: session and accounts. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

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
    public void j03GoodPasswordOpensTheMainScreenAsThatUser() throws Exception {
        Activity screen = host.logIn("maria", "maria123");

        assertTrue(screen.getClass().getName(), !(screen instanceof LoginActivity));
        User user = SessionManager.getInstance(screen).getCurrentUser();
        assertNotNull(user);
        assertNotNull(user.getToken());
        String check = host.post("/api/recurso/recuperar-todos-recursos", "{\"token\":\"" + user.getToken() + "\"}");
        assertTrue(check, check.contains("\"status\":\"0\""));
    }

    @Test
    public void j03WrongPasswordShowsTheServersMessageAndStays() throws Exception {
        String answer = host.post("/api/acesso/login/v1", "{\"login\":\"maria\",\"senha\":\"errada\"}");
        Activity screen = host.logIn("maria", "errada");

        assertTrue(screen.getClass().getName(), screen instanceof LoginActivity);
        String shown = String.join("|", AppHost.visibleTexts(screen.getWindow().getDecorView()))
                + "|" + ShadowToast.getTextOfLatestToast()
                + "|" + (org.robolectric.shadows.ShadowDialog.getLatestDialog() == null ? ""
                        : String.join("|", AppHost.visibleTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView())));
        String message = answer.replaceAll(".*\"mensagemRetorno\"\\s*:\\s*\"([^\"]*)\".*", "$1");
        assertTrue(message + " not in " + shown, shown.contains(message));
    }

    @Test
    public void j04SeveralContextsAskWhichOneThenLogInThere() throws Exception {
        Activity chooser = host.logIn("paula", "paula123");

        androidx.recyclerview.widget.RecyclerView list = chooser.findViewById(br.com.eem.colegiovip.R.id.recycler_view);
        assertNotNull(chooser.getClass().getName(), list);
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Activity screen = host.settle();

        assertTrue(screen.getClass().getName(), !(screen instanceof LoginActivity));
        User user = SessionManager.getInstance(screen).getCurrentUser();
        assertNotNull(user);
        assertNotNull(user.getToken());
    }

    @Test
    public void j05FirstLoginForcesANewPasswordThatThenWorks() throws Exception {
        Activity change = host.logIn("pedro", "inicial123");

        ((android.widget.TextView) change.findViewById(br.com.eem.colegiovip.R.id.password_field)).setText("novaSenha1");
        ((android.widget.TextView) change.findViewById(br.com.eem.colegiovip.R.id.password_confirmation_field)).setText("novaSenha1");
        change.findViewById(br.com.eem.colegiovip.R.id.submit_button).performClick();
        host.settle();
        String again = host.post("/api/acesso/login/v1", "{\"login\":\"pedro\",\"senha\":\"novaSenha1\"}");
        assertTrue(again, again.contains("\"status\":\"0\""));
        Activity screen = host.settle();

        assertTrue(screen.getClass().getName(), !(screen instanceof LoginActivity));
        assertNotNull(SessionManager.getInstance(screen).getCurrentUser().getToken());
    }

    @Test
    public void emptyPasswordSendsNothingAndStaysOnTheLogin() {
        Activity screen = host.logIn("maria", "");

        assertTrue(screen instanceof LoginActivity);
        assertEquals(null, SessionManager.getInstance(screen).getCurrentUser());
    }
}
