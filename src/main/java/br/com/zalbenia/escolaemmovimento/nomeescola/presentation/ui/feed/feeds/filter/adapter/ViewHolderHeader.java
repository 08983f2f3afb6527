/*
 * Shows a section title in the filter list, chosen from the integer passed to bind; taps on the
 * row are accepted but do nothing.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ViewHolderHeader extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.headerMark)
    TextView mTitle;

    public ViewHolderHeader(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);

        ButterKnife.bind(this, itemView);
    }

    public void bind(Integer i, ViewHolderHeader holder) {
        // 1 selects the tags title, 3 the period title and 5 the types title; any other value
        // leaves the text as it was.
        switch (i) {
            case 1:
                holder.mTitle.setText(R.string.filter_feed_tags_title);
                break;
            case 3:
                holder.mTitle.setText(R.string.filter_feed_period_title);
                break;
            case 5:
                holder.mTitle.setText(R.string.filter_feed_types_title);
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

}
