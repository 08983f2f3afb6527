package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.LoginActivity;

import java.util.List;

import br.com.zalbenia.escolaemmovimento.nomeescola.AppHost;

/** J19–J28: the feed, its lists, interactions, details, answers and pendencies. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class FeedJobsTest {

    private AppHost host;

    @Before
    public void startServer() {
        host = new AppHost();
    }

    @After
    public void stopServer() {
        host.close();
    }

    private List<String> texts(Activity screen) {
        return AppHost.visibleTexts(screen.getWindow().getDecorView());
    }

    @Test
    public void feedShowsTheUsersMessagesFromTheServer() {
        Activity screen = host.logIn("maria", "maria123");

        List<String> texts = texts(screen);
        assertTrue(screen + " " + texts, texts.contains("Reunião de pais e mestres"));
        assertTrue(texts.toString(), texts.contains("Apresentação de música"));
        assertFalse(texts.toString(), texts.contains("Conselho de classe"));
    }

    /** Clicks the first clickable view holding (or being) the visible text. */
    private static boolean clickText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable()) { v.performClick(); return true; }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void wrongPasswordKeepsTheUserOnTheLoginScreen() {
        Activity screen = host.logIn("maria", "errada");

        assertTrue(screen.toString(), screen instanceof LoginActivity);
    }

    @Test
    public void tappingAnItemOpensItsDetailsWithAttachments() {
        Activity feed = host.logIn("maria", "maria123");

        assertTrue(clickText(feed.getWindow().getDecorView(), "Reunião de pais e mestres"));
        Activity screen = host.settle();

        List<String> texts = texts(screen);
        assertTrue(screen + " " + texts, texts.toString().contains("reuniao-de-pais.pdf") || texts.contains("Pauta da reunião"));
    }

    @Test
    public void replyButtonOpensTheSupportChannel() {
        Activity feed = host.logIn("maria", "maria123");

        assertTrue(clickText(feed.getWindow().getDecorView(), "Falar com a coordenação"));
        Activity screen = host.settle();

        assertTrue(screen + " " + texts(screen), screen.getClass().getName().contains("support") || texts(screen).toString().contains("RE: Reunião de pais"));
    }
}
