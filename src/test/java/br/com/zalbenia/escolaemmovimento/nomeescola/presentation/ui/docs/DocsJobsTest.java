/*
 * Robolectric tests drive the documents, external links and student ID card screens through
 * AppHost and its local test server. Each test logs in, opens the profile tab's "Mais" menu, then
 * clicks rows found by their visible text. It then checks the texts, the web view loads, the
 * started intents, the Realm folder rows or the local broadcasts that follow. The texts, row and
 * click helpers all read the window of host.current(), so they act on whatever screen is in front
 * after the latest settle or back. The 3000dp-tall screen qualifier lays out more rows of each
 * list than a phone-sized screen would.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.AppHost;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.content.Folder;

/** J34–J38: document folders, document details, folder counters, external links, student ID card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class DocsJobsTest {

    /**
     * A new host for every test; each helper below goes through it.
     */
    private AppHost host;

    @Before
    public void startServer() {
        host = new AppHost();
    }

    @After
    public void stopServer() {
        // JUnit runs @After even when the test fails, so the host is closed either way.
        host.close();
    }

    private List<String> texts() {
        // Reads the decor view of the activity in front, so the list reflects the screen reached
        // by the latest click or back.
        return AppHost.visibleTexts(host.current().getWindow().getDecorView());
    }

    /** The list row (first clickable view) holding this text. */
    private View row(String text) {
        View view = AppHost.viewWithText(host.current().getWindow().getDecorView(), text);
        // Fails with the current screen's texts in the message. Otherwise it climbs from the
        // labelled view through its parents until one is clickable, because list rows take the
        // click on their container and not on the label. If no ancestor is clickable, the climb
        // stops at the topmost View and that view is returned.
        if (view == null) throw new AssertionError("no " + text + " in " + texts());
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        return view;
    }

    private Activity click(String text) {
        // performClick runs the listener at once. settle then lets the resulting work finish and
        // returns the activity now in front, which callers keep as the new screen.
        row(text).performClick();
        return host.settle();
    }

    /** Logs in, opens the profile tab and its "Mais" menu. */
    private void openMoreMenu(String login, String password) {
        Activity screen = host.logIn(login, password);
        // The "Mais" entry lives on the profile tab, and the menu it opens is where every test
        // here starts.
        host.openTab(screen, "Perfil");
        click("Mais");
    }

    @Test
    public void j34_documentsMenuBrowsesNestedFoldersWithTheirCounters() {
        openMoreMenu("maria", "maria123");

        click("Documentos");
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("Circulares"));
        assertTrue(texts.toString(), texts.contains("Calendário escolar"));
        // The list holds the two expected folders but not "Professores".
        assertFalse(texts.toString(), texts.contains("Professores"));
        // The counter badge is visible on the "Circulares" row and gone on the "Calendário
        // escolar" row, so each row shows its own folder's counters.
        assertEquals(View.VISIBLE, row("Circulares").findViewById(R.id.doc_badge).getVisibility());
        assertEquals(View.GONE, row("Calendário escolar").findViewById(R.id.doc_badge).getVisibility());

        click("Circulares");
        assertTrue(texts().toString(), texts().contains("Lista de material"));
        // back from a sub-folder returns to the folders; back from the first closes the screen, showing "Mais"
        Activity documents = host.back();
        assertTrue(texts().toString(), texts().contains("Circulares"));
        host.back();
        // The documents screen returned by the first back is the one checked as finishing after
        // the second back.
        assertTrue(documents.isFinishing());
        assertTrue(texts().toString(), texts().contains("Documentos"));
    }

    /** The HTML the screen's web views were given, in order. */
    private static void webTexts(View view, List<String> out) {
        // The WebView shadow records the last loadDataWithBaseURL call. A web view never given
        // HTML returns null and adds nothing.
        if (view instanceof android.webkit.WebView) {
            org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL data = shadowOf((android.webkit.WebView) view).getLastLoadDataWithBaseURL();
            if (data != null) out.add(data.data);
        }
        // Recurses depth-first, so the HTML appears in the order of the view tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) webTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void j35_documentShowsItsTextLinksAndFiles() {
        openMoreMenu("maria", "maria123");
        click("Documentos");

        // This entry opens as a document rather than a folder. Its files and links show as plain
        // texts, while its body goes to web views as HTML.
        Activity detail = click("Calendário escolar");
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("Calendário completo"));
        assertTrue(texts.toString(), texts.contains("Colégio VIP – Centro"));
        List<String> html = new java.util.ArrayList<>();
        webTexts(detail.getWindow().getDecorView(), html);
        // contains on the list needs an exact match for the title HTML, while anyMatch accepts the
        // body that merely includes the phrase.
        assertTrue(html.toString(), html.contains("Datas do ano letivo"));
        assertTrue(html.toString(), html.stream().anyMatch(t -> t.contains("recesso em julho")));
    }

    @Test
    public void j36_openingTheDocumentsSyncsTheFolderCountersInTheBackground() {
        openMoreMenu("maria", "maria123");
        // The receiver is registered after login but before the click, so only the broadcasts of
        // the documents screen's own sync are collected.
        List<String> statuses = new java.util.ArrayList<>();
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
                .registerReceiver(new android.content.BroadcastReceiver() {
                    @Override
                    public void onReceive(android.content.Context context, android.content.Intent intent) {
                        statuses.add(intent.getStringExtra("DocumentIntentService.STATUS_REQUEST"));
                    }
                }, new android.content.IntentFilter("DocumentIntentService.BROADCAST_ACTION"));

        click("Documentos");

        // One sync yields exactly one status, and "0" is the one received for it; the
        // unreachable-server test expects "-1" instead.
        assertEquals(java.util.Collections.singletonList("0"), statuses);
        // Reads the folder rows the sync stored. The instance is closed at the end, because each
        // getDefaultInstance call holds its own reference.
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        Folder root = realm.where(Folder.class).equalTo("id", 1).findFirst();
        // counted since the start of the day (no sync before): today's circular, not yesterday's list
        assertEquals(Integer.valueOf(1), root.getNewCountOrZero());
        assertEquals(Integer.valueOf(0), root.getEditedCountOrZero());
        realm.close();
    }

    @Test
    public void j37_severalLinksOpenTheLinksListAndALinkOpensTheWebView() {
        openMoreMenu("maria", "maria123");

        // With more than one link, "Boletim" opens a list of links instead of a page.
        Activity links = click("Boletim");
        assertTrue(String.valueOf(links), links instanceof br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.links.ExternalLinksActivity);
        List<String> texts = texts();
        // The entries carry the names of this parent's students, and a name not linked to this
        // parent is absent.
        assertTrue(texts.toString(), texts.contains("Lucas Souza"));
        assertTrue(texts.toString(), texts.contains("Ana Souza"));
        assertFalse(texts.toString(), texts.contains("Clara Reis"));

        Activity web = click("Ana Souza");
        assertTrue(String.valueOf(web), web instanceof br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.links.WebViewActivity);
        android.webkit.WebView view = web.findViewById(R.id.detail_web_view);
        // The web view loads the URL of the chosen entry.
        assertEquals("https://school-app.example/boletim/102", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void j38_idCardMenuShowsASwipeableCardForEachLinkedStudent() {
        openMoreMenu("maria", "maria123");

        Activity card = click("Carteirinha");
        assertTrue(String.valueOf(card), card instanceof br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.IdCard.IdCardActivity);
        androidx.viewpager.widget.ViewPager pager = card.findViewById(R.id.id_card_view_pager);
        // One card per linked student, so two pages for this parent.
        assertEquals(2, pager.getAdapter().getCount());
        List<String> first = AppHost.visibleTexts(pager.getChildAt(0));
        assertTrue(first.toString(), first.contains("Lucas Souza") && first.contains("ID-101") && first.contains("O+"));

        // ViewPager keeps the adjacent page laid out, so after moving to page 1 and settling,
        // child index 1 holds the second card.
        pager.setCurrentItem(1);
        host.settle();
        List<String> second = AppHost.visibleTexts(pager.getChildAt(1));
        assertTrue(second.toString(), second.contains("Ana Souza") && second.contains("ID-102") && second.contains("A+"));
    }

    // -- rules and error paths

    /** Listens to the local broadcasts of the folder-counter sync; returns the statuses received. */
    private static List<String> counterSyncStatuses() {
        List<String> statuses = new java.util.ArrayList<>();
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
                .registerReceiver(new android.content.BroadcastReceiver() {
                    @Override
                    public void onReceive(android.content.Context context, android.content.Intent intent) {
                        statuses.add(intent.getStringExtra("DocumentIntentService.STATUS_REQUEST"));
                    }
                }, new android.content.IntentFilter("DocumentIntentService.BROADCAST_ACTION"));
        // The list fills as broadcasts arrive, so callers read it after the clicks that start
        // syncs.
        return statuses;
    }

    @Test
    public void countersCountSinceTheLastSyncAndOpeningAFolderClearsItsCounter() {
        openMoreMenu("maria", "maria123");
        List<String> statuses = counterSyncStatuses();
        click("Documentos");
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        // After the first sync, one stored row matches folder id 2.
        assertEquals(1, realm.where(Folder.class).equalTo("id", 2).count());

        click("Circulares");

        // the second sync (sub-folder screen) asked only for what changed since the first one: nothing new
        assertEquals(java.util.Arrays.asList("0", "0"), statuses);
        assertEquals(0, realm.where(Folder.class).equalTo("id", 2).count());
        assertEquals(1, realm.where(Folder.class).equalTo("id", 1).count());
        realm.close();
    }

    @Test
    public void aDocumentsFileOpensInTheWebView() {
        openMoreMenu("maria", "maria123");
        click("Calendário escolar");

        Activity web = click("Calendário completo");

        assertTrue(String.valueOf(web), web instanceof br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.links.WebViewActivity);
        android.webkit.WebView view = web.findViewById(R.id.detail_web_view);
        // The file's URL points at the local test server, so the web view gets the server's path
        // for the file.
        assertEquals("http://localhost:8089/arquivos/4/calendario.pdf", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void aSingleLinkForTheBrowserOpensTheBrowserWhenThereIsOneElseTheWebView() {
        openMoreMenu("maria", "maria123");

        Activity web = click("Site da escola");
        // With no activity registered for a browser intent, the single link falls back to the
        // app's web view, with its footer shown.
        assertTrue(String.valueOf(web), web instanceof br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.links.WebViewActivity);
        assertEquals("https://school-app.example/", shadowOf((android.webkit.WebView) web.findViewById(R.id.detail_web_view)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.findViewById(R.id.myWebViewFooter).getVisibility());
        // The web view is finished so that the menu row is clicked again in the second half.
        web.finish();

        android.content.Intent view = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://school-app.example/"));
        android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Registering a ResolveInfo for exactly this VIEW intent makes the package manager report
        // an app able to open the link.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, browser);
        // No settle here: the started intent is read straight from the shadow application's queue.
        row("Site da escola").performClick();

        android.content.Intent started = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://school-app.example/", started.getDataString());
    }

    @Test
    public void withTheServerUnreachableTheFoldersStayEmptyAndTheSyncReportsAFailure() {
        openMoreMenu("maria", "maria123");
        List<String> statuses = counterSyncStatuses();
        // Stopping the server after login leaves the app logged in, but the sync request cannot
        // reach anything.
        host.server.stop();

        click("Documentos");

        // The failed sync broadcasts "-1", and no folder row appears.
        assertEquals(java.util.Collections.singletonList("-1"), statuses);
        assertFalse(texts().toString(), texts().contains("Circulares"));
    }

    @Test
    public void aLinkCanHideTheWebViewsNavigationBar() {
        openMoreMenu("maria", "maria123");

        Activity web = click("Portal do aluno");

        assertTrue(String.valueOf(web), web instanceof br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.links.WebViewActivity);
        // This link's URL carries hideNavBar=true. The footer is gone, and the URL is loaded
        // unchanged, query included.
        assertEquals(View.GONE, web.findViewById(R.id.myWebViewFooter).getVisibility());
        assertEquals("https://school-app.example/portal?hideNavBar=true", shadowOf((android.webkit.WebView) web.findViewById(R.id.detail_web_view)).getLastLoadedUrl());
    }
}
