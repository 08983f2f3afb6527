package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.viewHolders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Attachment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.AttachmentPresenter;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.FileUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class AttachmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final AttachmentPresenter<?> presenter;
    private final ImageView mThumbNail;
    private final ImageView mImageIconType;
    private final TextView mAttachmentNameTxv;
    private final TextView mAttachmentSizeTxv;

    public static AttachmentViewHolder create(ViewGroup parent, AttachmentPresenter<?> presenter) {
        return new AttachmentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.post_attachment_item, parent, false), presenter);
    }

    public static AttachmentViewHolder create(View view, AttachmentPresenter<?> presenter) {
        return new AttachmentViewHolder(view, presenter);
    }

    private AttachmentViewHolder(View itemView, AttachmentPresenter<?> presenter) {
        super(itemView);
        this.presenter = presenter;
        mThumbNail = itemView.findViewById(R.id.attach_image_thumbnail);
        mImageIconType = itemView.findViewById(R.id.attach_icon_file_type);
        mAttachmentNameTxv = itemView.findViewById(R.id.attach_name_txv);
        mAttachmentSizeTxv = itemView.findViewById(R.id.attach_size_txv);
        itemView.findViewById(R.id.attach_remove_button).setOnClickListener(this);
    }

    public void bind(Attachment attachment, List<Object> payloads) {
        if (attachment == null) {
            return;
        }

        if (attachment.isImage()) {
            Glide.with(mThumbNail.getContext())
                    .load(attachment.getUri())
                    .apply(new RequestOptions().circleCrop())
                    .into(mThumbNail);
            mThumbNail.setVisibility(View.VISIBLE);
            mImageIconType.setImageResource(R.drawable.ic_photo_white_24dp);
        } else {
            mThumbNail.setVisibility(View.GONE);
            mImageIconType.setImageResource(R.drawable.ic_attachment_white_24dp);
        }

        mAttachmentNameTxv.setText(attachment.getName());
        mAttachmentSizeTxv.setText(FileUtils.formatFileSize(itemView.getResources(), attachment.getSize()));
        setVisible(true);
    }

    public void setVisible(boolean visible) {
        itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        presenter.removeAttachment(Math.max(getAdapterPosition() - 1, 0));
    }
}
