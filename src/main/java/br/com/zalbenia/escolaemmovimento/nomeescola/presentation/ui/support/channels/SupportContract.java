/*
 * Declares both sides of the channel-selection screen. The presenter loads channels, drills into
 * grouped ones and steps back. The view shows the list, a nested list, a chosen channel or an
 * error.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.channels;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.MvpPresenter;

import java.util.List;

public interface SupportContract {

  interface SupportPresenter extends MvpPresenter<SupportView> {
    void loadChannels(Integer idSupportChannel);

    void goBack();

    void selectChannel(DeliverChannel selectedChannel);

    boolean isSelectionEmpty();
  }

  interface SupportView {
    void showError(Exception e);

    void showChannels(List<DeliverChannel> channelList);

    void showChannel(DeliverChannel channel, boolean hasClients);

    void showMoreChannels(List<DeliverChannel> channelList);
  }

}
