/*
 * Binds a list of EventType objects to rows inflated from event_type_item, showing each type's
 * name, its help text, a circular icon tinted with the type's color, and a selection mark. Rows
 * are recycled through a ViewHolder stored as the row's tag, so child views are looked up only
 * when a new row is inflated. The selection mark follows each item's own selected flag, which is
 * set outside this adapter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.eventtype;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.EventType;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import java.util.List;

public class EventTypeAdapter extends ArrayAdapter<EventType> {

    private List<EventType> items;

    private int layoutResId;

    /**
     * Tint for items whose color string is empty. It is read from the activity once in the
     * constructor rather than for every row.
     */
    private int defaultColor;

    private LayoutInflater inflater;
    /**
     * Holds the four child views of one row. The constructor attaches the holder to the row with
     * setTag, and that is what lets getView get it back from a recycled row with getTag.
     */
    private class ViewHolder {

        TextView name;

        TextView help;

        ImageView icon;

        ImageView selectedIcon;

        public ViewHolder(final View v) {
            this.name = (TextView) v.findViewById(R.id.event_type_name);
            this.help = (TextView) v.findViewById(R.id.event_type_help);
            this.icon = (ImageView) v.findViewById(R.id.event_type_item_image);
            this.selectedIcon = (ImageView) v.findViewById(R.id.event_type_item_image_selected);
            v.setTag(this);
        }
    }

    public EventTypeAdapter(final Activity context, List<EventType> items) {
        super(context, R.layout.event_type_item, items);
        this.items = items;
        this.layoutResId = R.layout.event_type_item;
        defaultColor = AppUtils.getCurrentPrimaryColor(context);

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        // A null view means the list has no row to reuse. Any other view was inflated here earlier
        // and already carries a holder.
        if (view == null) {
            // Passing parent with attachToRoot false lets the root's layout params resolve without
            // adding the row to the parent. The list adds the row itself.
            view = inflater.inflate(layoutResId, parent, false);
            mViewHolder = new ViewHolder(view);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        final EventType item = getItem(position);

        mViewHolder.name.setText(item.getName());
        mViewHolder.help.setText(item.getHelp());

        final String color = item.getColor();

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.circular_background_white);
        int bgColor = 0;
        // TextUtils.isEmpty is true for both null and an empty string, and both cases fall to
        // defaultColor. Any other string is parsed, with R.color.base_color_app passed as the
        // fallback resource.
        if (!TextUtils.isEmpty(color)) {
            bgColor = AppUtils.parseColorOrDefault(getContext(), color, R.color.base_color_app);
        } else {
            bgColor = defaultColor;
        }

        // Both branches set the same tinted circle as the icon background. Only the setter used
        // depends on the API level.
        if (Build.VERSION.SDK_INT > 16) {
            mViewHolder.icon.setBackground(ImageUtils.tintDrawable(drawable, bgColor));
        } else {
            mViewHolder.icon.setBackgroundDrawable(ImageUtils.tintDrawable(drawable, bgColor));
        }

        // Visibility is set in both branches because a recycled row may still show the mark left
        // from the item it showed before.
        if (item.isSelected()) {
            mViewHolder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.selectedIcon.setVisibility(View.GONE);
        }

        return view;
    }
}
