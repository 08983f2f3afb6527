/*
 * Adds an optional single header row before, and an optional single footer row after, a block of
 * content rows. Subclasses report the block's size through getContentItemCount, which is zero by
 * default. Content rows reach onBindItemViewHolder with an index that leaves out the header, and
 * with a null Bundle.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.adapters;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSectionAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;

    protected boolean hasHeader;
    protected boolean hasFooter;
    protected boolean hasSections;

    public BaseSectionAdapter(boolean hasHeader, boolean hasFooter) {
        this.hasHeader = hasHeader;
        this.hasFooter = hasFooter;
    }

    public int getContentItemCount() {
        return 0;
    }

    @Override
    public int getItemCount() {
        // Three content rows plus a header and a footer give five rows.
        return getContentItemCount() + (hasHeader ? 1 : 0) + (hasFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader && position == 0) {
            return TYPE_HEADER;
        } else if (hasFooter && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER) {
            bindHeader(holder);
        } else if (viewType == TYPE_FOOTER) {
            bindFooter(holder);
        } else {
            // This removes the header's slot: with a header present, position 1 is content index
            // 0.
            onBindViewHolder(holder, hasHeader ? position - 1 : position, (Bundle) null);
        }
    }

    public void onBindViewHolder(VH holder, int position, Bundle extras) {
        onBindItemViewHolder(holder, position, extras);
    }

    public void onBindItemViewHolder(VH holder, int position, Bundle extras) {
    }

    public void bindHeader(VH holder) {
    }

    public void bindFooter(VH holder) {
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
