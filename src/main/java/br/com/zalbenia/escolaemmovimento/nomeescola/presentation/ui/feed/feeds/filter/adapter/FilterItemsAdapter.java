/*
 * Shows the feed filter screen as one scrolling list of mixed rows: headers, tag rows, a date row,
 * a keyword row and one row per content type. The integer list passed in decides both how many
 * rows there are and what each row is. onCreateViewHolder turns each integer into a layout and
 * holder class. onBindViewHolder casts the holder back to that class and binds it with the same
 * integer and changeListener. filterListener is handed to the date, keyword and content-type
 * holders when they are built, and filterId feeds the badge on the first tag row.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.FilterFeedActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import java.util.List;

public class FilterItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each entry is both a row and its view type: getItemViewType returns the integer stored at
     * that position, and the same integer is passed to bind, so the order of this list is the
     * order of rows on screen; an empty list gives zero rows.
     */
    private List<Integer> itemTypes;
    private Context context;
    /**
     * Badge value for type 22 tag rows, read when such a row is created and again every time it is
     * bound.
     */
    private long filterId;
    /**
     * Given to every bound holder except headers, at bind time rather than at creation.
     */
    private FilterChangeListener changeListener;
    /**
     * Given to date, keyword and content-type holders once, in their constructors, so a recycled
     * holder keeps the listener it was built with.
     */
    private FilterFeedActivity.FilterListener filterListener;
    private ViewHolderTags.TagMarker tagsListener;

    public FilterItemsAdapter(Context context, List<Integer> itemTypes, FilterChangeListener changeListener, long filterId, FilterFeedActivity.FilterListener filterListener, ViewHolderTags.TagMarker tagsListener) {
        this.context = context;
        this.itemTypes = itemTypes;
        this.filterId = filterId;
        this.changeListener = changeListener;
        this.filterListener = filterListener;
        this.tagsListener = tagsListener;
    }

    @Override
    public int getItemCount() {
        return itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemTypes.get(position);
    }

    // View types: 1, 3 and 5 are headers, 22-24 tags, 42 date, 62 keyword, 71-81 content type filters
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 22, 23 and 24 inflate the same tag layout into ViewHolderTags, and only 22 gets
        // its badge set at creation; the holder class chosen here must match the cast used for the
        // same number in onBindViewHolder.
        switch (viewType) {
            case 22:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_tags, parent, false);
                ViewHolderTags viewHolderTags = new ViewHolderTags(view);
                viewHolderTags.setBadgeCount(filterId);
                return viewHolderTags;
            case 23:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_tags, parent, false);
                return new ViewHolderTags(view2);
            case 24:
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_tags, parent, false);
                return new ViewHolderTags(view3);
            case 42:
                View dateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_date, parent, false);
                return new ViewHolderDate(dateView, filterListener);
            case 62:
                View keywordView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_keyword, parent, false);
                return new ViewHolderKey(keywordView, filterListener);
            case 1:
            case 3:
            case 5:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_header, parent, false);
                return new ViewHolderHeader(headerView);

            case 72:
                View newViewFoto = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_types_foto, parent, false);
                return new ViewHolderTypeFoto(newViewFoto, filterListener);

            case 76:
                View newViewVid = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_types_vid, parent, false);
                return new ViewHolderTypeVid(newViewVid, filterListener);

            case 71:
                View newViewComun = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_types_com, parent, false);
                return new ViewHolderTypeComunicate(newViewComun, filterListener);

            case 73:
                View newViewNews = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_types_new, parent, false);
                return new ViewHolderTypeNews(newViewNews, filterListener);

            case 74:
                View newViewOcor = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_types_ocor, parent, false);
                return new ViewHolderTypeOcor(newViewOcor, filterListener);

            case 75:
                View newViewPor = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_types_port, parent, false);
                return new ViewHolderTypePor(newViewPor, filterListener);

            case 77:
                View newViewEnq = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_types_enq, parent, false);
                return new ViewHolderTypeEnq(newViewEnq, filterListener);

            case 78:
                View newViewEntOut = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_types_ent_sai, parent, false);
                return new ViewHolderTypeEntSai(newViewEntOut, filterListener);

            case 79:
                View newViewRelDia = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_types_rel_dia, parent, false);
                return new ViewHolderTypeRelDia(newViewRelDia, filterListener);

            case 81:
                View newViewMin = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_types_cont_min, parent, false);
                return new ViewHolderTypeContMin(newViewMin, filterListener);

            case 80:
                View newViewCasa = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_types_li_casa, parent, false);
                return new ViewHolderTypeLiCasa(newViewCasa, filterListener);

            // Any unlisted type, for example 2 or 100, still gets a header row so creation never
            // fails, but onBindViewHolder has no case for such numbers, so that row is left
            // unbound.
            default:
                View viewDefault = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_header, parent, false);
                return new ViewHolderHeader(viewDefault);
        }
    }

    public interface FilterChangeListener {


    }

    /**
     * Only replaces the field; rows already on screen keep the old badge until a type 22 row is
     * created or bound again.
     */
    public void setFilterId(long filterId) {
        this.filterId = filterId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppUtils.getCurrentPrimaryColor(context);
        AppUtils.getCurrentSecondaryColor(context);
        // RecyclerView hands back a holder built for this same type, so each cast below matches
        // the class chosen in onCreateViewHolder; adding a new type means adding it to both
        // switches with the same class.
        int viewType = getItemViewType(position);
        switch (viewType) {
            // No break here: a type 22 row sets its badge and then falls through to the shared tag
            // bind used by types 23 and 24.
            case 22:
                ((ViewHolderTags) holder).setBadgeCount(filterId);
            case 23:
            case 24:
                ((ViewHolderTags) holder).bind(itemTypes.get(position), (ViewHolderTags) holder, changeListener);
                break;
            case 42:
                ((ViewHolderDate) holder).bind(itemTypes.get(position), (ViewHolderDate) holder, changeListener);
                break;
            case 62:
                ((ViewHolderKey) holder).bind(itemTypes.get(position), (ViewHolderKey) holder, changeListener);
                break;
            // Header rows bind from their type number alone and receive no listener.
            case 1:
            case 3:
            case 5:
                ((ViewHolderHeader) holder).bind(itemTypes.get(position), (ViewHolderHeader) holder);
                break;
            case 72:
                ((ViewHolderTypeFoto) holder).bind(itemTypes.get(position), (ViewHolderTypeFoto) holder, changeListener);
                break;
            // Types 73, 74, 75, 76 and 79 call bindState instead of bind, with the same arguments:
            // the row's type, the holder itself and changeListener.
            case 76:
                ((ViewHolderTypeVid) holder).bindState(itemTypes.get(position), (ViewHolderTypeVid) holder, changeListener);
                break;
            case 71:
                ((ViewHolderTypeComunicate) holder).bind(itemTypes.get(position), (ViewHolderTypeComunicate) holder, changeListener);
                break;
            case 73:
                ((ViewHolderTypeNews) holder).bindState(itemTypes.get(position), (ViewHolderTypeNews) holder, changeListener);
                break;
            case 74:
                ((ViewHolderTypeOcor) holder).bindState(itemTypes.get(position), (ViewHolderTypeOcor) holder, changeListener);
                break;
            case 75:
                ((ViewHolderTypePor) holder).bindState(itemTypes.get(position), (ViewHolderTypePor) holder, changeListener);
                break;
            case 77:
                ((ViewHolderTypeEnq) holder).bind(itemTypes.get(position), (ViewHolderTypeEnq) holder, changeListener);
                break;
            case 78:
                ((ViewHolderTypeEntSai) holder).bind(itemTypes.get(position), (ViewHolderTypeEntSai) holder, changeListener);
                break;
            case 79:
                ((ViewHolderTypeRelDia) holder).bindState(itemTypes.get(position), (ViewHolderTypeRelDia) holder, changeListener);
                break;
            case 80:
                ((ViewHolderTypeLiCasa) holder).bind(itemTypes.get(position), (ViewHolderTypeLiCasa) holder, changeListener);
                break;
            case 81:
                ((ViewHolderTypeContMin) holder).bind(itemTypes.get(position), (ViewHolderTypeContMin) holder, changeListener);
                break;
        }
    }


}
