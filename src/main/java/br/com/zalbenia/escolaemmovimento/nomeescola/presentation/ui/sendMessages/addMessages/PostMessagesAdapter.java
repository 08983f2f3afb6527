/*
 * Shows a new-message form as a RecyclerView list: position 0 is the form with recipients, title
 * and body, and each later position is one attachment row. The presenter passed in supplies the
 * item count, the receiver count and each attachment, and it receives the clicks. Field contents
 * arrive as a Bundle payload through a partial rebind, while setResetRequested(true) followed by a
 * rebind of row 0 clears the form once. Adapter position p maps to presenter attachment index p -
 * 1, both when binding and when removing.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.addMessages;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Attachment;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.FileUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.MaxLinesTextWatcher;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class PostMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private AddMessageContract.AddMessagePresenter listener;

    public PostMessagesAdapter(final AddMessageContract.AddMessagePresenter listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // View types are the hash codes of the two type names from getItemViewType, and any value
        // other than the form's hash inflates an attachment row.
        if (viewType == "MESSAGE_BODY".hashCode()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.post_message_fields_item, parent, false);
            viewHolder = new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.post_attachment_item, parent, false);
            viewHolder = new AttachmentViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0 && holder instanceof ViewHolder) {
            bindMessageFields((ViewHolder) holder, null);
        } else if (holder instanceof AttachmentViewHolder) {
            bindAttachment((AttachmentViewHolder) holder, position, null);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // RecyclerView's default three-argument method calls the two-argument one, so a payload
        // update first does a full bind with null payloads, where a pending reset is applied, and
        // then this bind applies the bundle.
        super.onBindViewHolder(holder, position, payloads);

        if (position == 0 && holder instanceof ViewHolder) {
            bindMessageFields((ViewHolder) holder, payloads);
        } else if (holder instanceof AttachmentViewHolder) {
            bindAttachment((AttachmentViewHolder) holder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        // This count is the whole list size, including the form row at position 0.
        return listener.getAttachmentCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 returns "MESSAGE_BODY".hashCode(), and positions 1, 2 and so on return
        // "ATTACHMENT".hashCode(); onCreateViewHolder matches on the same hashes.
        String type = position == 0 ? "MESSAGE_BODY" : "ATTACHMENT";
        return type.hashCode();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add_students_button)
        public ImageButton mAddUsersButton;

        @BindView(R.id.post_message_to_edit)
        public TextView mToList;

        @BindView(R.id.post_message_title)
        public EditText mTitleMessage;

        @BindView(R.id.post_message_body)
        public EditText mMessageBody;

        @BindView(R.id.post_message_selected_users_number)
        public TextView mNumberSelectedReceiverTxv;

        public MaxLinesTextWatcher messageBodyWatcher;
        public MaxLinesTextWatcher titleWatcher;

        /**
         * Fields are bound first because the tinting below reads mAddUsersButton's context.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = mAddUsersButton.getContext();
            
            // The tinted icon goes at the right end of the title field; the four arguments are
            // left, top, right and bottom.
            mTitleMessage.setCompoundDrawablesWithIntrinsicBounds(null,
                    null,
                    ImageUtils.tintDrawableSrcAtop(ContextCompat.getDrawable(context, R.drawable.ic_news_white_24dp), 
                            ContextCompat.getColor(context, R.color.choose_receiver_text_color)),
                    null);

            mAddUsersButton.setImageDrawable(ImageUtils.tintDrawableSrcAtop(
                    ContextCompat.getDrawable(context, R.drawable.ic_add_receivers_white_24dp), 
                    AppUtils.getCurrentPrimaryColor(context)));

            // Each watcher gets this adapter, its field, 0 and the same key that bindMessageFields
            // reads back from a payload bundle.
            messageBodyWatcher = new MaxLinesTextWatcher(PostMessagesAdapter.this, 
                    mMessageBody, 0, "EXTRA_MESSAGE_BODY");

            titleWatcher = new MaxLinesTextWatcher(PostMessagesAdapter.this, 
                    mTitleMessage, 0, "EXTRA_MESSAGE_TITLE");
        }

        @OnClick(R.id.add_students_button)
        public void onClickAddReceivers() {
            if (listener == null) {
                return;
            }

            listener.requestTranslations();
        }

        @OnClick(R.id.post_message_to_edit)
        public void onClickEditReceivers() {
            if (listener == null) {
                return;
            }

            listener.confirmSend();
        }
    }

    public class AttachmentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.attach_image_thumbnail)
        public ImageView mThumbNail;

        @BindView(R.id.attach_icon_file_type)
        public ImageView mImageIconType;

        @BindView(R.id.attach_remove_button)
        public ImageView mRemoveAttachmentView;

        @BindView(R.id.attach_name_txv)
        public TextView mAttachmentNameTxv;

        @BindView(R.id.attach_size_txv)
        public TextView mAttachmentSizeTxv;

        public AttachmentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.attach_remove_button)
        public void onClickRemoveAttachment() {
            // Subtracts the form row to get the attachment index, matching bindAttachment: tapping
            // position 3 removes attachment 2.
            listener.removeAttachment(getAdapterPosition() - 1);
        }
    }

    // Counts the receivers that do not fit on the first visible line of the recipients field
    private int countMissingReceivers(ViewHolder holder, Context context, String charSequence) {
       int missing = 0;
       
       if (AppUtils.isNotEmpty(charSequence)) {
            // Keeps only the text shown on the first line, up to getLineVisibleEnd(0), and counts
            // the comma-separated names there; split drops a trailing empty piece. Example: "Ana,
            // Bia, Caio, Davi" with the first line ending at 9 gives "Ana, Bia,", so two names are
            // shown, and with 4 receivers 2 are missing. Without a layout the substring is empty,
            // split still returns one element, and the result is the receiver count minus one.
            String[] splitedUsers = charSequence.substring(0, 
                    holder.mToList.getLayout() != null ? holder.mToList.getLayout().getLineVisibleEnd(0) : 0
            ).split(",");

            // If the first line shows as many names as the presenter reports, or more, missing
            // stays at 0.
            if (splitedUsers.length < listener.getReceiverCount()) {
                int missingCount = listener.getReceiverCount() - splitedUsers.length;
                missing = missingCount;
            }
        }
       
       return missing;
    }

    private void bindMessageFields(ViewHolder holder, List<Object> payloads) {
        // The watchers are detached before any setText here and attached again at the end, so text
        // written by the adapter does not reach them.
        holder.mMessageBody.removeTextChangedListener(holder.messageBodyWatcher);
        holder.mTitleMessage.removeTextChangedListener(holder.titleWatcher);

        Context context = holder.mMessageBody.getContext();

        // A pending reset clears all three fields once and lowers the flag.
        if (getResetRequested()) {
            holder.mToList.setText("");
            holder.mMessageBody.setText("");
            holder.mTitleMessage.setText("");
            setResetRequested(false);
            holder.mNumberSelectedReceiverTxv.setVisibility(View.GONE);
        }

        if (payloads != null && payloads.size() > 0 && payloads.get(0) instanceof Bundle) {
            Bundle bundle = (Bundle) payloads.get(0);

            // Recipients are replaced only when the bundle sets this flag, so a bundle that
            // carries just a body or title leaves the recipients line alone.
            if (bundle.getBoolean("EXTRA_SHOULD_CHANGE_RECIPIENTS", false)) {
                String receivers = bundle.getString("EXTRA_CHANGE_RECIPIENTS", "");
                holder.mToList.setText(receivers);

                int missing = countMissingReceivers(holder, context, receivers);

                // The counter appears only when some receivers do not fit on the first line; for
                // example, 2 missing shows receivers_count formatted with 2.
                if (missing > 0) {
                    holder.mNumberSelectedReceiverTxv.setText(context.getString(R.string.receivers_count, missing));
                    holder.mNumberSelectedReceiverTxv.setVisibility(View.VISIBLE);
                } else {
                    holder.mNumberSelectedReceiverTxv.setVisibility(View.GONE);
                }
            }

            String body = bundle.getString("EXTRA_MESSAGE_BODY", null);
            // An empty or absent value leaves the field untouched rather than clearing it;
            // otherwise the cursor moves to the end of the restored text.
            if (!TextUtils.isEmpty(body)) {
                holder.mMessageBody.setText(body);
                holder.mMessageBody.setSelection(body.length());
            }

            String title = bundle.getString("EXTRA_MESSAGE_TITLE", null);
            if (!TextUtils.isEmpty(title)) {
                holder.mTitleMessage.setText(title);
                holder.mTitleMessage.setSelection(title.length());
            }
        }

        holder.mMessageBody.addTextChangedListener(holder.messageBodyWatcher);
        holder.mTitleMessage.addTextChangedListener(holder.titleWatcher);
    }

    private void bindAttachment(AttachmentViewHolder holder, int position, List<Object> payloads) {
        int index = position - 1; 

        Attachment attachment = listener.getAttachment(index);

        // Without an attachment, the method returns before touching any view.
        if (attachment == null) {
            return;
        }

        Context context = holder.mThumbNail.getContext();

        // Only the type "IMAGEM" loads a circular-cropped thumbnail from the attachment's URI;
        // every other type hides the thumbnail and shows the generic attachment icon.
        switch (attachment.type) {
            case "IMAGEM": {
                RequestOptions requestOptions = new RequestOptions().circleCrop();
                                
                Glide.with(context)
                        .load(attachment.getUri())
                        .apply(requestOptions)
                        .into(holder.mThumbNail);

                // Visibility is set in both branches because holders are recycled between image
                // and non-image rows.
                holder.mThumbNail.setVisibility(View.VISIBLE);
                holder.mImageIconType.setImageResource(R.drawable.ic_photo_white_24dp);
                break;
            }

            default: {
                holder.mImageIconType.setImageResource(R.drawable.ic_attachment_white_24dp);
                holder.mThumbNail.setVisibility(View.GONE);
                break;
            }
        }

        holder.mAttachmentNameTxv.setText(attachment.getName());
        holder.mAttachmentSizeTxv.setText(FileUtils.formatFileSize(context.getResources(), attachment.getSize()));
    }

    /**
     * Held as a nullable Boolean; the getter turns null into false, so setResetRequested(null)
     * behaves like false.
     */
    private Boolean resetRequested;

    public void setResetRequested(Boolean resetRequested) {
        this.resetRequested = resetRequested;
    }

    public Boolean getResetRequested() {
        if (this.resetRequested == null) {
            this.resetRequested = false;
        }

        return this.resetRequested;
    }
}
