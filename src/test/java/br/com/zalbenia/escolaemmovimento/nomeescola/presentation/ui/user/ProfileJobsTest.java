/*
 * Robolectric tests of changing the profile picture, run against an AppHost that is created fresh
 * before each test and closed after it. The host logs users in, answers HTTP calls such as the
 * login request, and through settle returns the activity left in front. The first test picks a
 * generated PNG, confirms it on the crop screen and then checks the new photo URL in three places:
 * the server's profile, the success dialog and the cached session user. The second test expects
 * the change to be refused with the error dialog, and the stored photo URL to stay as it was.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.AppHost;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.images.cropImage.CropImageActivity;

/** J55 profile picture. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Replaced before each test and closed after it, so no test runs against another test's host.
     */
    private AppHost host;

    @Before
    public void startServer() {
        host = new AppHost();
    }

    @After
    public void stopServer() {
        host.close();
    }

    private static void layout(View view) {
        // Measures and lays out the tree at a fixed 1080 by 1920 size before its texts are read or
        // its views clicked, so every view has a size whatever layout happened earlier.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Logs in, opens "Mais" on the menus tab and picks "Trocar foto". */
    private Activity openChangePicture(String login, String password) {
        Activity main = host.logIn(login, password);
        TabLayout tabs = main.findViewById(R.id.tab_layout_fragments);
        // The code takes the menus tab to be the last tab; settle lets the selection finish before
        // any text is searched.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        host.settle();
        // Each click returns the activity in front afterwards, so "Trocar foto" is sought on
        // whatever screen "Mais" opened.
        return click(click(main, "Mais"), "Trocar foto");
    }

    private static java.util.List<String> dialogTexts() {
        // Only the most recent dialog is read; an earlier dialog still on screen is not searched.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layout(dialog);
        return AppHost.visibleTexts(dialog);
    }

    private JsonObject profile(String login, String password) throws Exception {
        // Reads the stored profile by logging in again straight through the HTTP API, so the value
        // does not come from the app's own cached session.
        JsonObject answer = JsonParser.parseString(host.post("/api/acesso/login/v1", "{\"login\":\"" + login + "\",\"senha\":\"" + password + "\"}")).getAsJsonObject();
        // The profile is the first element of the answer's "conteudo" array.
        return answer.getAsJsonArray("conteudo").get(0).getAsJsonObject();
    }

    @Test
    public void j55ChangesTheProfilePicture() throws Exception {
        Activity screen = openChangePicture("maria", "maria123");
        // A blank 300 by 200 PNG in the app's cache serves as the file the picker hands back.
        File photo = new File(screen.getCacheDir(), "praia.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // pickFile runs the click and answers the pick request with the photo; the activity it
        // returns must be the crop screen, and its class name is the failure message.
        Activity crop = host.pickFile(screen, () -> screen.findViewById(R.id.change_profile_pic_btn).performClick(), photo);
        assertTrue(crop.getClass().getName(), crop instanceof CropImageActivity);
        crop.findViewById(R.id.crop_image_confirm_btn).performClick();
        // Confirming the crop must bring the change-picture screen back to the front.
        assertEquals(screen, host.settle());

        String url = profile("maria", "maria123").get("urlPublicaFoto").getAsString();
        assertTrue(url, url.matches("http://localhost:8089/arquivos/\\d+/crop_\\d+\\.jpg"));
        assertTrue(dialogTexts().contains("Foto atualizada com sucesso."));
        // The cached session user must carry the same URL that the server now reports.
        assertEquals(url, SessionManager.getInstance(screen).getCurrentUser().getImageURL());
    }

    @Test
    public void j55BlockedWhenApprovalIsRequiredAndAPhotoExists() throws Exception {
        Activity screen = openChangePicture("lia", "lia123");
        screen.findViewById(R.id.change_profile_pic_btn).performClick();
        host.settle();
        assertTrue(dialogTexts().toString(), dialogTexts().contains(screen.getString(R.string.change_photo_error)));
        // Drains every activity started for a result, and each one must name an explicit
        // component, so no implicit intent was sent for this user.
        for (ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult(); asked != null; asked = shadowOf(screen).getNextStartedActivityForResult()) {
            assertTrue(asked.intent.toString(), asked.intent.getComponent() != null);
        }
        // The server still reports the photo this user already had.
        assertEquals("http://localhost:8089/arquivos/3/foto.png", profile("lia", "lia123").get("urlPublicaFoto").getAsString());
    }

    /**
     * Finds the view showing the text, clicks it, and returns the laid-out activity that is in
     * front afterwards.
     */
    private Activity click(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        layout(root);
        View item = AppHost.viewWithText(root, text);
        // A missing text fails the test and lists the texts that were visible, to show where the
        // search landed.
        if (item == null) throw new AssertionError("no " + text + " in " + AppHost.visibleTexts(root));
        while (!item.isClickable() && item.getParent() instanceof View) item = (View) item.getParent();
        item.performClick();
        Activity next = host.settle();
        layout(next.getWindow().getDecorView());
        return next;
    }
}
