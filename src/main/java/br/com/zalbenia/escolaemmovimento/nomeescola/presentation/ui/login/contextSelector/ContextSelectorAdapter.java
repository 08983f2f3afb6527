/*
 * Shows a searchable list of context profiles, each row with an app name, a URL and a logo loaded
 * by Glide. allProfiles holds the full list and filteredProfiles holds the rows shown.
 * ContextFilter rebuilds filteredProfiles, and a row tap reports its position in that filtered
 * list to a ViewIndexListener, which can turn it into a profile with getItem.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.contextSelector;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.contextProfile.ContextProfile;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ContextSelectorAdapter extends RecyclerView.Adapter implements Filterable {

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.profile_selector_item_title)
        TextView mTitle;
        @BindView(R.id.profile_selector_item_description)
        TextView mDescription;
        @BindView(R.id.profile_selector_item_icon)
        ImageView mImage;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onViewIndexSelected(v, getAdapterPosition());
            }
        }
    }

    public class ContextFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<ContextProfile> filteredItens = new ArrayList<>();

            for (ContextProfile profile : allProfiles) {
                String name = TextUtils.isEmpty(profile.getAppName()) ? "" : profile.getAppName();
                String address = TextUtils.isEmpty(profile.getUrl()) ? "" : profile.getUrl();

                if (name.contains(constraint) || address.contains(constraint)) {
                    filteredItens.add(profile);
                }
            }

            results.values = filteredItens;
            results.count = filteredItens.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Missing results fall back to an empty list rather than leaving the old rows.
            if (results != null && results.values != null) {
                filteredProfiles = (List<ContextProfile>) results.values;
            } else {
                filteredProfiles = new ArrayList<ContextProfile>();
            }
            notifyDataSetChanged();
        }
    }

    private ViewIndexListener listener;
    private List<ContextProfile> allProfiles;
    private List<ContextProfile> filteredProfiles;
    private ContextFilter filter;


    /**
     * Both fields start as the same list object, so until a filter publishes, the adapter shows
     * the list it was given.
     */
    public ContextSelectorAdapter(List<ContextProfile> profiles, ViewIndexListener listener) {
        this.listener = listener;
        this.allProfiles = profiles;
        this.filteredProfiles = profiles;
    }

    @Override
    public int getItemCount() {
        return filteredProfiles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        bindViewHolder((ViewHolder)holder, pos);
    }

    public void bindViewHolder(ContextSelectorAdapter.ViewHolder holder, int pos) {
        ContextProfile item = getItem(pos);
        holder.mTitle.setText(item.getAppName());
        holder.mDescription.setText(item.getUrl());
        // The default icon is set first so a recycled row does not keep the previous profile's
        // logo while Glide loads; the placeholder and error images reuse the same icon.
        holder.mImage.setImageResource(R.drawable.ic_school_gray_48dp);

        RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.ic_school_gray_48dp)
            .error(R.drawable.ic_school_gray_48dp)
            .dontAnimate();

        com.bumptech.glide.Glide.with(holder.mTitle.getContext()).load(item.getUrlLogoContext()).apply(options).into(holder.mImage);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the hashCode of the profile at this position in the filtered list.
        return filteredProfiles.get(position).hashCode();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View contactView = inflater.inflate(R.layout.profile_selector_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    public ContextProfile getItem(int pos) {
        return filteredProfiles.get(pos);
    }

    @Override
    public Filter getFilter() {
        // One filter is created on first use and reused for every later search.
        if(filter == null) {
            filter = new ContextFilter();
        }
        return filter;
    }
}
