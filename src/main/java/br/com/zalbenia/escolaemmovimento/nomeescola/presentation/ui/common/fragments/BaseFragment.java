/*
 * Base fragment that talks to its host activity through the BaseView interface, shows and hides a
 * progress dialog through that host, and keeps an RxJava CompositeDisposable that is disposed on
 * every pause and rebuilt lazily on the next access. onAttach must run before showProgress or
 * onListScrolled, because the host is cast and stored there, and onDetach clears it again. The
 * session manager and current user are fetched lazily and cached. The rest is plain flags, getters
 * and empty hooks that subclasses override.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.BaseView;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.base.ProgressDialogFragment;

public class BaseFragment extends Fragment implements DialogInterface.OnCancelListener {

    /**
     * Host activity saved in onAttach; the same object is also kept as listener.
     */
    protected Activity activity;
    /**
     * Host cast to BaseView in onAttach and set to null in onDetach; every dialog, scroll and
     * status call goes through it.
     */
    protected BaseView listener;
    /**
     * Progress dialog currently shown by showProgress; null means none is tracked, so the next
     * showProgress(true, ...) creates one.
     */
    protected ProgressDialogFragment dialog;
    protected io.reactivex.disposables.CompositeDisposable disposables;
    private String title;
    /**
     * First visible list position from the previous scroll event, compared with the current one to
     * tell the scroll direction.
     */
    private int lastFirstVisible = 0;
    private boolean dialogOpen = false;
    private boolean initialized = false;
    private boolean stateFlag = false;
    private boolean locked = false;
    private boolean active = false;
    private boolean animated = false;
    private boolean loggedIn = false;
    private boolean detailed = false;
    private boolean empty = false;
    /**
     * Starts at -1 and is returned as is by getRequestCode.
     */
    private int requestCode = -1;
    private boolean refreshing = false;
    private User user;
    private SessionManager sessionManager;

    @Override
    public void onPause() {
        super.onPause();
        // A disposed CompositeDisposable cannot take new subscriptions, so getDisposables creates
        // a fresh one on its next call.
        getDisposables().dispose();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view starts with no tracked dialog, so a stale reference cannot block showProgress
        // from showing a new one.
        dialog = null;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        try {
            // The host must implement BaseView; otherwise a ClassCastException is thrown with the
            // host's name in its message.
            listener = (BaseView) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "must implement interface FragmentsActionListener.");
        }
    }

    /* Métodos Utilitários para pegar informações ou eventos */
    public void onTouchEvent(MotionEvent event) {
    }

    /* Seta uma transição */
    protected void setTransitionEnabled(View view, int transitionType, boolean enable) {
        // Only ViewGroups that already have a LayoutTransition are changed; any other view, or
        // null, is ignored.
        if (view != null && view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (viewGroup.getLayoutTransition() == null) {
                return;
            }

            if (enable) {
                viewGroup.getLayoutTransition().enableTransitionType(transitionType);
            } else {
                viewGroup.getLayoutTransition().disableTransitionType(transitionType);
            }
        }
    }

    /* Método para tratar o scroll da listView */
    protected void onListScrolled(ListView listView) {
        // Runs only below Lollipop. Example: last position 3, now 5 gives setFlags(false, true);
        // now 2 gives setFlags(true, true); an equal position calls nothing, and the stored
        // position is updated in every case.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            int currentVisible = listView.getFirstVisiblePosition();
            // Verifica scroll PRA BAIXO
            if (currentVisible > lastFirstVisible) {
                listener.setFlags(false, true);
            }

            // Verifica srcoll PRA CIMA
            else if (currentVisible < lastFirstVisible) {
                listener.setFlags(true, true);
            }

            lastFirstVisible = currentVisible;
        }
    }

    public void setLoading(boolean displayLoading, boolean cancelable, int messageResId) {
        if(isUnavailable()){
            return;
        }
        
        // Zero or negative ids fall back to the default sending message; setLoading2 relies on
        // this by passing 0.
        if(messageResId <= 0){
            messageResId = R.string.post_message_sending;
        }
        
        showProgress(displayLoading, cancelable, getString(messageResId));
    }
    
    public void showProgress(boolean displayLoading, boolean cancelable, String message){
        if(isUnavailable()){
            return;
        }
        
        // The tag comes from the runtime subclass name, so a subclass named FooFragment uses
        // "FooFragmentDIALOG_MESSAGE", and each fragment dismisses only its own dialog.
        String tag = this.getClass().getSimpleName()+"DIALOG_MESSAGE";

        // A second show request while a dialog is tracked does nothing, so dialogs never stack. A
        // hide request dismisses by tag even when no dialog is tracked.
        if (dialog == null && displayLoading) {
            dialog = ProgressDialogFragment.newInstance(message, cancelable);
            // Cancelling the dialog calls onCancel here, which clears the field so the next show
            // request works.
            dialog.setCancelListener(this);

            listener.showFragmentDialog(dialog, tag);
        }else if (!displayLoading){
            listener.dismissDialog(tag);
            dialog = null;
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isEmpty2() {
        return empty;
    }


    public boolean allowsBack() {
        return true;
    }

    /**
     * True while the fragment is detached, hidden, being removed, or has no activity or context;
     * dialog calls return early in that state.
     */
    protected Boolean isUnavailable(){
        return isDetached() ||
            isHidden() || isRemoving() ||
                getActivity() == null || getContext() == null;
    }

    // Componente fornecido pela BaseActivity
    protected AppComponent getToolbarHelper() {
        // Assumes the host is a BaseActivity; returns null before attach or after detach.
        if (getActivity() != null) {
            return ((BaseActivity) getActivity()).getAppComponent();
        }
        return null;
    }

    public void onPreSetup() {
    }

    public void onPostSetup() {
    }

    public boolean hasNavigation() {
        return true;
    }


    public void onEnter() {
    }

    /* Retorna a lista de subscrições */
    public io.reactivex.disposables.CompositeDisposable getDisposables() {
        // Creates the container on first use and again after onPause has disposed it.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }

        return disposables;
    }

    public SessionManager getSessionManager() {
        if (sessionManager == null) {
            sessionManager = SessionManager.getInstance(getActivity());
        }

        return sessionManager;
    }

    /* Getters */
    public String getTitle() {
        return title;
    }

    public Integer getDefaultId() {
        return -1;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public boolean isAnimated() {
        return animated;
    }

    public boolean isDetailed() {
        return detailed;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public User getUser() {
        // A user that is found stays cached. While the session has none, each call returns a new
        // empty User that is not cached, so a later login is still picked up.
        if (user == null) {
            user = getSessionManager().getCurrentUser();
        }

        return user != null ? user : new User();
    }


    public boolean isDialogOpen() {
        return dialogOpen;
    }


    /* Método que retorna se o ponto está dentro da view na tela */
    protected boolean isPointInView(View clickView, int x, int y) {
        // The drawing rect is in the view's own coordinates and is shifted by its screen position,
        // so x and y must be screen coordinates. Example: a 50x40 view at (100,200) covers
        // (100,200)-(150,240), which contains (120,210).
        Rect viewRect = new Rect();
        int[] viewLocation = new int[2];
        clickView.getDrawingRect(viewRect);
        clickView.getLocationOnScreen(viewLocation);

        viewRect.offset(viewLocation[0], viewLocation[1]);
        return viewRect.contains(x, y);
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public boolean isMultiSelectEnabled() {
        return false;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    // Ganch para exeutar uma função
    public void onResumeHook() {
    }

    // Ganch para exeutar uma função
    public void onMenuItemSelected(MenuItem item) {
    }

    // Recebe uma mensagem
    public void onMessage(String message) {
    }

    protected void showMessageRes(int stringRes) {
        String message = getResources().getString(stringRes);
        showToast2(message);
    }

    public void setTitle2(String title) {
        this.title = title;
    }


    protected void showToast2(String message) {
        // Null or empty messages show no toast.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void setDialogOpen(boolean dialogOpen) {
        this.dialogOpen = dialogOpen;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setLoading2(boolean active) {
        // Non-cancelable, with the default message.
        setLoading(active, false, 0);
    }


    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Only the field is cleared; dismissing the dialog is left to the dialog itself.
        dialog = null;
    }
}
