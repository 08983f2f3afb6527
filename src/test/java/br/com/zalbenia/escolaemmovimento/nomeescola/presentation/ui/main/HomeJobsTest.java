/*
 * Drives the app's main screen under Robolectric. Each test logs in through its own AppHost, moves
 * through tabs and menus by clicking views that carry given texts, and checks the texts, tabs,
 * dialogs and badges that end up on screen. The tab-title and badge helpers both read tabs by
 * index, so their two lists line up position for position. The click and back helpers return
 * whatever activity the host reports once it has settled.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.AppHost;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.splash.SplashScreenActivity;

/** J14–J18, J57, J64: main menu, sub-menus, options, write menu, profile, update prompt, badges. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * A new host is made before each test and closed after it, so no state carries from one test
     * to the next.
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

    /**
     * Reads the tab titles in tab order. The index of a title here is the index of its badge in
     * badges(), which j64 relies on.
     */
    private static List<String> tabTitles(Activity screen) {
        TabLayout tabs = screen.findViewById(R.id.tab_layout_fragments);
        List<String> titles = new ArrayList<>();
        // A tab whose text is null shows up here as the string "null".
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        return titles;
    }

    @Test
    public void j14_loginOpensTheTabBarMainMenuAndASavedSessionStartsIntoIt() {
        Activity screen = host.logIn("maria", "maria123");

        assertTrue(String.valueOf(screen), screen instanceof MainGridTabBarActivity);
        List<String> tabs = tabTitles(screen);
        assertTrue(tabs.toString(), tabs.contains("Notícias"));
        assertTrue(tabs.toString(), tabs.contains("Agenda"));

        // Launching the splash screen again with the saved session must skip login and land on the
        // tabbed main screen.
        Activity again = host.launch(SplashScreenActivity.class);
        assertTrue(String.valueOf(again), again instanceof MainGridTabBarActivity);
    }

    /** Selects the tab with this title, lets the app settle and returns the texts on screen. */
    private List<String> openTab(Activity screen, String title) {
        return AppHost.visibleTexts(host.openTab(screen, title).getWindow().getDecorView());
    }

    /** Clicks the row holding this text (the text view or the first clickable parent). */
    private Activity click(String text) {
        // Searches the current top activity, not a given screen, so this still works after an
        // earlier click opened a new activity.
        android.view.View view = AppHost.viewWithText(host.current().getWindow().getDecorView(), text);
        // The failure message lists the texts actually on screen, which shows what was there
        // instead.
        if (view == null) throw new AssertionError("no " + text + " in " + AppHost.visibleTexts(host.current().getWindow().getDecorView()));
        while (!view.isClickable() && view.getParent() instanceof android.view.View) view = (android.view.View) view.getParent();
        // The loop above climbs to the first clickable ancestor, or to the top view when none is
        // clickable. A label inside a clickable row therefore clicks the row.
        view.performClick();
        // Returns the activity on top after settling, which may be the one this click opened.
        return host.settle();
    }

    @Test
    public void j15_parentMenuShowsItsSubMenusFromTheServer() {
        Activity screen = host.logIn("maria", "maria123");

        openTab(screen, "Perfil");
        click("Mais");
        List<String> texts = AppHost.visibleTexts(host.current().getWindow().getDecorView());

        assertTrue(texts.toString(), texts.contains("Documentos"));
        assertTrue(texts.toString(), texts.contains("Boletim"));
        assertTrue(texts.toString(), texts.contains("Meu perfil"));
    }

    @Test
    public void j16_optionsMenuShowsTheLoggedAccount() {
        Activity screen = host.logIn("maria", "maria123");

        List<String> titles = tabTitles(screen);
        // Opens the last tab whatever its title. For example, with five tabs it opens index 4.
        List<String> texts = openTab(screen, titles.get(titles.size() - 1));

        assertTrue(titles + " " + texts, texts.contains("Maria Souza"));
    }

    @Test
    public void j17_writeMenuOffersWhatTheTeacherMayCreate() {
        // Uses the teacher login, because the entries under Escrever are those the teacher may
        // create.
        Activity screen = host.logIn("carlos", "carlos123");

        openTab(screen, "Perfil");
        click("Escrever");
        List<String> texts = AppHost.visibleTexts(host.current().getWindow().getDecorView());

        assertTrue(texts.toString(), texts.contains("Enviar comunicado"));
    }

    @Test
    public void j18_myProfileShowsTheUserAndTheLinkedStudents() {
        Activity screen = host.logIn("maria", "maria123");
        openTab(screen, "Perfil");
        click("Mais");

        click("Meu perfil");
        List<String> texts = AppHost.visibleTexts(host.current().getWindow().getDecorView());

        assertTrue(texts.toString(), texts.contains("Maria Souza"));
        // Matches by substring, so a longer text that contains the student's name also passes.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Lucas")));
    }

    @Test
    public void j57_aMinimumVersionAboveTheAppsBlocksItAndANewerOptionalOneOffersTheUpdate() {
        host.logIn("maria", "maria123");

        // The server reports two new version values. With the second one at 9.0.0 the app must
        // still reach the main screen, but it must also show a dialog carrying the update text.
        host.server.setAppVersions("9.8.0", "9.0.0");
        Activity main = host.launch(SplashScreenActivity.class);
        assertTrue(String.valueOf(main), main instanceof MainGridTabBarActivity);
        // Any recorded dialog counts, as long as it is still showing and holds both texts.
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && AppHost.visibleTexts(d.getWindow().getDecorView()).contains(main.getString(R.string.update_app_version))
                && AppHost.visibleTexts(d.getWindow().getDecorView()).contains("Colégio VIP")));

        // Raising the second value to 9.8.0 keeps the app on the splash screen with its update
        // button visible.
        host.server.setAppVersions("9.8.0", "9.8.0");
        Activity blocked = host.launch(SplashScreenActivity.class);
        assertTrue(String.valueOf(blocked), blocked instanceof SplashScreenActivity);
        assertTrue(blocked.findViewById(R.id.update_action_button).isShown());
    }

    @Test
    public void j64_menuBadgesShowTheUnreadItemsStoredFromTheServer() {
        Activity screen = host.logIn("maria", "maria123");
        TabLayout tabs = screen.findViewById(R.id.tab_layout_fragments);
        List<String> titles = tabTitles(screen);
        // Right after login no tab shows a badge. The list has one entry per tab, five here.
        assertEquals(titles.toString(), java.util.Arrays.asList(false, false, false, false, false), badges(tabs));

        openTab(screen, "Perfil");
        // Visiting Atendimento and going back brings the main screen to the front again, and the
        // badges are read after that.
        click("Atendimento");
        back();

        List<Boolean> badges = badges(tabs);
        // indexOf gives -1 for a missing title, so get() throws instead of checking some other
        // tab.
        assertEquals(titles + " " + badges, true, badges.get(titles.indexOf("Conversas")));
        assertEquals(titles + " " + badges, true, badges.get(titles.indexOf("Perfil")));
        assertEquals(titles + " " + badges, false, badges.get(titles.indexOf("Notícias")));
    }

    /** Presses back on the current screen; when it closes, the screen below comes back to the front (paused, then resumed). */
    private Activity back() {
        Activity top = host.current();
        // Presses back at most three times while the top activity is not finishing. A single press
        // may only remove a fragment, and the cap ends the loop if the screen never closes.
        for (int i = 0; i < 3 && !top.isFinishing(); i++) {
            top.onBackPressed(); // a screen holding its content in a fragment first takes the fragment off
            host.settle();
        }
        // Walks the stack from the top down to the first activity that is not finishing, and
        // pauses and resumes only that one.
        for (int i = host.stack.size() - 1; i >= 0; i--) {
            if (!host.stack.get(i).get().isFinishing()) {
                host.stack.get(i).pause().resume();
                break;
            }
        }
        return host.settle();
    }

    private static List<Boolean> badges(TabLayout tabs) {
        List<Boolean> out = new ArrayList<>();
        // Every tab must have a custom view holding the badge view. A badge counts as shown only
        // when it is VISIBLE, not INVISIBLE or GONE.
        for (int i = 0; i < tabs.getTabCount(); i++) out.add(tabs.getTabAt(i).getCustomView().findViewById(R.id.navigation_badge_rl).getVisibility() == android.view.View.VISIBLE);
        return out;
    }

    @Test
    public void j65_choosingAStudentInTheCalendarShowsThatStudentsEvents() {
        Activity screen = host.logIn("maria", "maria123");
        List<String> all = openTab(screen, "Agenda");
        assertTrue(all.toString(), all.contains("Prova de matemática") && all.contains("Passeio ao museu"));

        // The filter menu item is clicked through the shadow, and it opens a list dialog of
        // students.
        org.robolectric.Shadows.shadowOf(screen).clickMenuItem(R.id.action_filter_students);
        host.settle();
        android.widget.ListView students = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        List<String> names = AppHost.visibleTexts(students);
        // Keeps the last row whose texts contain the name, or -1 if none does. Rows are built from
        // the adapter directly, since the dialog's list is never laid out.
        int ana = -1;
        for (int i = 0; i < students.getAdapter().getCount(); i++) {
            if (AppHost.visibleTexts(students.getAdapter().getView(i, null, students)).stream().anyMatch(t -> t.contains("Ana"))) ana = i;
        }
        assertTrue(names.toString(), ana >= 0);
        // Clicks with the adapter's own view and item id, so the item-click listener gets the same
        // arguments as a real tap.
        students.performItemClick(students.getAdapter().getView(ana, null, students), ana, students.getItemIdAtPosition(ana));
        host.settle();

        List<String> texts = AppHost.visibleTexts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Passeio ao museu"));
        // Only the chosen student's event remains after filtering.
        assertTrue(texts.toString(), !texts.contains("Prova de matemática"));
    }
}
