/*
 * Full-screen dialog that lists grade names and returns the one the user taps. The names arrive as
 * a string list in the arguments built by Companion.newInstance. A lazily created adapter reads
 * them on first use, and onCreateView shows them in a vertical RecyclerView. A tapped row reaches
 * onViewIndexSelected, which looks up the grade by index, passes it to the listener from
 * setGradeSelectedListener if one is set, and dismisses the dialog.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.chooseGrade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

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
    /**
     * Filled once in the static initializer with a single entry, the property reference paired
     * with the lazy adapter.
     */
    static final KProperty[] delegatedProperties;
    public static final ChooseGradeFragment.Companion Companion;
    /**
     * Creates the adapter on the first getAdapter call, so the grades are read from the arguments
     * at that moment and the same adapter serves any later view.
     */
    private final Lazy adapter$delegate;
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
            Intrinsics.throwUninitializedPropertyAccessException("mToolbar");
        }

        return toolbar;
    }

    @Override
    public String getScreenTitle() {
        // Falls back to an empty title when the fragment has no activity or the string lookup
        // yields null.
        androidx.fragment.app.FragmentActivity activity = this.getActivity();
        if (activity != null) {
            String title = activity.getString(R.string.filter_grade_selection_title);
            if (title != null) {
                return title;
            }
        }

        return "";
    }

    public final ChooseGradeAdapter getAdapter() {
        Lazy adapterDelegate = this.adapter$delegate;
        KProperty adapterProperty = delegatedProperties[0];
        return (ChooseGradeAdapter)adapterDelegate.getValue();
    }

    /**
     * Static accessor that lets the adapter factory in the constructor reach the private argument
     * reader.
     */
    public static final List gradesOf(ChooseGradeFragment fragment) {
        List grades = fragment.getGradesArgument();
        return grades;
    }

    private final void setupRecyclerView() {
        RecyclerView recyclerView;
        recyclerView = this.mRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
        }

        android.content.Context context = this.getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, 1,false);
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)layoutManager);
        recyclerView = this.mRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
        }

        // This first getAdapter call creates the adapter, so the arguments must already hold the
        // grades.
        recyclerView.setAdapter((RecyclerView.Adapter)this.getAdapter());
    }


    /**
     * Missing arguments or a missing list give a new empty list, so the picker then shows no rows
     * instead of failing.
     */
    private final List<String> getGradesArgument() {
        Bundle args = this.getArguments();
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
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.choose_grade_fragment, container, false);
        // Binding must come before toolbar and list setup, which read the bound fields.
        this.unbinder = ButterKnife.bind(this, view);
        this.setupToolbar();
        this.setupRecyclerView();
        return view;
    }

    @Override
    public void onViewIndexSelected(View view, int position) {
        // Dismisses even when no listener is set, so a tap always closes the picker.
        ChooseGradeContract.GradeSelectionListener listener = this.gradeSelectedListener;
        if (listener != null) {
            listener.onGradeSelected(this.getAdapter().getGrade(position));
        }

        this.dismiss();
    }

    public final void setGradeSelectedListener(ChooseGradeContract.GradeSelectionListener listener) {
        this.gradeSelectedListener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null-checked because the unbinder is only set in onCreateView.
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
        // Factory run by the lazy delegate; it passes this fragment to the adapter as its
        // ViewIndexListener.
        final class AdapterProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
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

        this.adapter$delegate = LazyKt.lazy((kotlin.jvm.functions.Function0)(new AdapterProvider()));
    }

    static {
        // Records a reference to the property named mAdapter with getter getMAdapter; getAdapter
        // is the only reader of this slot.
        KProperty adapterProperty = (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChooseGradeFragment.class), "mAdapter", "getMAdapter()Lbr/com/zalbenia/escolaemmovimento/nomeescola/presentation/ui/gpsTracker/chooseGrade/ChooseGradeAdapter;"));
        KProperty[] properties = new KProperty[]{adapterProperty};
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    public static final class Companion {
        public final ChooseGradeFragment newInstance(List<String> grades) {
            Intrinsics.checkParameterIsNotNull(grades, "grades");
            // The grades are copied into a new ArrayList because putStringArrayList needs an
            // ArrayList, so later changes to the caller's list do not reach the fragment.
            ChooseGradeFragment fragment = new ChooseGradeFragment();
            Bundle args = new Bundle();
            ArrayList gradesArray = new ArrayList();
            gradesArray.addAll(grades);
            args.putStringArrayList("EXTRAS_GRADES", gradesArray);
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }

        /**
         * Used by the static initializer; the argument is ignored.
         */
        public Companion(Object constructorMarker) {
            this();
        }
    }
}
