package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.AppHost;

/** J32 conversation list, J33 conversation messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class ChatJobsTest {

    private AppHost host;

    @Before
    public void startServer() { host = new AppHost(); }

    @After
    public void stopServer() { host.close(); }

    private Activity openChatsAs(String login, String password) {
        return host.openTab(host.logIn(login, password), "Conversas");
    }

    /** Each row of the conversation list, as the texts it shows. */
    private static List<List<String>> rows(Activity screen) {
        // Only rows attached to the RecyclerView count. The tall screen qualifier keeps every row
        // laid out.
        RecyclerView list = screen.findViewById(R.id.conversations_recycler_view);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(AppHost.visibleTexts(list.getChildAt(i)));
        return rows;
    }

    @Test
    public void chatTabListsTheServersConversationsWithUnreadCountsAndSearchesThem() {
        Activity screen = openChatsAs("maria", "maria123");

        List<List<String>> rows = rows(screen);
        assertEquals(rows.toString(), 2, rows.size());
        // Rows come in the server's order: the group first with 3 unread, then the two-person
        // conversation with 1.
        assertTrue(rows.toString(), rows.get(0).contains("5º Ano A – Famílias") && rows.get(0).contains("3"));
        assertTrue(rows.toString(), rows.get(1).contains("Maria Souza e Carlos Lima") && rows.get(1).contains("1"));

        // Opening and leaving each conversation marks it read. Afterwards the list still has both
        // rows and the tab badge is hidden.
        for (int i = 0; i < 2; i++) { // reads both conversations
            ((RecyclerView) screen.findViewById(R.id.conversations_recycler_view)).getChildAt(i).performClick();
            host.settle();
            host.back();
        }
        rows = rows(screen);
        assertEquals(rows.toString(), 2, rows.size());
        com.google.android.material.tabs.TabLayout tabs = screen.findViewById(R.id.tab_layout_fragments);
        assertEquals("Conversas", String.valueOf(tabs.getTabAt(tabs.getSelectedTabPosition()).getText()));
        assertEquals(android.view.View.GONE, tabs.getTabAt(tabs.getSelectedTabPosition()).getCustomView().findViewById(R.id.navigation_badge_rl).getVisibility());

        shadowOf(screen).clickMenuItem(R.id.action_search);
        ((TextView) screen.findViewById(R.id.action_bar_search_edit_text)).setText("carlos");
        host.settle();

        rows = rows(screen);
        assertEquals(rows.toString(), 1, rows.size());
        assertTrue(rows.toString(), rows.get(0).contains("Maria Souza e Carlos Lima"));
    }

    @Test
    public void conversationShowsItsMessagesAndASentOneIsStoredAndShown() throws Exception {
        Activity list = openChatsAs("maria", "maria123");
        RecyclerView rows = list.findViewById(R.id.conversations_recycler_view);
        // Row 1 is the conversation with Carlos, which is idConversa 2 on the server.
        rows.getChildAt(1).performClick();
        Activity chat = host.settle();
        List<String> before = AppHost.visibleTexts(chat.getWindow().getDecorView());

        ((TextView) chat.findViewById(R.id.chat_message_edit_text)).setText("Obrigada, professor!");
        chat.findViewById(R.id.chat_send_button).performClick();
        host.settle();
        List<String> after = AppHost.visibleTexts(chat.getWindow().getDecorView());

        assertTrue(before.toString(), before.contains("Olá, Maria. A Ana está indo muito bem em matemática.")
                && before.contains("Que ótimo, obrigada pelo retorno!"));
        assertTrue(after.toString(), after.contains("Obrigada, professor!"));
        String carlos = ask("carlos", "carlos123", "/api/conversa/recuperar-mensagens/v1", "\"idConversa\":2");
        assertTrue(carlos, carlos.contains("Obrigada, professor!"));
    }

    @Test
    public void messageInAModeratedGroupAwaitsTheApproversDecision() throws Exception {
        Activity list = openChatsAs("maria", "maria123");
        ((RecyclerView) list.findViewById(R.id.conversations_recycler_view)).getChildAt(0).performClick();
        Activity chat = host.settle();
        ((TextView) chat.findViewById(R.id.chat_message_edit_text)).setText("Alguém viu meu guarda-chuva?");
        chat.findViewById(R.id.chat_send_button).performClick();
        host.settle();

        List<String> thread = AppHost.visibleTexts(chat.getWindow().getDecorView());
        int sent = thread.indexOf("Alguém viu meu guarda-chuva?");
        // In visibleTexts order, the line right after the sent text must be the two-digit date,
        // the time and "· AGUARDANDO_APROVACAO". Reordering the bubble's views breaks this.
        assertTrue(thread.toString(), sent >= 0 && thread.get(sent + 1).matches("\\d\\d/\\d\\d \\d\\d:\\d\\d · AGUARDANDO_APROVACAO"));
        String approver = ask("carlos", "carlos123", "/api/conversa/recuperar-conversas/v1", "\"timestamp\":\"\"");
        // Once this message is in, the approver sees 2 messages awaiting approval.
        assertTrue(approver, approver.contains("\"totalMensagensAguardandoAprovacao\":2"));
    }

    /** Calls the server as another session of that user would. */
    private String ask(String login, String password, String path, String fields) throws Exception {
        String answer = host.post("/api/acesso/login/v1", "{\"login\":\"" + login + "\",\"senha\":\"" + password + "\"}");
        // The greedy .* keeps the last token. An answer without one is used whole.
        String token = answer.replaceAll(".*\"token\":\"([^\"]*)\".*", "$1");
        return host.post(path, "{\"token\":\"" + token + "\"," + fields + "}");
    }
}
