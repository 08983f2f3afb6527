/*
 * Adapts a list of Client objects to chooser rows that show a title-cased name and an avatar.
 * Every lookup goes through getClients, which swaps a null list for an empty one, so a null list
 * yields zero rows instead of a crash. getClient, getItem and getItemId answer a position past the
 * end with a new Client or id 0. getView reuses recycled rows through a ClientViewHolder kept in
 * the row's tag.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.b;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of dialog that allows the user to choose one client
 */
public class ClientsChooserAdapter extends ArrayAdapter
{
    private List<Client> clients;
    private int layoutId;

    public ClientsChooserAdapter(Context context, List<Client> objects)
    {
        super(context, R.layout.clients_chooser_dialog_adapter, objects);
        this.clients = objects;
        this.layoutId = R.layout.clients_chooser_dialog_adapter;
    }

    /**
     * Lazily replaces a null list with an empty one, so callers never see null.
     */
    private List<Client> getClients()
    {
        if (clients == null)
        {
            clients = new ArrayList<>();
        }

        return clients;
    }

    public Client getClient(int position)
    {
        if (getClients().size() > position)
        {
            return getClients().get(position);
        }

        // A position past the end returns a blank Client instead of null; for example, position 3
        // on a 3-item list lands here.
        return new Client();
    }

    @Override
    public int getCount()
    {
        return getClients().size();
    }

    @Override
    public Object getItem(int position)
    {
        return getClient(position);
    }

    @Override
    public long getItemId(int position)
    {
        if (getClients().size() > position)
        {
            // The id is the Client's hashCode, so ids are only as stable and distinct as that
            // hashCode; positions past the end give 0.
            return getClients().get(position).hashCode();
        }

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final Client client = getClient(position);
        if (client != null)
        {
            ClientViewHolder holder;
            // With no recycled row, a new one is inflated and its holder tags itself onto it; a
            // recycled row already carries that holder in its tag.
            if (convertView == null)
            {
                convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
                holder = new ClientViewHolder(convertView);
            }
            else
            {
                holder = (ClientViewHolder) convertView.getTag();
            }

            holder.nameView.setText(AppUtils.toTitleCase(client.getName()));

            // A positive custom avatar is used directly as a drawable resource; otherwise the
            // gender picks a default icon.
            if (client.getCustomAvatar() > 0)
            {
                holder.avatarView.setImageResource(client.getCustomAvatar());
            }
            else
            {
                // With no gender, the row is returned early and the avatar image is left as it
                // was.
                if(TextUtils.isEmpty(client.getGender())) return convertView;

                // Only the exact value "F" gets the female icon; any other non-empty value, "f"
                // included, gets the male icon.
                int defaultAvatar = !client.getGender().equals("F") ? R.drawable.ic_filter_male_48dp : R.drawable.ic_filter_fem_48dp;
                holder.avatarView.setImageResource(defaultAvatar);
            }
        }

        return convertView;
    }

    /**
     * Caches the row's name and avatar views; its constructor stores itself as the view's tag so
     * getView can recover it from a recycled row.
     */
    public class ClientViewHolder
    {
        private TextView nameView;
        private ImageView avatarView;

        public ClientViewHolder(View view)
        {
            nameView = view.findViewById(R.id.clients_adapter_name_txv);
            avatarView = view.findViewById(R.id.clients_adapter_avatar_img);

            view.setTag(this);
        }
    }
}
