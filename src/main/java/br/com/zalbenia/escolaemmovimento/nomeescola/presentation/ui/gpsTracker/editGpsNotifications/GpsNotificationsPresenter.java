/*
 * Runs the screen that edits GPS notifications. It holds a list of notifications and answers the
 * list's count and item lookups. It also makes two server calls: one sets the GPS modal and one
 * cancels a single notification. UI updates reach the view only between attachView and detachView,
 * and every callback checks the view first, so results that arrive after detachView change nothing
 * on screen. Cancelling changes the shared list in place and then tells the view which row was
 * removed.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.AvisosRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.NotificationContent;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.PresenterHolder;

import java.util.ArrayList;
import java.util.List;

public final class GpsNotificationsPresenter extends PresenterHolder
        implements EditGpsNotificationsContract.Presenter {

    private final User user;
    /**
     * Backs getItemCount and getItem. A successful cancel removes entries, so later positions
     * shift down by one.
     */
    private final ArrayList<GpsNotification> notifications;
    private final GpsTrackerService gpsTrackerService;
    /**
     * This is null before attachView and after detachView, which is why every UI call below is
     * guarded.
     */
    private EditGpsNotificationsContract.View view;

    public GpsNotificationsPresenter(User mUser,
                                     ArrayList<GpsNotification> mGpsNotifications,
                                     GpsTrackerService mGpsTrackerService) {

        user = mUser;
        notifications = mGpsNotifications;
        gpsTrackerService = mGpsTrackerService;
    }

    @Override
    public void detachView() {
        super.detachView();

        // Clearing the view lets requests that are still running finish without touching a view
        // that has gone away.
        view = null;
    }

    @Override
    public User getUser() {
        return user;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public GpsNotification getItem(int position) {
        return notifications.get(position);
    }

    @Override
    public void attachView(EditGpsNotificationsContract.View view) {
        this.view = view;
        if (this.view != null) {
            this.view.showLoading(false);
        }

        boolean multipleModals = false;
        for (GpsNotification notification : notifications) {
            if (notification.entrance.multipleModals) {
                multipleModals = true;
            }
        }
        if (view != null) {
            view.setMultipleModals(multipleModals);
        }
    }

    @Override
    public void loadModal(final String modal) {
        if (view != null) {
            view.showLoading(true);
        }
        getPresenter().add(gpsTrackerService.setGpsModal(modal, new Callback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (view != null) {
                    view.showLoading(false);
                }

                if (view != null) {
                    view.setModal(modal);
                }

            }

            @Override
            public void onError(Exception e) {
                if (view != null) {
                    view.showLoading(false);
                }

                if (view != null) {
                    view.showError(e);
                }

            }
        }));
    }

    @Override
    public void cancelNotification(final int position) {
        if (view != null) {
            view.showLoading(true);
        }

        GpsNotification notification =  getItem(position);
        List<Integer> ids = new ArrayList<Integer>();
        ids.add(notification.getId());
        AvisosRequest request = new AvisosRequest(ids, "CANCELAR");

        getPresenter().add(gpsTrackerService.sendStatusUpdate(request, new Callback<NotificationContent>() {
            @Override
            public void onSuccess(NotificationContent o) {
                // The position is checked again because the list may have shrunk while the call
                // ran. For example, with a size of 2, if a cancel at 0 finishes first, a later
                // success for position 1 removes and notifies nothing.
                if (position < notifications.size()) {
                    notifications.remove(position);
                    if (view != null) {
                        view.notifyItemRemoved(position);
                    }
                }
                if (view != null) {
                    view.showLoading(false);
                }
                // This runs after any removal, so cancelling the last remaining row leads straight
                // to the empty state.
                if (notifications.size() == 0) {
                    if (view != null) {
                        view.showEmpty();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                if (view != null) {
                    view.showLoading(false);
                }

                if (view != null) {
                    view.showError(e);
                }

            }
        }));
    }
}
