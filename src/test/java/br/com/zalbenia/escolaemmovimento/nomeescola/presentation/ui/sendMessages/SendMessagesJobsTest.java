/*
 * Covers the teacher's compose-and-send flows end to end. Tests log in through AppHost, reach
 * screens by clicking menu entries by text, fill the compose screen and its receiver and
 * configuration screens, and press toolbar actions. Results are then checked on screen and also by
 * posting straight to the server's JSON endpoints with fresh login tokens. The host runs no
 * frames, so the helpers measure and lay out views at 1080 by 1920 before each lookup and after
 * each settle; a RecyclerView binds no rows until it is laid out. Inside each test the steps
 * follow the app's screens: receivers, then title and body, then attachment or configuration, then
 * send.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TimePicker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.AppHost;

/** J47-J50 compose and send messages as the seeded teacher. */
@RunWith(RobolectricTestRunner.class)
public class SendMessagesJobsTest {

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

    /**
     * Measures at exactly 1080 by 1920 pixels and places the view at the origin. Without this,
     * list rows are never bound and text lookups find nothing.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private Activity click(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        // The screen is laid out before the search, so rows inside its lists already exist.
        layout(root);
        View item = AppHost.viewWithText(root, text);
        if (item == null) throw new AssertionError("no " + text + " in " + AppHost.visibleTexts(root));
        while (!item.isClickable() && item.getParent() instanceof View) item = (View) item.getParent();
        item.performClick();
        // The next screen is laid out, settled and laid out again. Content posted during the first
        // layout is thus bound before the caller searches it.
        Activity next = host.settle();
        layout(next.getWindow().getDecorView());
        host.settle();
        layout(next.getWindow().getDecorView());
        return next;
    }

    /** Logs in as the teacher, opens the menu's "Escrever" and picks one of its entries. */
    private Activity openWriteEntry(String entry) {
        Activity main = host.logIn("carlos", "carlos123");
        TabLayout tabs = main.findViewById(R.id.tab_layout_fragments);
        // The menu holding Escrever sits under the last tab, which is chosen by index rather than
        // by title.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        host.settle();
        Activity write = click(main, "Escrever");
        // The first click opened the write menu; this second click opens the given entry inside
        // it.
        return click(write, entry);
    }

