/*
 * Adapts a list of EventType objects for a spinner, using the event_type_item_spinner row for both
 * the closed view and the drop-down entries. Each row shows the type's name and paints an image
 * and a bar with the type's color. When the color string is empty, both use the primary color read
 * at construction instead. A selection mark follows the item's selected flag. getCount, getItem
 * and getItemId are overridden to read from the list held here, so the rows always reflect that
 * list.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.eventtype;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.EventType;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import java.util.List;

public class EventTypeSpinnerAdapter extends ArrayAdapter {

    private List<EventType> eventTypes;

    private LayoutInflater inflater;

    private static class SpinnerViewHolder {
        TextView name;

        View bar;

        ImageView image;

        ImageView selectedImage;
    }

    private int defaultColor;

    public EventTypeSpinnerAdapter(final Activity context, List<EventType> eventTypes){
        super(context, R.layout.event_type_item, eventTypes);
        this.eventTypes = eventTypes;
        defaultColor = AppUtils.getCurrentPrimaryColor(context);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public EventType getEventType(final int index) {
        return eventTypes.get(index);
    }

    @Override
    public int getCount() {
        // A null list gives an empty spinner instead of a NullPointerException. The other methods
        // still index the list directly.
        if (eventTypes == null) {
            return 0;
        }
        return eventTypes.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        // Delegating to getView makes each drop-down entry look like the closed row, color bar and
        // selection mark included.
        return getView(position, convertView, parent);
    }

    @Override
    public Object getItem(final int position) {
        return getEventType(position);
    }

    @Override
    public long getItemId(final int position) {
        // The id comes from EventType's hashCode, so any two items with equal hashes report the
        // same id.
        return eventTypes.get(position).hashCode();
    }

    @Override
    public View getView(final int position, final View v, final ViewGroup parent) {

        final SpinnerViewHolder mViewHolder;

        View view = v;

        // For a new row, the child views are looked up once and kept as the tag. A recycled row
        // reuses that holder, which assumes every view passed back was inflated here.
        if (view == null) {
            view = inflater.inflate(R.layout.event_type_item_spinner, parent, false);
            mViewHolder = new SpinnerViewHolder();
            mViewHolder.name = (TextView) view.findViewById(R.id.event_type_spinner_name);
            mViewHolder.image = (ImageView) view.findViewById(R.id.event_type_spinner_item_image);
            mViewHolder.bar = (View) view.findViewById(R.id.event_type_spinner_item_bar);
            mViewHolder.selectedImage = (ImageView) view.findViewById(R.id.event_type_spinner_item_image_selected);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (SpinnerViewHolder) view.getTag();
        }

        final EventType eventType = getEventType(position);

        mViewHolder.name.setText(eventType.getName());

        final String color = eventType.getColor();

        // A non-empty color is parsed once and the result fills both the image and the bar.
        // R.color.base_color_app is the fallback resource. A null or empty color gives
        // defaultColor to both.
        if (!TextUtils.isEmpty(color)) {
            int parsedColor = AppUtils.parseColorOrDefault(mViewHolder.image.getContext(), color, R.color.base_color_app);
            mViewHolder.image.setBackgroundColor(parsedColor);
            mViewHolder.bar.setBackgroundColor(parsedColor);
        } else {
            mViewHolder.image.setBackgroundColor(defaultColor);
            mViewHolder.bar.setBackgroundColor(defaultColor);
        }

        // Both branches set the visibility so that a recycled row drops any mark left from its
        // previous item.
        if (eventType.isSelected()) {
            mViewHolder.selectedImage.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.selectedImage.setVisibility(View.GONE);
        }

        return view;
    }
}
