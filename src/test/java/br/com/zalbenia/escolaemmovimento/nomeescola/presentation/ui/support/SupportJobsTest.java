package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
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
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.details.RequisitionDetailsActivity;

/** J51-J54 support requests. */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {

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
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        host.settle();
        click(find(main.getWindow().getDecorView(), "Atendimento"));
        Activity screen = host.settle();
        RecyclerView list = screen.findViewById(R.id.requisition_frag_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View find(View view, String text) {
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
            if (v.getParent() instanceof AbsListView) {
                AbsListView listView = (AbsListView) v.getParent();
                int pos = listView.getPositionForView(v);
                listView.performItemClick(v, pos, listView.getItemIdAtPosition(pos));
                return;
            }
            if (v.hasOnClickListeners()) { v.performClick(); return; }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        throw new AssertionError("nothing clickable around " + view);
    }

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
    }
}
