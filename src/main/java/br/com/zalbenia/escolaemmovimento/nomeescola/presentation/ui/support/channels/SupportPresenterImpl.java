/*
 * Loads support channels using the user's token and decides what selecting one means. It stores
 * the last fetched root list and the grouping channel currently open, so goBack can redisplay the
 * root list and isSelectionEmpty can tell whether a nested list is showing. selectChannel and
 * loadChannels do nothing while no view is attached. Fetch results arriving after detachView are
 * stored but not shown.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.channels;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttendanceService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.ChannelRef;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.ChannelsResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.PresenterHolder;

import java.util.List;

public class SupportPresenterImpl extends PresenterHolder implements SupportContract.SupportPresenter {
  private SupportContract.SupportView view;

  private List<DeliverChannel> channels;
  private DeliverChannel selectedChannel = null;

  private User user;

  private AttendanceService service;

  public SupportPresenterImpl(User user, AttendanceService service) {
    this.user = user;
    this.service = service;
  }

  @Override
  public void detachView() {
    super.detachView();

    view = null;
  }

  @Override
  public void selectChannel(DeliverChannel channel) {

    if (view == null) {
      return;
    }

    // A channel with two or more children opens as a nested list and becomes the selection. For
    // example, a group of three shows those three channels instead of opening anything.
    if (channel.getChannels() != null && channel.getChannels().size() > 1) {
      selectedChannel = channel;

      view.showMoreChannels(channel.getChannels());
      return;
    }

    // A single child stands in for its parent, matching how the adapter displays it.
    if (channel.getChannels() != null && !channel.getChannels().isEmpty()) {
      channel = channel.getChannels().get(0);
    }

    // True only with more than one client; a null list or one client gives false.
    boolean multiClient = channel.getClients() != null && channel.getClients().size() > 1;

    view.showChannel(channel, multiClient);
  }

  public void setView(SupportContract.SupportView view) {
    this.view = view;

  }

  /**
   * Método para a requisição e resolução dados das opções de canal de suporte.
   */
  @Override
  public void loadChannels(Integer idSupportChannel) {

    if (view == null) {
      return;
    }

    ChannelRef channelRef;

    // A null, zero or negative id builds a reference with just the token, while a positive id such
    // as 5 is passed along with it.
    if (idSupportChannel == null || idSupportChannel <= 0) {
      channelRef = new ChannelRef(user.getToken());
    } else {
      channelRef = new ChannelRef(user.getToken(), idSupportChannel);
    }

    io.reactivex.disposables.Disposable subscription = service.fetchChannels(channelRef,
            new Callback<ChannelsResponse>() {
              @Override
              public void onSuccess(ChannelsResponse channelResponse) {
                channels = channelResponse.getChannels();

                if (view != null) {
                  view.showChannels(channels);
                }
              }

              @Override
              public void onError(Exception e) {
                if (view != null) {
                  view.showError(e);
                }
              }
            });

    getPresenter().add(subscription);
  }

  @Override
  public boolean isSelectionEmpty() {
    return selectedChannel == null;
  }

  @Override
  public void goBack() {
    if (view != null) {
      view.showChannels(channels);
    }

    // Clearing after redisplaying the stored root list makes isSelectionEmpty, and so the
    // fragment's hasNavigation, true again.
    selectedChannel = null;
  }

  @Override
  public void attachView(SupportContract.SupportView view) {
    setView((SupportContract.SupportView) view);
  }
}
