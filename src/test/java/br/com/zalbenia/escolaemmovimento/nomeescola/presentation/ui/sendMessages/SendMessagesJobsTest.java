package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.AppHost;

/** J47-J50 compose and send messages as the seeded teacher. */
@RunWith(RobolectricTestRunner.class)
public class SendMessagesJobsTest {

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
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private Activity click(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        layout(root);
        View item = withText(root, text);
        if (item == null) throw new AssertionError("no " + text + " in " + AppHost.visibleTexts(root));
        while (!item.isClickable() && item.getParent() instanceof View) item = (View) item.getParent();
        item.performClick();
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
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        host.settle();
        Activity write = click(main, "Escrever");
        return click(write, entry);
    }

    @Test
    public void j50SentListShowsTheTeachersMessages() {
        Activity screen = openWriteEntry("Minhas mensagens");
        RecyclerView list = screen.findViewById(R.id.messages_posted_recycler_view);
        assertTrue(list != null);
        layout(list);
        List<String> texts = AppHost.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("Aula de ciências"));
        assertTrue(texts.toString(), texts.contains("Dever de casa de matemática"));
    }
}
