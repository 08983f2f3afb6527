/*
 * Drives the agenda screens against a fresh AppHost server on a 411x1600dp screen, covering the
 * month list, event details with invitation answers and message marks, adding, editing and
 * deleting events, and offline events synced later. Checks read the visible texts of screens and
 * ask the server directly as a separate login of the same user, so they see what the server stored
 * rather than the app's cache. Connectivity returning is simulated by calling the current screen's
 * own receiver through reflection, followed by a settle.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.AppHost;

/** J29 calendar, J30 event details, J31 add/edit/delete event. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp")
public class CalendarJobsTest {

    private AppHost host;

    @Before
    public void startServer() { host = new AppHost(); }

    @After
    public void stopServer() { host.close(); }

    /**
     * Returns the screen that is current after logging in and opening the Agenda tab.
     */
    private Activity openAgendaAs(String login, String password) {
        return host.openTab(host.logIn(login, password), "Agenda");
    }

    @Test
    public void agendaTabShowsTheMonthsEventsFromTheServer() {
        Activity screen = openAgendaAs("maria", "maria123");

        List<String> texts = AppHost.visibleTexts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Conversa com a professora"));
    }

    @Test
    public void eventDetailsComeFromTheServerAndTheInvitationAnswerIsStored() throws Exception {
        Activity calendar = openAgendaAs("maria", "maria123");
        // Today at 19:00 local time; seconds and milliseconds keep their current values. The end
        // is 1800000 ms, i.e. 30 minutes later, and both times are sent as strings of epoch
        // millis.
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.set(java.util.Calendar.HOUR_OF_DAY, 19);
        at.set(java.util.Calendar.MINUTE, 0);
        // Carlos edits event 6 on the server first, so the details screen must show "Sala 7" from
        // the server and not "Sala 5".
        ask("carlos", "carlos123", "/api/Agenda/EditarEvento", "\"idEvento\":6,\"titulo\":\"Conversa com a professora\",\"local\":\"Sala 7\",\"idTipoEvento\":\"3\","
                + "\"dataInicial\":\"" + at.getTimeInMillis() + "\",\"dataFinal\":\"" + (at.getTimeInMillis() + 1800000) + "\"");

        Activity screen = tapEvent(calendar, "Conversa com a professora");
        List<String> texts = AppHost.visibleTexts(screen.getWindow().getDecorView());
        // Read before answering, because the assertions come after the screen has been left.
        int markShown = screen.findViewById(R.id.feed_list_item_marker_btn).getVisibility();
        // Answering yes is checked below through the server's stored answer "S".
        screen.findViewById(R.id.confirm_button_yes).performClick();
        host.settle();
        // an event with a message (the feed's "Festa junina" names event 1) marks that message, not the one with the event's id
        host.back();
        Activity party = tapEvent(host.openTab(calendar, "Notícias"), "Festa junina");
        party.findViewById(R.id.feed_list_item_marker_btn).performClick();
        host.settle();
        host.back();

        assertTrue(texts.toString(), texts.contains("Sala 7") && !texts.contains("Sala 5"));
        String answer = ask("maria", "maria123", "/api/agenda/BuscarStatusEvento", "\"idEvento\":6");
        assertTrue(answer, answer.contains("\"resposta\":\"S\""));
        assertEquals("no message of its own to mark", View.GONE, markShown);
        // After the mark on the Festa junina screen, message 6 must be marked and message 1 must
        // not.
        assertTrue(ask("maria", "maria123", "/api/mensagem/ultimas-noticias/v5", "\"idMensagem\":6").contains("\"isMarked\":true"));
        assertTrue(ask("maria", "maria123", "/api/mensagem/ultimas-noticias/v5", "\"idMensagem\":1").contains("\"isMarked\":false"));
    }

    @Test
    public void newEventIsKeptLocallyThenSentByTheBackgroundServiceWhenTheConnectionReturns() throws Exception {
        Activity calendar = openAgendaAs("carlos", "carlos123");
        calendar.findViewById(R.id.main_fab).performClick();
        Activity form = host.settle();
        ((android.widget.TextView) form.findViewById(R.id.add_event_edit_text_title)).setText("Plantão de dúvidas");
        // Saved with only a title, so the event is kept locally first.
        form.findViewById(R.id.action_bar_button_save_event).performClick();
        Activity back = host.settle();
        List<String> local = AppHost.visibleTexts(back.getWindow().getDecorView());
        // The server does not have the event yet, while the screen already shows it.
        String before = ask("carlos", "carlos123", "/api/Agenda/RecuperarAgenda", "\"dataInicio\":\"\"");

        // Simulates connectivity returning on whatever screen is current, which sends the pending
        // event.
        connectionReturns(host.current());
        String after = ask("carlos", "carlos123", "/api/Agenda/RecuperarAgenda", "\"dataInicio\":\"\"");
        List<String> synced = AppHost.visibleTexts(back.getWindow().getDecorView());

        assertTrue(local.toString(), local.contains("Plantão de dúvidas"));
        assertTrue(before, !before.contains("Plantão de dúvidas"));
        assertTrue(after, after.contains("Plantão de dúvidas"));
        // The local row and the synced row must not both show: exactly one copy of the title is
        // visible.
        assertEquals(synced.toString(), 1, java.util.Collections.frequency(synced, "Plantão de dúvidas"));
    }

    @Test
    public void aLocalEventDeletedBeforeTheConnectionReturnsStillLetsTheSyncFinish() throws Exception {
        Activity calendar = openAgendaAs("carlos", "carlos123");
        // Two events are created locally, and the first is deleted before any sync happens.
        for (String title : new String[] {"Plantão cancelado", "Plantão de dúvidas"}) {
            calendar.findViewById(R.id.main_fab).performClick();
            Activity form = host.settle();
            ((android.widget.TextView) form.findViewById(R.id.add_event_edit_text_title)).setText(title);
            form.findViewById(R.id.action_bar_button_save_event).performClick();
            host.settle();
        }
        tapEvent(calendar, "Plantão cancelado").findViewById(R.id.add_event_buttom_delete).performClick();
        android.app.Dialog question = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The delete confirmation is answered only if a dialog is showing.
        if (question != null && question.isShowing()) {
            findText(question.getWindow().getDecorView(), calendar.getString(R.string.dialog_message_yes)).performClick();
        }
        host.settle();

        connectionReturns(host.current());
        String after = ask("carlos", "carlos123", "/api/Agenda/RecuperarAgenda", "\"dataInicio\":\"\"");

        // Only the surviving event reaches the server, and an updateCalendar broadcast must have
        // been sent during the sync.
        assertTrue(after, after.contains("Plantão de dúvidas") && !after.contains("Plantão cancelado"));
        assertTrue(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(sent -> "com.escolaemmovimento.updateCalendar".equals(sent.getAction())));
    }

    @Test
    public void ownEventIsEditedThenDeletedOnTheServer() throws Exception {
        Activity calendar = openAgendaAs("carlos", "carlos123");
        // Carlos's own event opens in the edit form; the server's copy is checked after each save.
        Activity form = tapEvent(calendar, "Conversa com a professora");
        ((android.widget.TextView) form.findViewById(R.id.add_event_edit_text_title)).setText("Conversa com a família");
        form.findViewById(R.id.action_bar_button_save_event).performClick();
        host.settle();
        String edited = ask("carlos", "carlos123", "/api/agenda/BuscarDetalhesEvento", "\"idEvento\":6");

        form = tapEvent(calendar, "Conversa com a família");
        form.findViewById(R.id.add_event_buttom_delete).performClick();
        android.app.Dialog question = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The delete needs the yes button of the confirmation dialog.
        findText(question.getWindow().getDecorView(), form.getString(R.string.dialog_message_yes)).performClick();
        host.settle();
        String deleted = ask("carlos", "carlos123", "/api/agenda/BuscarDetalhesEvento", "\"idEvento\":6");

        assertTrue(edited, edited.contains("\"titulo\":\"Conversa com a família\""));
        // After the delete, the server answers "Evento não encontrado" for event 6, and the
        // calendar no longer lists the new title.
        assertTrue(deleted, deleted.contains("Evento não encontrado"));
        assertTrue(AppHost.visibleTexts(calendar.getWindow().getDecorView()).toString(),
                !AppHost.visibleTexts(calendar.getWindow().getDecorView()).contains("Conversa com a família"));
    }

    @Test
    public void eventWithoutTitleIsRefusedAndTheFormStaysOpen() {
        Activity calendar = openAgendaAs("carlos", "carlos123");
        calendar.findViewById(R.id.main_fab).performClick();
        Activity form = host.settle();
        // Saving with no title shows the add_event_fulfill_information toast and leaves the form
        // open and current.
        form.findViewById(R.id.action_bar_button_save_event).performClick();
        host.settle();

        assertEquals(form.getString(R.string.add_event_fulfill_information), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing() && host.current() == form);
    }

    /** The system tells the screen's connectivity receiver that the connection is back. */
    private void connectionReturns(Activity screen) throws Exception {
        // Reads BaseActivity's private connectivityReceiver and calls its onReceive directly with
        // a bare CONNECTIVITY_ACTION intent, so only this screen's receiver reacts. The screen
        // must be a BaseActivity.
        java.lang.reflect.Field field = br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivity.class.getDeclaredField("connectivityReceiver");
        field.setAccessible(true);
        ((android.content.BroadcastReceiver) field.get(screen)).onReceive(screen, new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        host.settle();
    }

    /** Taps the calendar row showing the title; returns the screen it opens. */
    private Activity tapEvent(Activity calendar, String title) {
        View row = findText(calendar.getWindow().getDecorView(), title);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        return host.settle();
    }

    /** Calls the server as another session of that user would. */
    private String ask(String login, String password, String path, String fields) throws Exception {
        // Each call logs in again and pulls the token out of the reply.
        String answer = host.post("/api/acesso/login/v1", "{\"login\":\"" + login + "\",\"senha\":\"" + password + "\"}");
        String token = answer.replaceAll(".*\"token\":\"([^\"]*)\".*", "$1");
        // fields is pasted in raw after the token, so it must be bare JSON members. E.g.
        // "\"idEvento\":6" gives {"token":"…","idEvento":6}.
        return host.post(path, "{\"token\":\"" + token + "\"," + fields + "}");
    }

    private static View findText(View view, String text) {
        // Depth-first search for the first TextView whose text equals the given text exactly;
        // visibility is not checked.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
