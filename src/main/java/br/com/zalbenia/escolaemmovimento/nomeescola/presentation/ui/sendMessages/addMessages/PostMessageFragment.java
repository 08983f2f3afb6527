/*
 * Composes and sends a message. A RecyclerView's first item holds the title and body, a panel that
 * can be toggled opens the schedule and answer-option screens, and menu actions add attachments.
 * Two Dagger-injected presenters drive it, one for composing and sending and one for file search.
 * The fragment attaches to both in onStart and before it handles activity or permission results,
 * and detaches in onStop. Sending runs in SendMessageIntentService, which showConfirmation starts;
 * a local broadcast received between onStart and onStop brings the outcome to onSendCompleted.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.addMessages;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.TeamParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.SendMessageIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.postMessage.NewsToPostRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.receivers.ReceiverList;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.Translations;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.base.ProgressDialogFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.FileData;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.images.cropImage.CropImageActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.ConfigSendMessageActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.AddReceiversActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindBool;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import org.parceler.Parcels;

import permissions.dispatcher.PermissionRequest;

public class PostMessageFragment extends BaseFragment
    implements SearchFilesContract.FileSearchListener,
    AddMessageContract.AddMessageView,
    DialogInterface.OnCancelListener {

  @BindView(R.id.config_post_message_schedule_btn)
  public View mConfigScheduleMessageBtn;
  @BindView(R.id.config_post_message_answer_btn)
  public View mConfigConfirmationMessageBtn;
  @BindView(R.id.config_cancel_option_btn)
  public Button mConfigDialogCancel;
  /**
   * The container's visibility alone decides whether the config panel shows: the config menu item
   * toggles it, and the other menu items and the panel buttons hide it.
   */
  @BindView(R.id.config_post_message_dialog_container)
  public View mConfigDialogContainer;
  @BindView(R.id.config_post_message_dialog)
  public View mConfigDialogView;
  @BindBool(R.bool.use_inverse_actionbar_colors)
  boolean mUseInverseActionbarColors;
  @BindView(R.id.recycler_view)
  public RecyclerView mRecyclerView;
  /**
   * Both presenters are assigned by the Dagger component in onCreateView, so they are null until
   * the view has been created.
   */
  public SearchFilesContract.FileSearchPresenter searchFilesPresenter;
  public AddMessageContract.AddMessagePresenter sendMessagePresenter;
  private PostMessagesAdapter adapter;
  private Unbinder unbinder;
  /**
   * A new receiver is built on each registerStatusReceiver call, and this field keeps it so onStop
   * can unregister that same instance.
   */
  private BroadcastReceiver sendStatusReceiver;

  /**
   * Builds the payload that showReceivers passes to notifyItemChanged for the first item: the
   * receivers JSON and the flag, under fixed string keys.
   */
  private Bundle buildChangeRecipientsBundle(String receiversJson,
                                             Boolean shouldChangeRecipients) {
    Bundle args = new Bundle();
    args.putString("EXTRA_CHANGE_RECIPIENTS", receiversJson);
    args.putBoolean("EXTRA_SHOULD_CHANGE_RECIPIENTS", shouldChangeRecipients);

    return args;
  }

  public static PostMessageFragment newInstance() {
    return new PostMessageFragment();
  }

  public void startFileSearch() {
    searchFilesPresenter.startFileSearch();
  }

  public void stopFileSearch() {
    searchFilesPresenter.stopFileSearch();
  }

  public void showPermissionDeniedDialog() {
    showMessageRes(R.string.send_fragment_permission_write_external_storage_denied);
  }

  @Override
  public boolean allowsBack() {
    return false;
  }

  public void openFileChooser() {
    searchFilesPresenter.openFileChooser(getContext());
  }

  /**
   * Any state other than GONE counts as shown, so an INVISIBLE container becomes GONE, not
   * VISIBLE.
   */
  private void toggleConfigDialog() {
    int visibility = mConfigDialogContainer.getVisibility() == View.GONE ? View.VISIBLE : View.GONE;
    mConfigDialogContainer.setVisibility(visibility);
  }

  private void hideConfigDialog() {
    mConfigDialogContainer.setVisibility(View.GONE);
  }

  @OnClick(R.id.config_cancel_option_btn)
  public void onClickCancel() {
    hideConfigDialog();
  }

  /**
   * Each panel button hands off to the send presenter and then hides the panel, so the panel is
   * closed once the config screen is launched.
   */
  @OnClick(R.id.config_post_message_answer_btn)
  public void onClickConfirmation() {
    sendMessagePresenter.openAnswerOptions();
    hideConfigDialog();
  }

  @OnClick(R.id.config_post_message_schedule_btn)
  public void onClickSchedule() {
    sendMessagePresenter.openSchedule();
    hideConfigDialog();
  }

  /**
   * Title and body come from the view holder at adapter position 0. If that holder is not laid out
   * or has another type, both stay null and the presenter receives nulls.
   */
  private void sendMessage() {
    String title = null;
    String messageBody = null;

    RecyclerView.ViewHolder vh = mRecyclerView.findViewHolderForAdapterPosition(0);

    if (vh instanceof PostMessagesAdapter.ViewHolder) {
      PostMessagesAdapter.ViewHolder viewholder = (PostMessagesAdapter.ViewHolder)vh;

      title = viewholder.mTitleMessage.getText().toString();
      messageBody = viewholder.mMessageBody.getText().toString();
    }

    sendMessagePresenter.sendMessage(title, messageBody);
  }

  /**
   * The adapter takes the send presenter, so this must run after injection in onCreateView.
   */
  private void setupRecyclerView() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    adapter = new PostMessagesAdapter(sendMessagePresenter);
    mRecyclerView.setAdapter(adapter);
  }

  /**
   * Resets the file presenter's pending-request flag and attaches this fragment to both
   * presenters. It runs in onStart and again before activity and permission results are passed on.
   */
  private void attachPresenters() {
    searchFilesPresenter.setRequestPending(false);
    sendMessagePresenter.attachView(this);
    searchFilesPresenter.attachView(this);
  }

  private void registerStatusReceiver() {
    if (getActivity() == null) {
      return;
    }

    // The receiver only fires for broadcasts whose action equals this string.
    IntentFilter filter = new IntentFilter("SendMessageIntentService.BROADCAST_ACTION");

    sendStatusReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        if (intent != null) {
          // A missing status arrives as -1 and a missing exception as null, and both reach
          // onSendCompleted unchanged.
          Integer status = intent.getIntExtra("SendMessageIntentService.STATUS_REQUEST", -1);
          Exception e = (Exception)intent.getSerializableExtra("EXTRA_EXCEPTION");

          sendMessagePresenter.onSendCompleted(status, e);
        }
      }
    };

    // LocalBroadcastManager delivers only broadcasts sent within this app process.
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(sendStatusReceiver, filter);
  }

  private void unregisterStatusReceiver() {
    if (getActivity() == null) {
      return;
    }

    // The field is not cleared after unregistering; the next onStart replaces it with a fresh
    // receiver.
    if (sendStatusReceiver != null) {
      LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(sendStatusReceiver);
    }
  }

  /**
   * Returns an empty list instead of null when there are no extras; a missing key still reaches
   * the parser as null.
   */
  private ReceiverList getStudentDataFromIntent(Intent data) {
    if (data != null && data.getExtras() != null) {
      return TeamParser.parseReceiverContainer(data.getExtras().getString("REQUEST_STUDENT_DATA"));
    }

    return new ReceiverList();
  }

  @Override
  public void onStart() {
    super.onStart();
    attachPresenters();

    registerStatusReceiver();
  }

  @Override
  public void onStop() {
    super.onStop();

    // Unregistering happens before detaching, so no send status is forwarded after the presenters
    // lose their view.
    unregisterStatusReceiver();

    searchFilesPresenter.detachView();
    sendMessagePresenter.detachView();
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {

    super.onCreateView(inflater, container, savedInstanceState);

    View view = inflater.inflate(R.layout.post_message_fragment, container, false);

    unbinder = ButterKnife.bind(this, view);

    // Injection sits between binding and setupRecyclerView, which needs sendMessagePresenter to
    // build the adapter.
    DaggerAddMessagesComponent.builder()
        .appComponent(getToolbarHelper())
        .presenterModule(new PresenterModule(getContext()))
        .build()
        .inject(this);

    setupRecyclerView();

    // The panel starts hidden whatever the layout declares.
    hideConfigDialog();

    // The cancel button background is the rounded shape, tinted with the current primary color.
    mConfigDialogCancel.setBackground(
        ImageUtils.getTintedDrawable(
            R.drawable.round_shape_confirm_buttons,
            AppUtils.getCurrentPrimaryColor(getActivity()), getActivity())
    );

    return view;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);

    // Results that arrive while isUnavailable is true are dropped entirely, file-search results
    // included.
    if (isUnavailable()) {
      return;
    }

    attachPresenters();

    // The file presenter sees every result whatever its code; the branches below only react when
    // resultCode is -20.
    searchFilesPresenter.onActivityResult(getContext(), requestCode, resultCode, intent);

    if (resultCode == -20) {
      // Schedule and answer-options results both carry the edited request under REQUEST_NEWS,
      // which Parceler unwraps.
      if (requestCode == ConfigSendMessageActivity.Companion.getScheduleRequestCode()) {
        sendMessagePresenter.restoreSchedule(
            Parcels.unwrap(intent.getParcelableExtra("REQUEST_NEWS"))
        );
      }

      if (requestCode == ConfigSendMessageActivity.Companion.getAnswerOptionsRequestCode()) {
        sendMessagePresenter.restoreAnswerOptions(
            Parcels.unwrap(intent.getParcelableExtra("REQUEST_NEWS"))
        );
      }

      // Request code 1 carries the chosen receivers and a force-update flag that defaults to
      // false.
      if (requestCode == 1 && intent != null) {

        sendMessagePresenter.loadReceivers(
            getStudentDataFromIntent(intent),
            intent.getBooleanExtra("REQUEST_STUDENT_FORCE_UPDATE", false)
        );
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // The presenters are reattached before PostMessageFragmentPermissions routes the result to
    // methods such as openFileChooser, which use them.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    attachPresenters();
    PostMessageFragmentPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  @Override
  public boolean isMultiSelectEnabled() {
    return true;
  }

  //region [ Presenter View Implementation ]

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
  }

  @Override
  public void startIntent(Intent intent, int requestCode) {
    if (getActivity() == null) {
      return;
    }

    if (AppUtils.isIntentResolvable(intent, getActivity())) {
      startActivityForResult(intent, requestCode);
    }
  }

  @Override
  public void startCrop(Uri imageUri, int requestCode) {
    CropImageActivity.start(getActivity(), imageUri, requestCode);
  }

  @Override
  public void showSchedule(NewsToPostRequest newsToPostRequest) {
    ConfigSendMessageActivity.Companion.start(getActivity(), newsToPostRequest, ConfigSendMessageActivity.Companion.getScheduleRequestCode());
  }

  @Override
  public void showAnswerOptions(NewsToPostRequest newsToPostRequest) {
    ConfigSendMessageActivity.Companion.start(getActivity(), newsToPostRequest, ConfigSendMessageActivity.Companion.getAnswerOptionsRequestCode());
  }

  @Override
  public void setLoading(boolean loading) {
    if (isUnavailable()) {
      return;
    }

    if (loading) {
      ProgressDialogFragment progressDialog = ProgressDialogFragment.newInstance(
          getActivity().getString(R.string.post_message_sending),
          false
      );
      progressDialog.setCancelListener(this);
      listener.showDialogFragment(progressDialog);
    } else {
      listener.dismissDialog("DIALOG_MESSAGE");
    }
  }

  @Override
  public void showError(Exception ex) {
    listener.dismissDialog("DIALOG_MESSAGE");
    listener.showError(ex);
  }

  @Override
  public void showErrorDialog(Exception ex) {
    listener.showError(ex);
  }

  @Override
  public void showSendSuccess() {
    adapter.setResetRequested(true);
    adapter.notifyDataSetChanged();

    listener.onMessagePosted();
  }

  @Override
  public void showReceivers(String receiversJson) {
    adapter.notifyItemChanged(
        0,
        buildChangeRecipientsBundle(receiversJson, true)
    );
  }

  @Override
  public void submitMessage(String receiversJson, Translations translations) {
    AddReceiversActivity.Companion.start(
        getActivity(),
        receiversJson,
        translations
    );
  }

  @Override
  public void showInvalidFormError() {
    String message = getResources().getString(R.string.post_message_error_fill_all_fields);
    showToast2(message);
  }

  @Override
  public void clearForm() {
    showMessageRes(R.string.post_message_success);
  }

  @Override
  public void showConfirmation(NewsToPostRequest newsToPostRequest) {
    Intent intent = new Intent(getActivity(), SendMessageIntentService.class);
    intent.putExtra("EXTRA_NEWS_TO_POST", Parcels.wrap(newsToPostRequest));

    if (getActivity() != null) {
      getActivity().startService(intent);
    }
  }

  @Override
  public void notifyAttachmentsChanged() {
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showTranslations(Translations translations) {
    // Opens the receivers screen with no existing receivers, passing only the translations.
    AddReceiversActivity.Companion.start(getActivity(), null, translations);
  }

  @Override
  public void onFileSelected(FileData fileData) {
    sendMessagePresenter.addAttachment(fileData);
  }

  /**
   * Offers proceed and cancel actions for the storage permission prompt, and each action resolves
   * the pending PermissionRequest.
   */
  public void showStoragePermissionDialog(PermissionRequest callback) {
    listener.showActions(
        R.string.send_fragment_permission_write_external_storage,
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            callback.proceed();
          }
        },
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            callback.cancel();
          }
        }
    );
  }

  public void showPermissionDenied() {
    showMessageRes(R.string.send_fragment_permission_write_external_storage_denied);
  }

  //endregion

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);

    inflater.inflate(R.menu.send_message_menu, menu);

    // Without a listener the menu is still inflated but its icons stay untinted.
    if (listener == null) {
      return;
    }

    if (listener.shouldTintMenuIcons()) {
      for (int i = 0; i < menu.size(); i++) {
        MenuItem item = menu.getItem(i);

        ImageUtils.tintDrawableSrcAtop(
            item.getIcon(),
            listener.getMenuIconColor()
        );
      }
    }

  }

  @Override
  public void onTouchEvent(MotionEvent ev) {
  }

  @Override
  public void onMenuItemSelected(MenuItem item) {
    super.onMenuItemSelected(item);

    // Every action except the config toggle closes the panel first, so only the config item can
    // leave it open.
    if (R.id.action_config_message != item.getItemId()) {
      hideConfigDialog();
    }

    switch (item.getItemId()) {
      case R.id.action_send_message:
        sendMessage();
        break;

      case R.id.action_add_image_from_gallery:
        // The three attachment actions go through the permission-check entry points of
        // PostMessageFragmentPermissions.
        PostMessageFragmentPermissions.addImageFromGalleryWithPermissionCheck(this);
        break;

      case R.id.action_add_image_from_camera:
        PostMessageFragmentPermissions.addImageFromCameraWithPermissionCheck(this);
        break;

      case R.id.action_add_file:
        PostMessageFragmentPermissions.addFileWithPermissionCheck(this);
        break;

      case R.id.action_config_message:
        toggleConfigDialog();
        break;

      default:
        break;
    }
  }

  @Override
  public void onPreSetup() {
    super.onPreSetup();
    // Releases presenter resources in the base pre-setup step, as onCancel does when the progress
    // dialog is cancelled.
    sendMessagePresenter.releaseResources();
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    sendMessagePresenter.releaseResources();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Clears the views and click listeners that ButterKnife bound in onCreateView; a second unbind
    // would throw.
    unbinder.unbind();
  }
}
