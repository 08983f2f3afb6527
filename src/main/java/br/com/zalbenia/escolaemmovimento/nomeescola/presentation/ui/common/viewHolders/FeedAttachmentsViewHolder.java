package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.viewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.FeedsPresenter;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

public class FeedAttachmentsViewHolder extends BaseViewHolder {

    private final TextView mIcon;
    private final TextView mName;

    public FeedAttachmentsViewHolder(View itemView, FeedsPresenter.FeedActionListener listener) {
        super(itemView, listener);
        mIcon = itemView.findViewById(R.id.file_descriptor_icon);
        mName = itemView.findViewById(R.id.file_descriptor_name);
        itemView.setOnClickListener(this);
    }

    public void bind(FileDescriptor descriptor, int position, int total) {
        String icon = AppUtils.isNullOrEmpty(descriptor.getFontAwesomeIcon())
                ? mIcon.getContext().getString(R.string.fa_file) : descriptor.getFontAwesomeIcon();
        ImageUtils.showIconText(icon, mIcon, ContextCompat.getColor(mIcon.getContext(), R.color.gray), mIcon.getContext());
        mName.setText(AppUtils.isNullOrEmpty(descriptor.getFileName()) ? descriptor.getDescription() : descriptor.getFileName());
    }
}
