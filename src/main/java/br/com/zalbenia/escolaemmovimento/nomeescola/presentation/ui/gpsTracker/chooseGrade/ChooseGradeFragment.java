package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.chooseGrade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b_2;
import b.c_2;
import b.d.b.g_2;
import b.d.b.h;
import b.d.b.k;
import b.d.b.l;
import b.f.e_2;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.FullScreenDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ChooseGradeFragment extends FullScreenDialogFragment implements ViewIndexListener {
    static final e_2[] delegatedProperties;
    public static final ChooseGradeFragment.Companion Companion;
    private final b_2 adapter$delegate;
    private HashMap viewCache;
    private ChooseGradeContract.GradeSelectionListener gradeSelectedListener;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    private Unbinder unbinder;

    @Override
    public Toolbar getToolbar() {
        Toolbar toolbar = this.mToolbar;
        if (toolbar == null) {
            g_2.b("mToolbar");
        }

        return toolbar;
    }

    @Override
    public String getScreenTitle() {
        androidx.f.a.e_2 activity = this.q();
        if (activity != null) {
            String title = activity.getString(R.string.filter_grade_selection_title);
            if (title != null) {
                return title;
            }
        }

        return "";
    }

    public final ChooseGradeAdapter getAdapter() {
        b_2 adapterDelegate = this.adapter$delegate;
        e_2 adapterProperty = delegatedProperties[0];
        return (ChooseGradeAdapter)adapterDelegate.a();
    }

    public static final List gradesOf(ChooseGradeFragment fragment) {
        List grades = fragment.getGradesArgument();
        return grades;
    }

    private final void setupRecyclerView() {
        RecyclerView recyclerView;
        recyclerView = this.mRecyclerView;
        if (recyclerView == null) {
            g_2.b("mRecyclerView");
        }

        android.content.Context context = this.o();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, 1,false);
        recyclerView.setLayoutManager((RecyclerView.i)layoutManager);
        recyclerView = this.mRecyclerView;
        if (recyclerView == null) {
            g_2.b("mRecyclerView");
        }

        recyclerView.setAdapter((RecyclerView.a_2)this.getAdapter());
    }


    private final List<String> getGradesArgument() {
        Bundle args = this.m();
        ArrayList grades;
        if (args != null) {
            grades = args.getStringArrayList("EXTRAS_GRADES");
            if (grades != null) {
                return (List)grades;
            }
        }

        grades = new ArrayList();
        return (List)grades;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        g_2.b(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.choose_grade_fragment, container, false);
        this.unbinder = ButterKnife.a(this, view);
        this.setupToolbar();
        this.setupRecyclerView();
        return view;
    }

    @Override
    public void onViewIndexSelected(View view, int position) {
        ChooseGradeContract.GradeSelectionListener listener = this.gradeSelectedListener;
        if (listener != null) {
            listener.onGradeSelected(this.getAdapter().getGrade(position));
        }

        this.a();
    }

    public final void setGradeSelectedListener(ChooseGradeContract.GradeSelectionListener listener) {
        this.gradeSelectedListener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Unbinder currentUnbinder = this.unbinder;
        if (currentUnbinder != null) {
            currentUnbinder.unbind();
        }

        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public ChooseGradeFragment() {
        final class AdapterProvider extends h implements b.d.a.a_2 {
            @Override
            public Object a() {
                return this.createAdapter();
            }

            public final ChooseGradeAdapter createAdapter() {
                ChooseGradeFragment fragment = ChooseGradeFragment.this;
                List grades = ChooseGradeFragment.gradesOf(ChooseGradeFragment.this);
                return new ChooseGradeAdapter(grades, (ViewIndexListener)fragment);
            }

            AdapterProvider() {
                super(0);
            }
        }

        this.adapter$delegate = c_2.a((b.d.a.a_2)(new AdapterProvider()));
    }

    static {
        e_2 adapterProperty = (e_2) l.a(new k(l.a(ChooseGradeFragment.class), "mAdapter", "getMAdapter()Lbr/com/zalbenia/escolaemmovimento/nomeescola/presentation/ui/gpsTracker/chooseGrade/ChooseGradeAdapter;"));
        e_2[] properties = new e_2[]{adapterProperty};
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    public static final class Companion {
        public final ChooseGradeFragment newInstance(List<String> grades) {
            g_2.b(grades, "grades");
            ChooseGradeFragment fragment = new ChooseGradeFragment();
            Bundle args = new Bundle();
            ArrayList gradesArray = new ArrayList();
            gradesArray.addAll(grades);
            args.putStringArrayList("EXTRAS_GRADES", gradesArray);
            fragment.g(args);
            return fragment;
        }

        private Companion() {
        }

        public Companion(b.d.b.e_2 constructorMarker) {
            this();
        }
    }
}
