/*
 * Screen for writing a support requisition for a delivery channel and sending it, optionally as a
 * reply to a feed entry. Once the channel and entry are restored from the arguments, Dagger
 * injects the support presenter, the adapter and the file presenter, using a SupportModule built
 * from the user, channel and entry. Presenters and a local broadcast receiver are attached in
 * onResume and released in onPause. They are attached again before activity and permission results
 * are handled. Sending runs from the send menu item to the presenter, then to sendRequisition,
 * which starts SendRequisitionIntentService; the service's result comes back as a broadcast passed
 * to presenter.onSendResult.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.addSupport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.SendRequisitionIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.interactions.FeedInteractions;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Attachment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.FileData;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.images.cropImage.CropImageActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import javax.inject.Inject;

import org.parceler.Parcels;

import permissions.dispatcher.PermissionRequest;

public class CreateSupportFragment extends BaseFragment implements SearchFilesContract.FileSearchListener,
                                                                    SupportContract.SupportView {

    private Unbinder unbinder;
    private DeliverChannel deliverChannel;
    private FeedEntry feedEntry;

    private BroadcastReceiver receiver;

    /**
     * Sets the fields for the first creation and the arguments so a recreated fragment can restore
     * them in onCreateView.
     */
    public static CreateSupportFragment newInstance(DeliverChannel deliverChannel, FeedEntry feedEntry) {
        CreateSupportFragment fragment = new CreateSupportFragment();
        fragment.setFeedEntry(feedEntry);
        fragment.setDeliverChannel(deliverChannel);
        fragment.setArguments(arguments(deliverChannel, feedEntry));
        return fragment;
    }

    /** The channel and feed entry as arguments, so that a recreated screen gets them back. */
    static Bundle arguments(DeliverChannel deliverChannel, FeedEntry feedEntry) {
        // These keys are read back in onCreateView of both this fragment and
        // ChooseSupportClientFragment.
        Bundle arguments = new Bundle();
        arguments.putParcelable("EXTRA_DELIVER_CHANNEL", Parcels.wrap(DeliverChannel.class, deliverChannel));
        arguments.putParcelable("EXTRA_FEED_ENTRY", Parcels.wrap(FeedEntry.class, feedEntry));
        return arguments;
    }

    @BindView(R.id.create_requisition_recycler_view)
    public RecyclerView mRecyclerView;

    @Inject
    public SupportContract.SupportPresenter presenter;

    @Inject
    public CreateSupportAdapter adapter;

    @Inject
    public SearchFilesContract.FileSearchPresenter filePresenter;

    private String getMessageText(){
        // The message text lives in the row at adapter position 0. The method returns null when
        // that row is not laid out or holds another holder type.
        RecyclerView.ViewHolder holder = this.mRecyclerView.findViewHolderForAdapterPosition(0);
        if(holder instanceof CreateSupportAdapter.ViewHolder)
            return ((CreateSupportAdapter.ViewHolder) holder).mDescription.getText().toString();

        return null;
    }

    private void registerReceiver() {
        // The action string must equal the one the service broadcasts, or results never arrive;
        // LocalBroadcastManager only delivers broadcasts sent inside this process.
        IntentFilter statusIntentFilter = new IntentFilter("SendRequisitionIntentService.BROADCAST_ACTION");

        // Receives the send result broadcast by SendRequisitionIntentService
        this.receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if(intent == null)
                    return;

                // A missing status becomes -1 and a missing exception becomes null, and both are
                // passed on to the presenter unchanged.
                Integer statusCode = intent.getIntExtra("SendRequisitionIntentService.STATUS_REQUEST", -1);
                Exception exception = (Exception) intent.getSerializableExtra("EXTRA_EXCEPTION");

                presenter.onSendResult(statusCode, exception);
            }
        };

        // A new receiver is created and registered on every resume and unregistered in onPause, so
        // at most one is active while the screen is resumed.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.receiver, statusIntentFilter);

    }

    private void unregisterReceiver(){
        // Skips unregistering when no receiver was ever created.
        if(this.receiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.receiver);
    }

    private void attachPresenters(){
        // The file presenter is disabled before every attach, in onResume and in both result
        // callbacks.
        filePresenter.setEnabled(false);
        this.presenter.attachView(this);
        this.filePresenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.attachPresenters();
        this.registerReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching here means results that arrive while paused must reattach first, as
        // onActivityResult and onRequestPermissionsResult do.
        this.presenter.detachView();
        this.filePresenter.detachView();
        this.unregisterReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ButterKnife bindings are released in onDestroy, so mRecyclerView stays bound while the
        // fragment exists.
        this.unbinder.unbind();
    }

    @Override
    public void showEmptyMessageError() {
        if(getActivity() == null)
            return;

        this.showToast2(getActivity().getString(R.string.error_empty_message));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the superclass is discarded, and this fragment inflates its own
        // layout.
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.create_requisition_fragment, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        // Restoring must happen before injection, because SupportModule receives the channel and
        // entry.
        if (this.deliverChannel == null && getArguments() != null) {
            this.deliverChannel = Parcels.unwrap(getArguments().getParcelable("EXTRA_DELIVER_CHANNEL"));
            this.feedEntry = Parcels.unwrap(getArguments().getParcelable("EXTRA_FEED_ENTRY"));
        }

        DaggerSupportFragmentInjector.builder()
                .presenterModule(new PresenterModule(getActivity()))
                .toolbarHelper(this.getToolbarHelper())
                .supportModule(new SupportModule(this.getUser(), this.deliverChannel, this.feedEntry))
                .build()
                .injectFragment(this);

        // Needs both the bound mRecyclerView and the injected adapter, so it runs after binding
        // and injection.
        this.setupRecyclerView();
        return view;
    }

    @Override
    public void showSuccess() {
        if(getActivity() == null)
            return;

        this.showToast2(getActivity().getString(R.string.post_message_success));
        // Sets result code -20 on the activity and finishes the whole activity, not only this
        // fragment.
        getActivity().setResult(-20);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(this.isUnavailable())
            return;

        // Android delivers activity results before onResume, so the presenters are attached here
        // before the file result is handled.
        this.attachPresenters();
        this.filePresenter.onActivityResult(this.getContext(), requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        this.attachPresenters();
        // SupportPermissions decides from requestCode and grantResults which action follows, with
        // the presenters already attached.
        SupportPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void startIntent(Intent intent, int requestCode) {
        // When no activity can handle the intent, nothing starts and no result ever comes back.
        if(AppUtils.isIntentResolvable(intent, this.getActivity()))
            this.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startCrop(Uri imageUri, int requestCode) {
        CropImageActivity.start(this.getActivity(), imageUri, requestCode);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The config item is always hidden, and the image and file items are shown only when
        // presenter.hasAttachments() returns true.
        menu.findItem(R.id.action_config_message).setVisible(false);
        menu.findItem(R.id.action_add_image).setVisible(this.presenter.hasAttachments());
        menu.findItem(R.id.action_add_file).setVisible(this.presenter.hasAttachments());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.send_message_menu, menu);
    }

    public void setDeliverChannel(DeliverChannel deliverChannel) {
        this.deliverChannel = deliverChannel;
    }

    @Override
    public void sendRequisition(DeliverChannel deliverChannel, FeedEntry feedEntry, String description, Attachment attachment) {
        Intent intent = new Intent(this.getActivity(), SendRequisitionIntentService.class);

        // For a reply, this extra is replaced below by the prefixed text.
        intent.putExtra("EXTRA_DESCRIPTION", description);
        intent.putExtra("EXTRA_ATTACHMENT", Parcels.wrap(Attachment.class, attachment));
        intent.putExtra("EXTRA_DELIVER_CHANNEL", Parcels.wrap(DeliverChannel.class, deliverChannel));
        intent.putExtra("EXTRA_USER", Parcels.wrap(this.getUser()));

        // The reply text is "RE: " plus the title-cased entry title, or the description when the
        // title is empty, then space, line separator, space, line separator, space, and the typed
        // message. For example, the message "Ok" ends the text with " Ok" after the two separator
        // blocks.
        if(feedEntry != null){
            intent.putExtra("EXTRA_FEED_ID", feedEntry.getId());
            // A reply carries the replied entry's title (or description) in front of the message
            intent.putExtra("EXTRA_DESCRIPTION", String.format("RE: %s %s %s %s",
                    AppUtils.toTitleCase(TextUtils.isEmpty(this.feedEntry.getTitle()) ? this.feedEntry.getDescription() : this.feedEntry.getTitle()),
                    System.lineSeparator(), System.lineSeparator(), description));

            // The attendant id is added only when the entry has interactions.
            FeedInteractions interactions = feedEntry.getInteractions();
            if(interactions != null)
                intent.putExtra("EXTRA_ATTENDANT_ID", interactions.getIdAttendantSupportChannel());
        }

        // No service starts if the fragment is detached, and the send is then lost without a
        // result broadcast.
        if(this.getActivity() != null)
            this.getActivity().startService(intent);

    }

    public void setFeedEntry(FeedEntry feedEntry) {
        this.feedEntry = feedEntry;
    }

    @Override
    public void onFileSelected(FileData file) {
        // Each picked file goes to the presenter, which owns the attachment list that
        // refreshAdapter later shows.
        presenter.addFile(file);
    }

    public void showPermissionRationale(final PermissionRequest callback) {
        // Shows the storage rationale with two actions: the first lets the permission request go
        // ahead and the second cancels it.
        listener.showActions(R.string.send_fragment_permission_write_external_storage,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callback.proceed();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callback.cancel();
                    }
                });
    }

    @Override
    public void showErrorDialog(Exception e) {
        listener.showError(e);
    }

    @Override
    public void showNoClientsError(String clientName) {
        String message;
        // An empty client name is replaced by the generic client string in the same message
        // template.
        if(AppUtils.isNullOrEmpty(clientName))
            message = this.getString(R.string.error_no_clients_support_channel_feed, this.getString(R.string.error_no_clients_support_client));
        else
            message = this.getString(R.string.error_no_clients_support_channel_feed, clientName);

        // The only action takes the user back, leaving a screen that has no clients to send to.
        listener.showMessageWithActions(message,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(getActivity() != null)
                            getActivity().onBackPressed();
                    }
                }, null);
    }

    @Override
    public void showProgress(boolean active) {
        this.setLoading2(active);
    }

    public void showWriteStorageDenied() {
        this.showMessageRes(R.string.send_fragment_permission_write_external_storage_denied);
    }

    public void showWriteStorageDeniedAgain() {
        // Shows the same message as the first denial.
        this.showMessageRes(R.string.send_fragment_permission_write_external_storage_denied);
    }

    public void setupRecyclerView() {
        // A vertical, non-reversed list, in which position 0 is the row read by getMessageText.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);

        this.mRecyclerView.setLayoutManager(mLayoutManager);
        this.mRecyclerView.setAdapter(adapter);
    }

    public void openCamera() {
        filePresenter.openCamera(this.getContext());
    }

    public void openGallery() {
        filePresenter.openGallery();
    }

    public void openFileChooser() {
        filePresenter.openFileChooser();
    }

    @Override
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Exception e){
        listener.showError(e);
    }

    @Override
    public boolean isMultiSelectEnabled() {
        // Always true, so the file search allows multiple selections here.
        return true;
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        super.onMenuItemSelected(item);

        switch (item.getItemId()) {
            case R.id.action_add_image_from_gallery:
                SupportPermissions.requestGalleryPermission(this);
                break;
            case R.id.action_add_image_from_camera:
                SupportPermissions.requestCameraPermission(this);
                break;
            case R.id.action_add_file:
                SupportPermissions.requestFilePermission(this);
                break;
            case R.id.action_send_message:
                // The text may be null when row 0 is not laid out, and the presenter receives it
                // as is.
                this.presenter.sendMessage(this.getMessageText());
                break;
        }
    }
}
