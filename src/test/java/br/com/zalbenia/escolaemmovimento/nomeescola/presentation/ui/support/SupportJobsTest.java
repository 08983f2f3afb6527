/*
 * Covers support requests for a guardian and for an attendant login. The flows are listing,
 * filtering and archiving requests, opening one to comment on, cancel or conclude it, and creating
 * a request for several students with an attachment. Each test logs in through its own AppHost,
 * reaches Atendimento from the last tab, and clicks views found by exact text. It then checks both
 * the screen and, through direct JSON posts with a fresh token, what the server stored. The
 * request list returned by openRequests is kept and measured and laid out by hand each time it is
 * read.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.AppHost;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.details.RequisitionDetailsActivity;

/** J51-J54 support requests. */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {

    /**
     * A new host is made before each test and closed after it.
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

    /** Logs in and opens "Atendimento" from the main screen's menus tab. */
    private RecyclerView openRequests(String login, String password) {
        Activity main = host.logIn(login, password);
        TabLayout tabs = main.findViewById(R.id.tab_layout_fragments);
        // Atendimento sits under the last tab, which is chosen by index.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        host.settle();
        // find matches the exact text, and click climbs to whatever handles the tap.
        click(find(main.getWindow().getDecorView(), "Atendimento"));
        Activity screen = host.settle();
        RecyclerView list = screen.findViewById(R.id.requisition_frag_recycler_view);
        // Laid out at 1080 by 1920 so its rows are bound. Tests keep this list and read it again
        // after other screens have been on top.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View find(View view, String text) {
        // Depth-first search that returns the first TextView whose whole text equals the given
        // one. contentEquals compares against any CharSequence, spanned or plain.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks a row the way a finger would: the nearest clickable ancestor, or the list item holding it. */
    private static void click(View view) {
        View v = view;
        while (v != null) {
            // A view whose parent is an AbsListView is a list row. The click goes to the list with
            // the row's position and id, so the list's item-click listener fires.
            if (v.getParent() instanceof AbsListView) {
                AbsListView listView = (AbsListView) v.getParent();
                int pos = listView.getPositionForView(v);
                listView.performItemClick(v, pos, listView.getItemIdAtPosition(pos));
                return;
            }
            // Otherwise the view itself, or the nearest ancestor that has a click listener, gets
            // the click.
            if (v.hasOnClickListeners()) { v.performClick(); return; }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        // Reached only after passing the root without finding a list or a listener.
        throw new AssertionError("nothing clickable around " + view);
    }

    /**
     * Searches only rows currently bound as children, so the list must have been laid out first.
     */
    private View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.visibleTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + AppHost.visibleTexts(list));
    }

    @Test
    public void j51RequestsListShowsTheGuardiansRequestsFromTheServer() {
        RecyclerView list = openRequests("maria", "maria123");

        List<String> texts = AppHost.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("Preciso de uma declaração de matrícula do Lucas."));
        assertTrue(texts.toString(), texts.contains("A Ana pode sair mais cedo na sexta?"));
    }

    @Test
    public void j53TappingARequestOpensItsDetails() {
        RecyclerView list = openRequests("maria", "maria123");

        click(row(list, "Preciso de uma declaração de matrícula do Lucas."));
        Activity details = host.settle();

        assertTrue(details.getClass().getName(), details instanceof RequisitionDetailsActivity);
        List<String> texts = AppHost.visibleTexts(details.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Em atendimento"));
        assertTrue(texts.toString(), texts.contains("Atendente: Carlos Lima"));

        // As the requester: open the answer box, type a comment and send it.
        details.findViewById(R.id.requester_options_btn_answer).performClick();
        ((EditText) details.findViewById(R.id.req_details_message_edt)).setText("Obrigada, aguardo.");
        details.findViewById(R.id.req_details_message_send_button).performClick();
        host.settle();
        texts = AppHost.visibleTexts(laidOut(details.findViewById(R.id.req_details_recycler_view)));
        // Each of the three comments appears exactly once, so sending does not duplicate the
        // comments already listed.
        for (String comment : new String[] {"Situação alterada para em atendimento.", "A declaração fica pronta em dois dias úteis.", "Obrigada, aguardo."}) {
            assertEquals(texts.toString(), 1, texts.stream().filter(comment::equals).count());
        }
        // After going back, the kept list must not show any request twice.
        host.back();
        assertEachRequestOnce(list);
    }

    /** The list shows each request a single time. */
    private void assertEachRequestOnce(RecyclerView list) {
        // Counts exact matches of each request text; each count must be 1.
        List<String> texts = AppHost.visibleTexts(laidOut(list));
        for (String request : new String[] {"Preciso de uma declaração de matrícula do Lucas.", "A Ana pode sair mais cedo na sexta?"}) {
            assertEquals(texts.toString(), 1, texts.stream().filter(request::equals).count());
        }
    }

    private View onScreen(String text) {
        // Looks in whichever activity is currently on top.
        return find(host.current().getWindow().getDecorView(), text);
    }

    /** Lays the list out again after its screen came back to the front. */
    private RecyclerView laidOut(RecyclerView list) {
        // A height of 4000 pixels binds more rows than the 1920 used in openRequests.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Logs in on the server directly (another client) and returns its token. */
    private String token(String login, String password) throws Exception {
        String answer = host.post("/api/acesso/login/v1", "{\"login\":\"" + login + "\",\"senha\":\"" + password + "\"}");
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonArray("conteudo").get(0).getAsJsonObject().get("token").getAsString();
    }

    @Test
    public void j52CreatingARequestForTwoStudentsStoresOneRequestPerStudentWithTheAttachment() throws Exception {
        RecyclerView list = openRequests("maria", "maria123");

        // The floating button starts a new request: channel first, then students, then save
        // returns to the description form.
        host.current().findViewById(R.id.main_fab).performClick();
        host.settle();
        click(onScreen("Coordenação"));
        host.settle();
        // Two students are chosen; the server must then hold one request per student.
        click(onScreen("Lucas Souza"));
        click(onScreen("Ana Souza"));
        host.settle();
        shadowOf(host.current()).clickMenuItem(R.id.action_save);
        host.settle();
        ((EditText) host.current().findViewById(R.id.create_requisition_description)).setText("Pedido de histórico escolar.");
        java.io.File file = new java.io.File(host.current().getCacheDir(), "historico.txt");
        // The attachment text is written as UTF-8 and read back from each stored request's URL.
        java.nio.file.Files.write(file.toPath(), "Histórico 2026".getBytes("UTF-8"));
        Activity create = host.current();
        // create is kept in a local variable, so the lambda acts on the creation form even if
        // another activity is on top when it runs.
        host.pickFile(create, () -> shadowOf(create).clickMenuItem(R.id.action_add_file), file);
        shadowOf(host.current()).clickMenuItem(R.id.action_send_message);
        Activity back = host.settle();

        JsonObject stored = JsonParser.parseString(host.post("/api/atendimento/solicitacao/recuperar-solicitacoes/v1",
                "{\"token\":\"" + token("maria", "maria123") + "\"}")).getAsJsonObject();
        List<String> students = new java.util.ArrayList<>();
        // Collects only requests with the new description. Each must be on the Coordenação channel
        // and serve its attachment's text.
        for (JsonElement r : stored.getAsJsonArray("solicitacoes")) {
            JsonObject request = r.getAsJsonObject();
            if ("Pedido de histórico escolar.".equals(request.get("descricao").getAsString())) {
                assertEquals("Coordenação", request.getAsJsonObject("canal").get("nome").getAsString());
                students.add(request.getAsJsonObject("cliente").get("nome").getAsString());
                try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(request.get("urlAnexo").getAsString()).openStream(), "UTF-8")) {
                    assertEquals("Histórico 2026", in.useDelimiter("\\A").next());
                }
            }
        }
        // Exactly two requests, in the same order as the students were picked.
        assertEquals(java.util.Arrays.asList("Lucas Souza", "Ana Souza"), students);

        // Finds the stack entry holding the activity shown after sending, and pauses and resumes
        // it. The kept list must then show both new requests.
        host.stack.get(host.stack.indexOf(host.stack.stream().filter(c -> c.get() == back).findFirst().get())).pause().resume();
        host.settle();
        List<String> texts = AppHost.visibleTexts(laidOut(list));
        assertEquals(texts.toString(), 2, texts.stream().filter("Pedido de histórico escolar."::equals).count());
    }

    @Test
    public void theStudentsToChooseComeBackWhenTheScreenIsRecreated() {
        openRequests("maria", "maria123");
        host.current().findViewById(R.id.main_fab).performClick();
        host.settle();
        click(onScreen("Coordenação"));
        host.settle();
        // Recreates the student choice screen after a channel was picked; both students must still
        // be listed.
        host.stack.get(host.stack.size() - 1).recreate();
        host.settle();

        assertTrue(onScreen("Lucas Souza") != null && onScreen("Ana Souza") != null);
    }

    @Test
    public void j54CancellingAWaitingRequestIsRecordedByTheServerAndTheLabelFollows() throws Exception {
        // Creates a request on the server before the app opens, so the list loads it among the
        // others.
        String token = token("maria", "maria123");
        host.post("/api/atendimento/solicitacao/criar-solicitacao/v1",
                "{\"token\":\"" + token + "\",\"idCanal\":1,\"idCliente\":\"101\",\"descricao\":\"Posso trocar o Lucas de turma?\"}");
        RecyclerView list = openRequests("maria", "maria123");

        click(row(list, "Posso trocar o Lucas de turma?"));
        Activity details = host.settle();
        // Cancel asks for confirmation, and the positive button of the latest dialog confirms it.
        details.findViewById(R.id.requester_options_btn_cancel).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();

        List<String> texts = AppHost.visibleTexts(details.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(details.getString(R.string.req_cancelled)));
        JsonObject stored = JsonParser.parseString(host.post("/api/atendimento/solicitacao/recuperar-solicitacoes/v1",
                "{\"token\":\"" + token + "\"}")).getAsJsonObject();
        boolean cancelled = false;
        for (JsonElement r : stored.getAsJsonArray("solicitacoes")) {
            JsonObject request = r.getAsJsonObject();
            if ("Posso trocar o Lucas de turma?".equals(request.get("descricao").getAsString())) {
                // If several requests match, the flag takes the status of the last one.
                cancelled = "CANCELADA".equals(request.get("status").getAsString());
            }
        }
        assertTrue(stored.toString(), cancelled);
    }

    /** Picks an option of the list dialog on screen. */
    private void choose(int position) {
        android.widget.ListView options = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The row view comes from the adapter and the id from the list for the same position, as a
        // real tap would supply.
        options.performItemClick(options.getAdapter().getView(position, null, options), position, options.getItemIdAtPosition(position));
        host.settle();
    }

    /** Drags a row sideways with a finger, as a swipe does. */
    private void swipe(RecyclerView list, View row) {
        // Every event shares one down time. Ten moves go from x 900 down to x 100 in 80-pixel
        // steps, 10 ms apart, at the row's vertical middle, and the up event comes at 110 ms.
        long t = android.os.SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 900, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, 900 - i * 80, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 110, android.view.MotionEvent.ACTION_UP, 100, y, 0));
        host.settle();
    }

    @Test
    public void j51StatusFilterAndArchiveSwipe() {
        RecyclerView list = openRequests("maria", "maria123");

        shadowOf(host.current()).clickMenuItem(R.id.action_filter_support);
        host.settle();
        choose(1); // Concluídas
        List<String> texts = AppHost.visibleTexts(laidOut(list));
        assertTrue(texts.toString(), texts.contains("A Ana pode sair mais cedo na sexta?"));
        assertTrue(texts.toString(), !texts.contains("Preciso de uma declaração de matrícula do Lucas."));

        swipe(list, row(list, "A Ana pode sair mais cedo na sexta?"));
        // Right after the swipe the list shows only the archived notice and its undo action.
        assertEquals(java.util.Arrays.asList("Arquivada", "Desfazer"), AppHost.visibleTexts(laidOut(list)));
        host.stack.get(host.stack.size() - 1).pause().resume(); // the user leaves the screen and comes back
        host.settle();
        shadowOf(host.current()).clickMenuItem(R.id.action_filter_support);
        host.settle();
        choose(4); // Arquivadas
        // Under the archived filter, the swiped request shows again.
        texts = AppHost.visibleTexts(laidOut(list));
        assertTrue(texts.toString(), texts.contains("A Ana pode sair mais cedo na sexta?"));
    }

    @Test
    public void aRequestWithoutTextIsNotSent() throws Exception {
        openRequests("maria", "maria123");
        host.current().findViewById(R.id.main_fab).performClick();
        host.settle();
        click(onScreen("Coordenação"));
        host.settle();
        // Only a student is chosen, and no description is ever typed.
        click(onScreen("Lucas Souza"));
        host.settle();
        shadowOf(host.current()).clickMenuItem(R.id.action_save);
        host.settle();

        shadowOf(host.current()).clickMenuItem(R.id.action_send_message);
        Activity screen = host.settle();

        // The app stays on the creation screen and shows the empty-message error.
        assertTrue(screen.getClass().getName(), screen instanceof br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.addSupport.CreateSupportActivity);
        assertEquals(screen.getString(R.string.error_empty_message), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        JsonObject stored = JsonParser.parseString(host.post("/api/atendimento/solicitacao/recuperar-solicitacoes/v1",
                "{\"token\":\"" + token("maria", "maria123") + "\"}")).getAsJsonObject();
        // The server still lists two requests for this login, so the refused send added none.
        assertEquals(2, stored.getAsJsonArray("solicitacoes").size());
    }

    @Test
    public void j54TheAttendantConcludesARequestWithAStandardAnswer() throws Exception {
        RecyclerView list = openRequests("carlos", "carlos123");

        click(row(list, "Preciso de uma declaração de matrícula do Lucas."));
        Activity details = host.settle();
        // As the attendant, starting attendance opens a list dialog of answers.
        details.findViewById(R.id.attendant_options_init_attendance).performClick();
        host.settle();
        choose(1); // below the open-answer header: the first standard answer
        // Sending the chosen answer opens a second list dialog with the closing options.
        details.findViewById(R.id.req_details_message_send_button).performClick();
        host.settle();
        choose(0); // Concluir atendimento

        List<String> texts = AppHost.visibleTexts(details.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(details.getString(R.string.req_completed)));
        // Reads request id 1 back from the server, which must now be CONCLUIDA.
        JsonObject stored = JsonParser.parseString(host.post("/api/atendimento/solicitacao/recuperar-solicitacao/v1",
                "{\"token\":\"" + token("carlos", "carlos123") + "\",\"id\":1}")).getAsJsonObject();
        assertEquals(stored.toString(), "CONCLUIDA", stored.getAsJsonObject("solicitacao").get("status").getAsString());
        String comments = host.post("/api/atendimento/solicitacao/recuperar-comentarios/v1",
                "{\"token\":\"" + token("carlos", "carlos123") + "\",\"idSolicitacao\":1}");
        // The standard answer's text must be stored among the request's comments.
        assertTrue(comments, comments.contains("Recebemos sua solicitação e retornaremos em breve."));
        host.back();
        assertEachRequestOnce(list);
    }
}
