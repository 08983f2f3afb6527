package br.com.zalbenia.escolaemmovimento.nomeescola;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.splash.SplashScreenActivity;

/** The app's start (README): the school server, then the launcher as a phone opens it; writes the first screen's PNG and texts. Not a test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Runs as a JUnit test only to get the Robolectric environment. It asserts nothing.
     */
    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        Activity screen = host.launch(SplashScreenActivity.class);
        // The path is relative, so the PNG lands in target under the working directory.
        File png = new File("target/start-screen.png");
        AppHost.screenshot(screen, png);
        System.out.println("Screen: " + screen.getClass().getName() + " (" + png + ")");
        // Prints every visible text of the first screen under its class name.
        for (String text : AppHost.visibleTexts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        host.close();
    }
}
