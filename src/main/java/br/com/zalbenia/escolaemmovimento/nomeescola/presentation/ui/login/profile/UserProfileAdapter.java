/*
 * Lists the current user's client entries in a RecyclerView under one header row. Its overrides of
 * BaseSectionAdapter supply a header binder, a content-row binder and a content count taken from
 * the clients list. Client rows show a title, a description and an avatar built by ImageUtils. The
 * header shows the user's name and a fixed circular icon.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.adapters.BaseSectionAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class UserProfileAdapter extends BaseSectionAdapter<RecyclerView.ViewHolder> {

    private User user;
    private List<Client> clients;

    public UserProfileAdapter(User user, List<Client> clients) {
        super(true, false);
        this.user = user;
        this.clients = clients;
    }

    private Client getClient(int position) {
        return clients.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 gets the header layout; any other value gets a client row.
        if (viewType != 1) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.user_profile_child_item, parent, false);
            return new ClientsViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.options_fragment_header, parent, false);
            return new HeaderViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Bundle bundle) {

        // The cast assumes only client rows reach this method. The position is used directly as an
        // index into clients.
        ClientsViewHolder clientsVH = (ClientsViewHolder) holder;
        Client entity = getClient(position);

        clientsVH.mClientName.setText(entity.getTitle_SelItem());
        clientsVH.mClientTeam.setText(entity.getDescription_SelItem());

        ImageUtils.showAvatarDefault(entity.getImageUrl(), entity.getTitle_SelItem(), clientsVH.mClientIcon, clientsVH.mClientIconName, clientsVH.mClientIcon.getContext());
    }

    public void setClients(List<Client> clients) {
        // the first entry of the list is not shown
        if(clients != null && clients.size() > 0){
            // remove(0) changes the caller's list in place, so a list of [a, b, c] ends up as [b,
            // c] both here and in the object that supplied it. A null list is kept and counts as
            // zero rows in getContentItemCount.
            clients.remove(0);
        }
        this.clients = clients;
        // Called after the swap so the rows reflect the new list.
        notifyDataChanged();
    }

    @Override
    public int getContentItemCount() {
        if (clients != null) {
            return clients.size();
        }
        return 0;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void bindHeader(RecyclerView.ViewHolder holder) {
        // header
        HeaderViewHolder headerVH = (HeaderViewHolder) holder;
        Context context = headerVH.mUserIcon.getContext();

        // The name is set only when present, so a missing user or a blank name leaves whatever
        // text the view already held.
        if (user != null && !TextUtils.isEmpty(user.getName())) {
            headerVH.mUserName.setText(user.getName());
        }

        // The icon is always the generic drawable made circular, whatever the user.
        headerVH.mUserIcon.setImageBitmap(ImageUtils.loadCircularBitmap(context.getResources(), R.drawable.icone_generico));
        headerVH.mUserIcon.setVisibility(View.VISIBLE);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.header_user_name)
        public TextView mUserName;

        @BindView(R.id.header_user_icon)
        public ImageView mUserIcon;

        @BindView(R.id.options_header_card_view)
        public View mOptionCardView;

        @BindView(R.id.app_data_item_container)
        public View mAppDataContainer;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The options card and the app-data container are hidden once, when the holder is
            // created, so this header shows only the name and the icon.
            mOptionCardView.setVisibility(View.GONE);
            mAppDataContainer.setVisibility(View.GONE);
        }
    }

    public class ClientsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_profile_child_item_title)
        public TextView mClientName;

        @BindView(R.id.user_profile_child_item_description)
        public TextView mClientTeam;

        @BindView(R.id.user_profile_child_item_icon)
        public ImageView mClientIcon;

        @BindView(R.id.user_profile_child_item_icon_text)
        public TextView mClientIconName;

        public ClientsViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
