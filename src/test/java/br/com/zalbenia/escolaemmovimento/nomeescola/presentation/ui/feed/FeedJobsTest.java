/*
 * Robolectric tests that log in to the app against a new AppHost for each test and check the feed,
 * the filter screen and its lists, item details, likes, aware answers, video links, swipe
 * archiving and the pendencies tab. Each test moves between screens by clicking the view that
 * shows a given text, calls host.settle() to let the resulting work finish and get the activity
 * now in front, and reads results back as lists of visible texts. What the app stored on the
 * server is checked through a separate log-in made directly over the host's HTTP API, and the
 * local queue of interactions through the default Realm. The very tall window keeps more feed
 * cards laid out at once, which card() and swipe() need, since a RecyclerView only has children
 * for cards it has laid out.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.interaction.InteractionRecord;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.SimpleFragmentActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.FilteredListActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.pending.list.PendingFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.video.VideoPlayerFragment;

import br.com.zalbenia.escolaemmovimento.nomeescola.AppHost;

/** J19–J28: the feed, its lists, interactions, details, answers and pendencies. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class FeedJobsTest {

    /**
     * Built in startServer before each test and closed after it; tests reach its server through
     * host.server and host.post.
     */
    private AppHost host;

    @Before
    public void startServer() throws Exception {
        host = new AppHost();
    }

    @After
    public void stopServer() {
        // Runs after every test, a failed one included, so each test's host is closed before the
        // next is built.
        host.close();
    }

    private List<String> texts(Activity screen) {
        // Covers the whole window, so the texts of tabs that are laid out but not shown are
        // included too; fragmentTexts narrows this to one tab.
        return AppHost.visibleTexts(screen.getWindow().getDecorView());
    }

    @Test
    public void feedShowsTheUsersMessagesFromTheServer() {
        // logIn returns the activity in front after the log-in attempt; with correct credentials
        // this is the screen holding the feed.
        Activity screen = host.logIn("maria", "maria123");

        List<String> texts = texts(screen);
        assertTrue(screen + " " + texts, texts.contains("Reunião de pais e mestres"));
        assertTrue(texts.toString(), texts.contains("Apresentação de música"));
        // This title must be absent, so the test fails if the feed shows a message the server did
        // not return for this user.
        assertFalse(texts.toString(), texts.contains("Conselho de classe"));
        // right after log-in, the feed's first row chooses among the students
        List<String> feed = AppHost.visibleTexts(screen.findViewById(R.id.feed_recycler_view));
        assertTrue(feed.toString(), feed.containsAll(java.util.Arrays.asList("Todos", "Lucas", "Ana")));
    }

    /** Clicks the first clickable view holding (or being) the visible text. */
    private static boolean clickText(View view, String text) {
        // Stops at a view that is not visible, so nothing inside a hidden or gone layout can be
        // matched or clicked.
        if (view.getVisibility() != View.VISIBLE) return false;
        // The match is exact: contentEquals compares the whole text, so a title that only starts
        // with the searched words is not clicked.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // Walks up from the matched TextView through its parents; the loop ends at the root,
            // whose parent is not a View.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                // The first clickable view on the way up gets the click, e.g. the whole feed card
                // when the title itself is not clickable.
                if (v.isClickable()) { v.performClick(); return true; }
            }
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, stopping at the first success, so when a text appears
            // twice the one earlier in the tree is clicked.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        // False both when the text is not found and when it is found but no view up to the root is
        // clickable; callers use assertTrue where the click must happen.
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

    /** Texts of the shown fragment of the given type (the tab pager keeps the other tabs laid out too). */
    private static List<String> fragmentTexts(Activity screen, Class<?> type) {
        // Only the activity's own fragment list is searched, not child fragments nested inside
        // them, and the first fragment of the type wins.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return AppHost.visibleTexts(f.getView());
        }
        // With no such fragment the result is empty, so a contains check fails with a message
        // instead of throwing.
        return java.util.Collections.emptyList();
    }

    /** The feed card showing the text. */
    private static View card(Activity screen, String text) {
        // Only cards that are laid out are children of the list, so a card scrolled out of view is
        // not found here.
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.feed_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.visibleTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // Fails the test naming the missing text, rather than returning null to the caller.
        throw new AssertionError("no card " + text);
    }

    /** Asks the server as Maria (another session) for a path with the JSON fields given. */
    private String askAsMaria(String path, String fields) throws Exception {
        // A second log-in made directly over HTTP, separate from the session the app holds.
        String login = host.post("/api/acesso/login/v1", "{\"login\":\"maria\",\"senha\":\"maria123\"}");
        // Takes the token value from the response; ".*" does not cross line breaks, so this only
        // works on a one-line response, and with no "token" field the whole response is kept
        // unchanged as the token. For example {"ok":1,"token":"abc"} gives abc.
        String token = login.replaceAll(".*\"token\":\"([^\"]*)\".*", "$1");
        // The fields are spliced in raw and must be JSON members without braces:
        // "\"idMensagem\":2" with token abc gives {"token":"abc","idMensagem":2}.
        return host.post(path, "{\"token\":\"" + token + "\"," + fields + "}");
    }

    /** Opens the feed item with this title and presses back to the feed. */
    private Activity openAndComeBack(Activity feed, String title) {
        // Tests call this after an action so the app passes through a details screen and back
        // before results are read.
        clickText(feed.getWindow().getDecorView(), title);
        host.settle();
        // back closes the details screen and returns the activity under it, the feed.
        return host.back();
    }

    /** The texts of one of the lists the feed's filter screen offers (Pendentes, Marcados, Arquivados). */
    private List<String> filterList(Activity feed, String list) {
        // Robolectric's shadow fires the toolbar's filter item directly, with no menu to open
        // first.
        shadowOf(feed).clickMenuItem(R.id.action_filter_support);
        // The first settle gives the filter screen to click in; the second, below, gives the list
        // that click opened.
        assertTrue(clickText(host.settle().getWindow().getDecorView(), list));
        return texts(host.settle());
    }

    @Test
    public void filterScreenSearchesTheServerForTheTypedText() {
        Activity feed = host.logIn("maria", "maria123");
        shadowOf(feed).clickMenuItem(R.id.action_filter_support);
        Activity filter = host.settle();

        View keyword = filter.findViewById(R.id.et_search_key_word);
        // The keyword field sits inside a row; the walk goes up from its parent to the first
        // clickable view, which is clicked before the text is typed.
        View row = (View) keyword.getParent();
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        ((TextView) keyword).setText("reuniao");
        // Applying the filter starts the search; settle then returns the screen with its results.
        filter.findViewById(R.id.btn_filter_apply).performClick();
        Activity screen = host.settle();

        List<String> texts = texts(screen);
        assertTrue(screen + " " + texts, screen instanceof FilteredListActivity && texts.contains("Reunião de pais e mestres"));
        // A title that does not contain the search text must not be listed.
        assertFalse(texts.toString(), texts.contains("Aula de ciências"));
    }

    @Test
    public void pendingAndMarkedListsShowTheirMessages() {
        Activity feed = host.logIn("maria", "maria123");
        shadowOf(feed).clickMenuItem(R.id.action_filter_support);
        Activity filter = host.settle();

        assertTrue(clickText(filter.getWindow().getDecorView(), "Pendentes"));
        List<String> pending = texts(host.settle());
        // Back returns to the same filter activity, so the filter variable can be clicked in
        // again.
        host.back();
        assertTrue(clickText(filter.getWindow().getDecorView(), "Marcados"));
        Activity markedList = host.settle();
        List<String> marked = texts(markedList);
        // Sessions are expired on the server only after the marked list has loaded, so only the
        // fetch for the tapped item meets the expired session.
        host.server.expireSessions("maria");
        assertTrue(clickText(markedList.getWindow().getDecorView(), "Feira de ciências aberta à comunidade"));
        host.settle();
        // Robolectric keeps the last dialog shown; this is taken before any other dialog can
        // replace it.
        android.app.Dialog error = org.robolectric.shadows.ShadowDialog.getLatestDialog();

        assertTrue(pending.toString(), pending.contains("Reunião de pais e mestres") && pending.contains("Dever de casa de matemática"));
        assertFalse(pending.toString(), pending.contains("Aula de ciências"));
        assertTrue(marked.toString(), marked.contains("Feira de ciências aberta à comunidade"));
        assertFalse(marked.toString(), marked.contains("Reunião de pais e mestres"));
        // The app must stay on the marked list, host.current() being the same activity, and
        // explain the failure in a dialog.
        assertTrue("a failed fetch of the tapped item is said", host.current() == markedList && error != null && error.isShowing()
                && AppHost.visibleTexts(error.getWindow().getDecorView()).toString().contains("Sua sessão expirou"));
    }

    @Test
    public void markingAnItemInItsDetailsPutsItInTheMarkedList() throws Exception {
        Activity feed = host.logIn("maria", "maria123");
        clickText(feed.getWindow().getDecorView(), "Aula de ciências");
        Activity details = host.settle();
        // Marks the item from its details screen; the server copy is read back below.
        assertTrue(clickText(details.getWindow().getDecorView(), "Marcar"));
        host.settle();
        feed = host.back();
        // Reads message 2 back through the separate session, after the app has gone back to the
        // feed.
        String stored = askAsMaria("/api/mensagem/ultimas-noticias/v5", "\"idMensagem\":2");
        feed = openAndComeBack(feed, "Festa junina");

        List<String> marked = filterList(feed, "Marcados");

        assertTrue(stored, stored.contains("\"isMarked\":true"));
        // The item already in the marked list must still be there next to the newly marked one.
        assertTrue(marked.toString(), marked.contains("Aula de ciências") && marked.contains("Feira de ciências aberta à comunidade"));
    }

    @Test
    public void likesSentTogetherReachTheServerInTheBackgroundAndAllLeaveTheLocalQueue() throws Exception {
        Activity feed = host.logIn("maria", "maria123");
        card(feed, "Aula de ciências").findViewById(R.id.feed_list_item_like_btn).performClick();
        // The two likes are sent in a row, with no settle in between, so both are queued at once.
        card(feed, "Reunião de pais e mestres").findViewById(R.id.feed_list_item_like_btn).performClick();
        host.settle();
        clickText(feed.getWindow().getDecorView(), "Festa junina");
        host.settle();
        host.back();

        // The like for message 2 must have reached the server after the detour through another
        // item.
        String stored = askAsMaria("/api/mensagem/ultimas-noticias/v5", "\"idMensagem\":2");
        assertTrue(stored, stored.contains("\"curtiu\":true"));
        // No like interaction may be left in the local Realm queue, proving every queued like was
        // sent and removed, not just one.
        assertTrue(io.realm.Realm.getDefaultInstance().where(InteractionRecord.class).equalTo("type", "CURTIDA_APP").findAll().isEmpty());
    }

    @Test
    public void aLikeThatCannotReachTheServerStaysInTheLocalQueue() throws Exception {
        Activity feed = host.logIn("maria", "maria123");
        // With the server stopped before the like, the attempt to send it cannot succeed.
        host.server.stop();
        card(feed, "Aula de ciências").findViewById(R.id.feed_list_item_like_btn).performClick();
        host.settle();
        clickText(feed.getWindow().getDecorView(), "Festa junina");
        host.settle();
        host.back();

        // The like that failed to send must still be in the local queue.
        assertFalse(io.realm.Realm.getDefaultInstance().where(InteractionRecord.class).equalTo("type", "CURTIDA_APP").findAll().isEmpty());
    }

    @Test
    public void awareAnswerIsStoredByTheServerAndShownOnReturn() throws Exception {
        Activity feed = host.logIn("maria", "maria123");
        clickText(feed.getWindow().getDecorView(), "Dever de casa de matemática");
        host.settle().findViewById(R.id.aware_button).performClick();
        host.settle();
        // The same item is opened again from the feed to see whether the answer is shown from what
        // was stored.
        feed = host.back();
        clickText(feed.getWindow().getDecorView(), "Dever de casa de matemática");
        Activity again = host.settle();

        // The server's status for message 3 must hold the answer "EC".
        assertTrue(askAsMaria("/api/comunicacao/BuscarStatusMensagem", "\"idMensagem\":3").contains("\"resposta\":\"EC\""));
        assertTrue(texts(again).toString(), texts(again).contains("Você está ciente"));
    }

    @Test
    public void hostedVideoOpensThePlayerAndYoutubeGoesOutAsAnIntent() {
        Activity feed = host.logIn("maria", "maria123");
        clickText(feed.getWindow().getDecorView(), "Apresentação de música");
        Activity details = host.settle();
        details.findViewById(R.id.detail_image).performClick();
        // Robolectric records the started intent without opening another app, so the details
        // screen stays in front for back.
        android.content.Intent youtube = shadowOf(details.getApplication()).getNextStartedActivity();
        feed = host.back();
        clickText(feed.getWindow().getDecorView(), "Vídeo do passeio");
        // For this item the same image click opens the in-app player instead of an outside intent.
        host.settle().findViewById(R.id.detail_image).performClick();
        Activity player = host.settle();

        // The intent must carry a vnd.youtube: link with exactly this video id.
        assertTrue(String.valueOf(youtube), youtube != null && "vnd.youtube:dQw4w9WgXcQ".equals(youtube.getDataString()));
        // The player is the first fragment of the generic single-fragment activity.
        assertTrue(player.toString(), player instanceof SimpleFragmentActivity
                && ((SimpleFragmentActivity) player).getSupportFragmentManager().getFragments().get(0) instanceof VideoPlayerFragment);
    }

    @Test
    public void pendenciesTabListsWhatAwaitsAnAnswerAndAnsweredItemsLeaveIt() {
        Activity screen = host.logIn("maria", "maria123");
        // openTab returns the activity showing the tab; the texts come from PendingFragment only,
        // since the other tabs stay laid out.
        List<String> before = fragmentTexts(host.openTab(screen, "Pendências"), PendingFragment.class);

        host.openTab(screen, "Notícias");
        // The item is opened from the news tab, then answered from its details screen.
        clickText(screen.getWindow().getDecorView(), "Dever de casa de matemática");
        host.settle().findViewById(R.id.aware_button).performClick();
        host.settle();
        List<String> after = fragmentTexts(host.back(), PendingFragment.class);

        assertTrue(before.toString(), before.contains("Reunião de pais e mestres") && before.contains("Dever de casa de matemática"));
        assertFalse(before.toString(), before.contains("Aula de ciências"));
        // Only the answered item leaves; the other pending item stays.
        assertTrue(after.toString(), after.contains("Reunião de pais e mestres") && !after.contains("Dever de casa de matemática"));
    }

    /** Ends a swipe on the card as the list's ItemTouchHelper does once the finger has left it. */
    private static void swipe(Activity screen, String text, int direction) throws Exception {
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.feed_recycler_view);
        // ItemTouchHelper attaches itself to the list as an item decoration, which is how it is
        // found here.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof androidx.recyclerview.widget.ItemTouchHelper) {
                // The callback is a private field of ItemTouchHelper, read by reflection, so this
                // depends on that field's name.
                java.lang.reflect.Field callback = androidx.recyclerview.widget.ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                ((androidx.recyclerview.widget.ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i)))
                        .onSwiped(list.getChildViewHolder(card(screen, text)), direction);
                return;
            }
        }
        // Fails when the feed has no swipe support attached at all.
        throw new AssertionError("no swipe on the feed");
    }

    @Test
    public void swipingACardLeftArchivesItOnTheServerAndInTheArchivedList() throws Exception {
        Activity feed = host.logIn("maria", "maria123");
        // A left swipe is the direction expected to archive.
        swipe(feed, "Aula de ciências", androidx.recyclerview.widget.ItemTouchHelper.LEFT);
        host.settle();
        feed = openAndComeBack(feed, "Festa junina");
        // The server is read between the two detours, after the swipe has had the first one to be
        // sent.
        String stored = askAsMaria("/api/mensagem/ultimas-noticias/v5", "\"idMensagem\":2");
        feed = openAndComeBack(feed, "Festa junina");

        List<String> filed = filterList(feed, "Arquivados");

        // Message 2 must be stored as archived on the server.
        assertTrue(stored, stored.contains("\"isFiled\":true"));
        assertTrue(filed.toString(), filed.contains("Aula de ciências"));
        // An item that was not swiped must not appear in the archived list.
        assertFalse(filed.toString(), filed.contains("Reunião de pais e mestres"));
    }

    @Test
    public void thePeriodRowOpensItsDateDialogAndTheRangeIsApplied() {
        Activity feed = host.logIn("maria", "maria123");
        shadowOf(feed).clickMenuItem(R.id.action_filter_support);
        Activity filter = host.settle();
        View row = filter.findViewById(R.id.tv_date_title);
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        host.settle();
        // Confirms whatever range the date dialog opens with, without changing the dates.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_date_confirm).performClick();
        host.settle();
        filter.findViewById(R.id.btn_filter_apply).performClick();
        List<String> found = texts(host.settle());

        // Both items must fall in that range and be listed.
        assertTrue(found.toString(), found.contains("Apresentação de música") && found.contains("Reunião de pais e mestres"));
    }

    @Test
    public void filterByTypeAndATextThatMatchesNothing() {
        Activity feed = host.logIn("maria", "maria123");
        shadowOf(feed).clickMenuItem(R.id.action_filter_support);
        Activity filter = host.settle();

        // Selects the video type on the filter screen before applying.
        assertTrue(clickText(filter.getWindow().getDecorView(), "Vídeo"));
        filter.findViewById(R.id.btn_filter_apply).performClick();
        List<String> videos = texts(host.settle());
        // Back returns to the same filter activity, reused for the text search.
        host.back();
        View keyword = filter.findViewById(R.id.et_search_key_word);
        View row = (View) keyword.getParent();
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        ((TextView) keyword).setText("nada parecido");
        filter.findViewById(R.id.btn_filter_apply).performClick();
        Activity nothing = host.settle();

        assertTrue(videos.toString(), videos.contains("Apresentação de música") && videos.contains("Vídeo do passeio"));
        assertFalse(videos.toString(), videos.contains("Reunião de pais e mestres"));
        // A text matching nothing must list no items and show the no-data view instead.
        assertFalse(texts(nothing).toString(), texts(nothing).contains("Apresentação de música"));
        assertTrue(nothing.findViewById(R.id.no_data_feed).getVisibility() == View.VISIBLE);
    }

    @Test
    public void answeringAnInvitationFromThePendenciesIsStoredAndLeavesTheList() throws Exception {
        Activity screen = host.logIn("maria", "maria123");
        host.openTab(screen, "Pendências");
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            // The click is made inside PendingFragment only, since the news tab, also laid out,
            // can show the same title.
            if (f instanceof PendingFragment) assertTrue(clickText(f.getView(), "Festa junina"));
        }
        Activity invitation = host.settle();
        // Answers yes to the invitation from its screen.
        invitation.findViewById(R.id.confirm_button_yes).performClick();
        host.settle();
        List<String> after = fragmentTexts(host.back(), PendingFragment.class);

        // The server's status for event 1 must hold the answer "S".
        assertTrue(askAsMaria("/api/agenda/BuscarStatusEvento", "\"idEvento\":1").contains("\"resposta\":\"S\""));
        assertFalse(after.toString(), after.contains("Festa junina"));
    }

    @Test
    public void answeringAnInvitationThatIsNotTheFirstPendingEventLeavesTheList() {
        Activity screen = host.logIn("maria", "maria123");
        host.openTab(screen, "Pendências");
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            // This event is not the first one pending, checking that removal does not depend on
            // the item's position.
            if (f instanceof PendingFragment) assertTrue(clickText(f.getView(), "Conversa com a professora"));
        }
        host.settle().findViewById(R.id.confirm_button_yes).performClick();
        host.settle();
        // The server is stopped before going back, so the list checked next comes from what the
        // app already holds.
        host.server.stop();
        List<String> after = fragmentTexts(host.back(), PendingFragment.class);

        // The other pending event stays; only the answered one is removed.
        assertTrue(after.toString(), after.contains("Festa junina") && !after.contains("Conversa com a professora"));
    }
}
