/*
 * Lays out a list of header objects, then the data items, then a list of footer objects, and sends
 * each bind to a header, item or footer hook with an index counted within that part. When
 * autoUpdate is on and the data is a Realm RealmResults, a change listener redraws the whole list
 * and calls onItemsChanged. setData moves that listener from the old results to the new ones.
 * Header and footer edits redraw only when updateOnModification is true.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class BaseRecyclerAdapter<F, H, T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The view types are negative, and getItemViewType returns only these three, so a subclass
     * creating holders must switch on them.
     */
    public static final int TYPE_ITEM = -10;
    public static final int TYPE_HEADER = -20;
    public static final int TYPE_FOOTER = -30;

    private final List<H> headers = new ArrayList<>();
    private final List<F> footers = new ArrayList<>();
    private final boolean autoUpdate;
    private final boolean updateOnModification;
    private List<T> data;
    private ItemClickListener itemClickListener;

    public BaseRecyclerAdapter(List<T> data, boolean autoUpdate) {
        this(data, autoUpdate, true);
    }

    public BaseRecyclerAdapter(List<T> data, boolean autoUpdate, boolean updateOnModification) {
        this.data = data;
        this.autoUpdate = autoUpdate;
        this.updateOnModification = updateOnModification;
        // realmListener is already set here because field initializers run before the constructor
        // body. A plain List gets no listener and changes only through setData.
        if (autoUpdate && data instanceof io.realm.RealmResults) {
            ((io.realm.RealmResults<T>) data).addChangeListener(realmListener);
        }
    }

    public interface ItemClickListener {
        void onItemsChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    // As Realm's adapter does with autoUpdate: live results tell the adapter when a write changed them.
    private final io.realm.RealmChangeListener<io.realm.RealmResults<T>> realmListener = results -> {
        notifyDataSetChanged();
        if (itemClickListener != null) {
            itemClickListener.onItemsChanged();
        }
    };

    public void setData(List<T> data) {
        // Detaching from the old results first stops their later writes from redrawing a list that
        // no longer shows them.
        if (this.data instanceof io.realm.RealmResults) {
            ((io.realm.RealmResults<T>) this.data).removeChangeListener(realmListener);
        }
        if (autoUpdate && data instanceof io.realm.RealmResults) {
            ((io.realm.RealmResults<T>) data).addChangeListener(realmListener);
        }
        this.data = data;
        // Without autoUpdate nothing is redrawn here, so the caller must notify the adapter
        // itself.
        if (autoUpdate) {
            notifyDataSetChanged();
        }
        // onItemsChanged fires on every setData call, whatever autoUpdate is.
        if (itemClickListener != null) {
            itemClickListener.onItemsChanged();
        }
    }

    public void updateData(List<T> data) {
        setData(data);
    }

    public void setComments(List<T> comments) {
        setData(comments);
    }

    public T getItem(int index) {
        // A null list, or an index outside 0..size-1, gives null instead of an exception.
        return data != null && index >= 0 && index < data.size() ? data.get(index) : null;
    }

    public T getEntry(int index) {
        return getItem(index);
    }

    public int getContentItemCount() {
        return data != null ? data.size() : 0;
    }

    public int getEntryCount() {
        return getContentItemCount();
    }

    public void addHeader(H header) {
        headers.add(header);
        onHeadersChanged();
    }

    public void setHeader(H header) {
        headers.clear();
        // Clearing first leaves exactly one header, and addHeader sends the single redraw.
        addHeader(header);
    }

    /**
     * An index out of range is ignored, and nothing is redrawn.
     */
    public void removeHeader(int index) {
        if (index >= 0 && index < headers.size()) {
            headers.remove(index);
            onHeadersChanged();
        }
    }

    public void addFooter(F footer) {
        footers.add(footer);
        onHeadersChanged();
    }

    public void setFooter(F footer) {
        footers.clear();
        addFooter(footer);
    }

    private void onHeadersChanged() {
        if (updateOnModification) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // For example, one header, three items and one footer give five rows.
        return headers.size() + getContentItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With that layout, position 0 is the header, positions 1 to 3 are items and position 4 is
        // the footer.
        if (position < headers.size()) {
            return TYPE_HEADER;
        } else if (position >= headers.size() + getContentItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, position);
        } else if (viewType == TYPE_FOOTER) {
            // The footer index counts from the first footer, so position 4 becomes 4 - 1 - 3 = 0.
            onBindFooterViewHolder(holder, position - headers.size() - getContentItemCount());
        } else {
            // The item index counts from the first item, so position 2 becomes 1, the second data
            // entry.
            onBindItemViewHolder(holder, position - headers.size());
        }
    }

    public void onBindHeaderViewHolder(VH holder, int position) {
        onPrepareViewHolder(holder, position);
    }

    public void onBindFooterViewHolder(VH holder, int position) {
        onBindPlaceholderViewHolder(holder, position);
    }

    public void onPrepareViewHolder(VH holder, int position) {
    }

    public void onBindPlaceholderViewHolder(VH holder, int position) {
    }

    public void onBindItemViewHolder(VH holder, int position) {
    }
}
