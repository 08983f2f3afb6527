/*
 * Shows a list of Answer objects as plain text rows in a dialog. getView reuses recycled row views
 * through a DialogItemHolder that each new row stores in its own tag. Each row shows the answer's
 * response text and a bottom divider that only the last row displays. getCount, getItem and
 * getItemId all read the list given to the constructor, not any list kept by ArrayAdapter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.supports.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.answers.Answer;

import java.util.List;

/**
 * Adapter para itens a serem apresentados no Dialog
 */
public class DialogItemAdapter extends ArrayAdapter {

    /**
     * The list passed in is kept as is; a null list gives a count of zero.
     */
    private List<Answer> items;

    private LayoutInflater inflater;

    private int itemLayout = R.layout.dialog_list_item;

    private Activity activity;

    public DialogItemAdapter(Activity activity, List<Answer> items) {
        super(activity, R.layout.dialog_list_item);

        this.items = items;
        this.activity = activity;
        // The inflater is fetched once here and reused for every new row in getView.
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public Answer getItemAt(int position) {
        return this.items.get(position);
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the Answer's hashCode, so two equal answers get the same id.
        return this.items.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Answer item = this.getItemAt(position);

        DialogItemHolder itemViewHolder;

        // A new row is inflated only when there is no view to recycle; the holder's constructor
        // puts itself in the view's tag, which the else branch reads back.
        if (convertView == null) {
            convertView = this.inflater.inflate(this.itemLayout, parent, false);
            itemViewHolder = new DialogItemHolder(convertView);
        } else {
            itemViewHolder = (DialogItemHolder) convertView.getTag();
        }

        itemViewHolder.text.setText(item != null ? item.getResponse() : "");

        // The divider is hidden first because a recycled view may have been the last row before.
        // With 3 items, only position 2 ends up VISIBLE.
        itemViewHolder.divider.setVisibility(View.GONE);
        if (position == this.getCount() - 1) {
            itemViewHolder.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public class DialogItemHolder {

        private TextView text;

        private View divider;

        public DialogItemHolder(View convertView) {
            this.text = (TextView) convertView.findViewById(R.id.dialog_item_text);
            this.divider = (View) convertView.findViewById(R.id.dialog_item_bottom_divider);

            // The font is loaded from assets once for each inflated row, not on each getView call.
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Regular.ttf");
            text.setTypeface(typeface);

            convertView.setTag(this);
        }
    }
}