    @Test
    public void j50SentListShowsTheTeachersMessages() {
        Activity screen = openWriteEntry("Minhas mensagens");
        RecyclerView list = screen.findViewById(R.id.messages_posted_recycler_view);
        assertTrue(list != null);
        // Lays out only the list, so its rows are bound before their texts are read.
        layout(list);
        List<String> texts = AppHost.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("Aula de ciências"));
        assertTrue(texts.toString(), texts.contains("Dever de casa de matemática"));
    }

    /** Lays out the screen's lists as a frame would (the host does not run frames). */
    private static void frame(Activity screen) {
        layout(screen.getWindow().getDecorView());
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Screens without a list under this id get only their decor view laid out.
        if (list != null) layout(list);
    }

    /** Presses a toolbar action of the screen. */
    private Activity action(Activity screen, int id) {
        // Clicks the item through the Robolectric shadow, which reaches the activity's options
        // handling without a real toolbar.
        shadowOf(screen).clickMenuItem(id);
        Activity next = host.settle();
        frame(next);
        return next;
    }

    private Activity openCompose() {
        Activity compose = openWriteEntry("Enviar comunicado");
        frame(compose);
        return compose;
    }

    /** On the compose screen: "+" next to the receivers, then the given type and entries, then save. */
    private void chooseReceivers(Activity compose, String type, String... names) {
        // The "+" button opens the receiver screen. It is laid out and settled before the type is
        // clicked, so the type rows exist.
        compose.findViewById(R.id.add_students_button).performClick();
        Activity screen = host.settle();
        layout(screen.getWindow().getDecorView());
        host.settle();
        screen = click(screen, type);
        // Names are clicked in order on the same screen. For example, j48 clicks a class and then
        // two students inside it.
        for (String name : names) click(screen, name);
        action(screen, R.id.action_save);
        // Saving returns to compose, which is laid out again so the receivers field shows the
        // choice.
        frame(compose);
    }

    /**
     * setText skips the keyboard, but any text watchers on the fields still fire.
     */
    private static void type(Activity compose, String title, String body) {
        ((TextView) compose.findViewById(R.id.post_message_title)).setText(title);
        ((TextView) compose.findViewById(R.id.post_message_body)).setText(body);
    }

    /** The system's document picker answers the app's request with the given file. */
    private void pickFile(Activity compose, File file) throws Exception {
        // Hands the host both the click that asks the app for a file and the file itself. The app
        // then receives that file as the picker's answer.
        host.pickFile(compose, () -> shadowOf(compose).clickMenuItem(R.id.action_add_file), file);
        frame(compose);
    }

    private String token(String login, String password) throws Exception {
        JsonObject answer = JsonParser.parseString(host.post("/api/acesso/login/v1", "{\"login\":\"" + login + "\",\"senha\":\"" + password + "\"}")).getAsJsonObject();
        // The token is read from the first element of the answer's conteudo array.
        return answer.getAsJsonArray("conteudo").get(0).getAsJsonObject().get("token").getAsString();
    }

    /** The message of the given title in a feed or sent-list answer of the server, or null. */
    private JsonObject message(String path, String token, String title) throws Exception {
        // Asks for type 1 messages. A feed answer lists them under feed and a sent list under
        // mensagens, so one helper serves both endpoints.
        JsonObject answer = JsonParser.parseString(host.post(path, "{\"token\":\"" + token + "\",\"tipo\":1}")).getAsJsonObject();
        JsonArray list = answer.has("feed") ? answer.getAsJsonArray("feed") : answer.getAsJsonArray("mensagens");
        for (JsonElement m : list) {
            // Compares the summary field exactly and returns the first hit, so with two messages
            // of the same title the earlier one is returned.
            if (title.equals(m.getAsJsonObject().get("sumario").getAsString())) return m.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void j47SendsAMessageWithAnAttachment() throws Exception {
        Activity compose = openCompose();
        chooseReceivers(compose, "Turma", "5º Ano A");
        assertTrue(AppHost.visibleTexts(compose.getWindow().getDecorView()).contains("5º Ano A"));
        type(compose, "Reunião de pais", "Sexta às 19h no auditório.");
        // The attachment is written as UTF-8 in the app's cache dir, so its text can be compared
        // once it has been uploaded.
        File file = new File(compose.getCacheDir(), "pauta.txt");
        Files.write(file.toPath(), "Pauta da reunião".getBytes("UTF-8"));
        pickFile(compose, file);
        assertTrue(AppHost.visibleTexts(compose.getWindow().getDecorView()).contains("pauta.txt"));

        // Sending closes compose and leaves the write menu on top, as the next asserts check.
        Activity after = action(compose, R.id.action_send_message);

        assertEquals("Mensagem enviada com sucesso.", ShadowToast.getTextOfLatestToast());
        assertTrue(compose.isFinishing());
        assertTrue(AppHost.visibleTexts(after.getWindow().getDecorView()).contains("Enviar comunicado"));
        // compose is finishing but its views are still reachable, and its title field has been
        // cleared to an empty string.
        frame(compose);
        assertEquals("", ((TextView) compose.findViewById(R.id.post_message_title)).getText().toString());
        JsonObject sent = message("/api/mensagem/recuperar-enviadas", token("carlos", "carlos123"), "Reunião de pais");
        assertEquals("Sexta às 19h no auditório.", sent.get("corpoMensagem").getAsString());
        // The stored file URL ends with the picked file's name, and reading it back over HTTP must
        // give the same text.
        String url = sent.getAsJsonArray("arquivos").get(0).getAsJsonObject().get("url").getAsString();
        assertTrue(url, url.endsWith("/pauta.txt"));
        // The \A delimiter makes next() return the whole stream in one piece.
        try (java.util.Scanner in = new java.util.Scanner(new URL(url).openStream(), "UTF-8")) {
            assertEquals("Pauta da reunião", in.useDelimiter("\\A").next());
        }
        // The message must reach the guardian tied to student 101, and must not reach the third
        // login's feed.
        JsonObject received = message("/api/mensagem/ultimas-noticias/v5", token("maria", "maria123"), "Reunião de pais");
        assertNotNull("not in the guardian's feed", received);
        assertEquals("101", received.get("idAluno").getAsString());
        assertNull(message("/api/mensagem/ultimas-noticias/v5", token("joao", "joao123"), "Reunião de pais"));
    }

    @Test
    public void j48ChoosesStudentsAndEditsTheList() throws Exception {
        Activity compose = openCompose();
        // Under the student type a class is opened first, then two of its students are chosen. The
        // receivers field joins the names with a comma and a space.
        chooseReceivers(compose, "Aluno", "5º Ano A", "Lucas Souza", "Bruno Alves");
        TextView to = compose.findViewById(R.id.post_message_to_edit);
        assertEquals("Lucas Souza, Bruno Alves", to.getText().toString());

        // Tapping the receivers field opens a list of the chosen students, where clicking a
        // student removes them.
        to.performClick();
        Activity edit = host.settle();
        frame(edit);
        List<String> listed = AppHost.visibleTexts(edit.findViewById(R.id.recycler_view));
        assertTrue(listed.toString(), listed.contains("Lucas Souza") && listed.contains("Bruno Alves"));
        click(edit, "Bruno Alves");
        action(edit, R.id.action_save);
        frame(compose);
        assertEquals("Lucas Souza", to.getText().toString());

        type(compose, "Ensaio do coral", "Ensaio na quinta.");
        action(compose, R.id.action_send_message);
        // After the edit the message still reaches student 101's guardian, so removing one student
        // did not drop the other.
        JsonObject received = message("/api/mensagem/ultimas-noticias/v5", token("maria", "maria123"), "Ensaio do coral");
        assertEquals("101", received.get("idAluno").getAsString());
    }

    /** The compose screen's toolbar "Configurar mensagem", then one of the two options it offers. */
    private Activity configure(Activity compose, int option) {
        // Opens the configuration menu, then the given option button opens its own screen, which
        // is laid out before it is returned.
        action(compose, R.id.action_config_message);
        compose.findViewById(option).performClick();
        Activity config = host.settle();
        frame(config);
        return config;
    }

    /** The view of the dialog on top of the screen. */
    private static View dialog() {
        // Only the latest dialog is used. It is laid out so its pickers and buttons can be found.
        View view = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layout(view);
        return view;
    }

    @Test
    public void j49CarriesAnswerTypeDeadlineAndSchedule() throws Exception {
        Activity compose = openCompose();
        chooseReceivers(compose, "Turma", "5º Ano A");
        type(compose, "Passeio ao museu", "Autorizam a ida do aluno?");

        Activity answers = configure(compose, R.id.config_post_message_answer_btn);
        click(answers, "Tipo de resposta");
        ListView options = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        layout(options);
        assertTrue(AppHost.visibleTexts(options).toString(), AppHost.visibleTexts(options).get(0).equals("Sim ou não"));
        // Chooses the first option, whose text was checked just above.
        options.performItemClick(options.getChildAt(0), 0, 0);
        // Runs 200 ms of main-looper time, so delayed work from the dialog click is done before
        // settling.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        host.settle();
        frame(answers);
        assertTrue(AppHost.visibleTexts(answers.getWindow().getDecorView()).contains("Sim ou não"));
        // Sets a three-day deadline. With the send scheduled two days ahead, the expiry lands five
        // days from today, as checked at the end.
        click(answers, "3 dias");
        action(answers, R.id.action_save);

        Activity schedule = configure(compose, R.id.config_post_message_schedule_btn);
        // The scheduled day is two days after the device's current date.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 2);
        click(schedule, "Personalizado");
        ((DatePicker) dialog().findViewById(R.id.set_date_picker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // dialog() is fetched again for each step, so it always refers to the latest dialog.
        dialog().findViewById(R.id.set_date_ok_button).performClick();
        host.settle();
        click(schedule, "Data e hora");
        TimePicker clock = dialog().findViewById(R.id.set_clock_time_picker);
        // 8 and 30 on the 24-hour clock come back from the server as T08:30:00.
        clock.setHour(8);
        clock.setMinute(30);
        dialog().findViewById(R.id.set_clock_ok_button).performClick();
        host.settle();
        action(schedule, R.id.action_save);

        action(compose, R.id.action_send_message);
        JsonObject sent = message("/api/mensagem/recuperar-enviadas", token("carlos", "carlos123"), "Passeio ao museu");
        // Builds the expected send time as the chosen day in yyyy-MM-dd form with the fixed time
        // appended. For example, two days ahead at 08:30 gives that date plus "T08:30:00".
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
        assertEquals(date + "T08:30:00", sent.get("data").getAsString());
        // The yes-or-no answer type is stored as SN.
        assertEquals("SN", sent.get("possiveisRespostas").getAsString());
        // Three days after the send day; only the date prefix of the expiry is compared.
        day.add(Calendar.DATE, 3);
        assertTrue(sent.get("dataExpiracao").getAsString(), sent.get("dataExpiracao").getAsString().startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime())));
    }

    @Test
    public void theReceiverTypesAndTheStudentsOfAClassComeBackWhenTheScreenIsRecreated() {
        Activity compose = openCompose();
        compose.findViewById(R.id.add_students_button).performClick();
        host.settle();
        // Recreates the receiver screen, as the system does on a configuration change, before
        // anything has been chosen.
        host.stack.get(host.stack.size() - 1).recreate();
        Activity screen = host.settle();
        layout(screen.getWindow().getDecorView());
        List<String> types = AppHost.visibleTexts(screen.getWindow().getDecorView());
        // Opens the student type and then the class, then recreates the screen again. The class's
        // students must still show afterwards.
        screen = click(click(screen, "Aluno"), "5º Ano A");
        host.stack.get(host.stack.size() - 1).recreate();
        screen = host.settle();
        // Lays out, settles and lays out again, so rows loaded after recreation are bound.
        frame(screen);
        host.settle();
        frame(screen);

        List<String> students = AppHost.visibleTexts(screen.getWindow().getDecorView());
        // The types were read after the first recreation and the students after the second.
        assertTrue(types.toString(), types.contains("Turma") && types.contains("Aluno"));
        assertTrue(students.toString(), students.contains("Lucas Souza") && students.contains("Bruno Alves"));
    }

    @Test
    public void sendNeedsReceiversTitleAndText() throws Exception {
        Activity compose = openCompose();
        // First attempt has a title and body but no receivers.
        type(compose, "Sem destinatários", "Texto.");
        action(compose, R.id.action_send_message);
        assertEquals("Preencha todos os campos.", ShadowToast.getTextOfLatestToast());

        // Second attempt has receivers but an empty body.
        chooseReceivers(compose, "Turma", "3º Ano B");
        type(compose, "Sem texto", "");
        // Clears the recorded toasts, so the second check cannot pass on the first toast.
        ShadowToast.reset();
        action(compose, R.id.action_send_message);
        assertEquals("Preencha todos os campos.", ShadowToast.getTextOfLatestToast());
        // A refused send leaves compose open.
        assertTrue(!compose.isFinishing());
        String token = token("carlos", "carlos123");
        // Neither refused message reached the teacher's sent list on the server.
        assertNull(message("/api/mensagem/recuperar-enviadas", token, "Sem destinatários"));
        assertNull(message("/api/mensagem/recuperar-enviadas", token, "Sem texto"));
    }
}
