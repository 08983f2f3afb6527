/*
 * Abstract RecyclerView adapter over a Realm ordered collection, which may be null. Item count and
 * getItem read the collection directly; binding runs onBindItem then onBindContent, and recycling
 * passes the holder's adapter position to onItemRecycled.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.recycler;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.OrderedRealmCollection;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final OrderedRealmCollection<T> data;
    private final boolean autoUpdate;
    /**
     * A single instance, so the listener removed on detach is the one added on attach; any change
     * redraws the whole list.
     */
    private final RealmChangeListener<RealmResults<T>> listener = results -> notifyDataSetChanged();

    public BaseRecyclerAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.data = data;
        this.autoUpdate = autoUpdate;
    }

    // with autoUpdate, the list follows changes of the Realm results while it is shown
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (autoUpdate && data instanceof RealmResults) ((RealmResults<T>) data).addChangeListener(listener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (autoUpdate && data instanceof RealmResults) ((RealmResults<T>) data).removeChangeListener(listener);
    }

    public T getItem(int position) {
        // A null collection or an out-of-range or negative position gives null instead of an
        // exception.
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
        // The position can be RecyclerView.NO_POSITION (-1) here, for example after the item was
        // removed, so implementations must accept it.
        onItemRecycled(holder, holder.getAdapterPosition());
    }

    public abstract void onBindItem(VH holder, int position);

    public abstract void onItemRecycled(VH holder, int position);

    public abstract void onBindContent(VH holder, int position);
}
