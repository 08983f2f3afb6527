/*
 * Shows two choices, permanent or temporary permission, and opens the permission document screen
 * with the chosen one. In onCreateView, ButterKnife binds the icons and containers, and taps on
 * the containers are routed to OnClickPerm or OnClickTemp. Dagger then fills in the presenter, and
 * onStart attaches this fragment to it. Each click handler sets the permanent flag before calling
 * openPermissionDocument, because that method reads the flag into the launch arguments.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.navigation.ActivityLauncher;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.details.NewPermissionDetailsFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.b.NewPermissionComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.b.NewPermissionModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.document.NewPermissionDocumentFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.HashMap;

public final class NewPermissionFragment
        extends BaseFragment
        implements
        NewPermissionContract.View {
    
    /**
     * FACTORY and Companion refer to the same Factory instance, so callers may use either name.
     */
    public static final Factory FACTORY = new Factory();
    public static final Factory Companion = FACTORY;
    
    /**
     * Set by injectDependencies in onCreateView, so onStart relies on onCreateView having run
     * first.
     */
    public NewPermissionContract.Presenter presenter;
    @BindView(R.id.permission_type_perm_container)
    public RelativeLayout mPermContainer;
    @BindView(R.id.permission_type_perm_icon)
    public ImageView mPermIcon;
    @BindView(R.id.permission_type_temp_container)
    public RelativeLayout mTempContainer;
    @BindView(R.id.permission_type_temp_icon)
    public ImageView mTempIcon;
    private HashMap viewCache;
    // true when the permanent permission type was chosen, false for a temporary one
    private boolean permanent;
    
    private Unbinder unbinder;
    
    /**
     * Builds the component with getToolbarHelper() as its app component and a new
     * NewPermissionModule, then injects this fragment, which sets presenter.
     */
    private void injectDependencies() {
        NewPermissionComponent.builder()
                .appComponent(getToolbarHelper())
                .newPermissionModule(new NewPermissionModule())
                .build().inject(this);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.permission_new_type, container, false);
        // Binding must come before the icon and container fields are used below; they stay null
        // until ButterKnife assigns them from the inflated view.
        unbinder = ButterKnife.bind(this, view);
        injectDependencies();
        ImageView imageView = mPermIcon;
        // Tints each drawable black before setting it, so both type icons share one colour.
        imageView.setImageDrawable(ImageUtils.getTintedDrawable(R.drawable.ic_authorization_perm, R.color.black, getContext()));
        ImageView imageView2 = mTempIcon;
        imageView2.setImageDrawable(ImageUtils.getTintedDrawable(R.drawable.ic_authorization_temp, R.color.black, getContext()));
        RelativeLayout relativeLayout = mPermContainer;
        relativeLayout.setClickable(true);
        RelativeLayout relativeLayout2 = mTempContainer;
        relativeLayout2.setClickable(true);
        return view;
    }
    
    @OnClick(R.id.permission_type_perm_container)
    public final void OnClickPerm() {
        permanent = true;
        openPermissionDocument();
    }
    
    public void openPermissionDocument() {
        Bundle args = NewPermissionDocumentFragment.FACTORY.createBundle();
        // Stores the choice in the bundle built by NewPermissionDocumentFragment, under the key
        // that NewPermissionDetailsFragment exposes: true after OnClickPerm, false after
        // OnClickTemp.
        args.putBoolean(NewPermissionDetailsFragment.Companion.getPermanentExtraKey(), permanent);
        // Launches the menu activity for the NEW_PERMISSION_DOCUMENT item with these arguments;
        // the two trailing booleans are passed through to ActivityLauncher.
        ActivityLauncher.openMenuActivityWithFlags((Activity) getActivity(), new MenuItem("NEW_PERMISSION_DOCUMENT"), args, false, true);
    }
    
    @OnClick(R.id.permission_type_temp_container)
    public final void OnClickTemp() {
        permanent = false;
        openPermissionDocument();
    }
    
    @Override
    public void onStart() {
        super.onStart();
        NewPermissionContract.Presenter presenter = this.presenter;
        // Hands this fragment to the presenter on every start; if injection has not set presenter,
        // this line throws a NullPointerException.
        presenter.attachView(this);
    }
    
    public void clearViewCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
    
    /**
     * Creates new fragments and empty argument bundles; the private constructor limits it to the
     * single instance held in FACTORY.
     */
    public static final class Factory {
        private Factory() {
        }
    
        public final NewPermissionFragment newInstance() {
            return new NewPermissionFragment();
        }
        
        public final Bundle createArguments() {
            return new Bundle();
        }
    }
}
