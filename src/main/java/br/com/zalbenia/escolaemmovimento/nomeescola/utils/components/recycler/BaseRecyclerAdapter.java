/*
 * Serves items and the item count straight from a Realm ordered collection. Each bind calls
 * onBindItem and then onBindContent, and recycling a holder calls onItemRecycled.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.recycler;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.OrderedRealmCollection;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final OrderedRealmCollection<T> data;

    public BaseRecyclerAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.data = data;
    }

    public T getItem(int position) {
        // A null collection or an out-of-range position gives null.
        return data != null && position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindItem(holder, position);
        onBindContent(holder, position);
    }

    @Override
    public void onViewRecycled(VH holder) {
        // The position can be RecyclerView.NO_POSITION for a holder whose item has already been
        // removed.
        onItemRecycled(holder, holder.getAdapterPosition());
    }

    public abstract void onBindItem(VH holder, int position);

    public abstract void onItemRecycled(VH holder, int position);

    public abstract void onBindContent(VH holder, int position);
}
