package br.com.zalbenia.escolaemmovimento.nomeescola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.LoginActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.preLogin.PreLoginActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.splash.SplashScreenActivity;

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
        String feed = host.post("/api/mensagem/ultimas-noticias/v5", "{\"token\":\"" + user.getToken() + "\",\"tipo\":1}");
        assertTrue(feed, feed.contains("\"status\":\"0\""));
    }

    @Test
    public void signInOpensTheLoginScreen() {
        Activity preLogin = host.launch(SplashScreenActivity.class);

        preLogin.findViewById(R.id.pre_login_sign_in_button).performClick();

        assertTrue(host.settle() instanceof LoginActivity);
    }
}
