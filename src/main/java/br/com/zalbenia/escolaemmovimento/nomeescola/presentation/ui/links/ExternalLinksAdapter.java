/*
 * Feeds a RecyclerView with one row per LinkDescriptor, each showing a title, a subtitle and a
 * circular icon. A link with no client shows its description, its URL and a tinted link icon. A
 * link with a client shows the client's name, last message and an icon chosen by gender. A row
 * click goes through the holder to the OnLinkClickListener with the row's adapter position, and
 * the listener can fetch the item back with getLink.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.links;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.LinkDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import java.util.List;

/**
 * Adapter to configure RecyclerView
 */
public class ExternalLinksAdapter extends RecyclerView.Adapter {

    /**
     * Holds the value from AppUtils.getCurrentPrimaryColor, fixed at construction and passed as
     * the tint argument to ImageUtils.tintBitmap for link rows.
     */
    private final int iconSize;
    private Context context;
    private List<LinkDescriptor> links;

    protected OnLinkClickListener itemClickListener;

    /**
     * Receives the clicked row view and its adapter position, which callers pass to getLink.
     */
    public interface OnLinkClickListener {
        void onItemClick(View calledView, int position);
    }

    public ExternalLinksAdapter(Context context, List<LinkDescriptor> links, OnLinkClickListener listener) {
        this.links = links;
        this.context = context;
        iconSize = AppUtils.getCurrentPrimaryColor(context);
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (links != null) {
            return links.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createLinkViewHolder(viewGroup, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((LinkViewHolder) holder, position);
    }

    public void bindItem(LinkViewHolder holder, int position) {
        LinkDescriptor link = getLink(position);
        Bitmap bmp;

        //caso o link nao esteja vinculado a um filho
        if (link.getClient() == null) {
            bmp = ImageUtils.tintBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.icone_link), iconSize);
            holder.titleView.setText(link.getDescription());
            holder.urlView.setText(link.getUrl());
        } else {
            holder.titleView.setText(link.getClient().getName());
            holder.urlView.setText(link.getClient().getLastMessage());
            // Any gender other than "M" or "m" gets the second drawable.
            if (link.getClient().getGender().equalsIgnoreCase("M")) {
                bmp = (BitmapFactory.decodeResource(context.getResources(), R.drawable.menino));
            } else {
                bmp = (BitmapFactory.decodeResource(context.getResources(), R.drawable.menina));
            }
        }
        // Both branches end here, so every row's icon is cropped to a circle whichever source
        // bitmap was chosen.
        Bitmap circularBitmap = ImageUtils.toCircularBitmap(bmp);
        holder.iconView.setImageBitmap(circularBitmap);
    }

    public LinkViewHolder createLinkViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.external_links_list_item, parent, false);
        return new LinkViewHolder(v);
    }

    public LinkDescriptor getLink(int position) {
        return links.get(position);
    }

    public class LinkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView;
        public TextView urlView;
        public ImageView iconView;

        public LinkViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.external_links_item_title);
            urlView = (TextView) itemView.findViewById(R.id.external_links_item_url);
            iconView = (ImageView) itemView.findViewById(R.id.external_links_item_icon);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current place in the adapter, not necessarily the
            // position it was bound at.
            if (itemClickListener != null)
                itemClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
