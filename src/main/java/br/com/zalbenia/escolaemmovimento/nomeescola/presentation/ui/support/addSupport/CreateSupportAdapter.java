/*
 * Feeds a RecyclerView for the new-request form. Row 0 is the message body with the channel
 * details, and row 1, present only while the presenter reports pending files, is an attachment
 * row. The presenter supplies the pending-file flag, the attachment and the attachment row's
 * listener. A Bundle payload carrying EXTRA_DESCRIPTION lets a partial update restore the typed
 * text.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.addSupport;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.ReqClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.viewHolders.AttachmentViewHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.MaxLinesTextWatcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class CreateSupportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public CreateSupportAdapter(DeliverChannel deliverChannel, FeedEntry feedEntry, SupportContract.SupportPresenter listener) {
        this.feedEntry = feedEntry;
        this.deliverChannel = deliverChannel;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // With pending files the list holds the body plus one attachment row; without them it
        // holds only the body.
        return listener.hasPendingFiles() ? 2 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View types are the hash codes of the two string constants, and onCreateViewHolder()
        // compares against the same hashes.
        return (position == 0 ? SUPPORT_BODY : ATTACHMENT).hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SUPPORT_BODY.hashCode()) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.create_requisition_item, parent, false));
        } else {
            return AttachmentViewHolder.create(parent, listener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // By default this overload in the library calls the two-argument onBindViewHolder(). The
        // row is therefore bound once without payloads and then bound again with them.
        super.onBindViewHolder(holder, position, payloads);
        bindItem(holder, position, payloads);
    }

    private void bindItem(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Row 1 maps to attachment index 0 in the presenter.
        if(position == 0 && holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(deliverChannel, payloads);
        } else if (holder instanceof AttachmentViewHolder) {
            ((AttachmentViewHolder) holder).bind(listener.getAttachment(position - 1), payloads);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The key matches the one bind() reads from a Bundle payload to restore the
            // description.
            mDescription.addTextChangedListener(new MaxLinesTextWatcher(CreateSupportAdapter.this, mDescription, 0, "EXTRA_DESCRIPTION"));
        }

        @BindView(R.id.create_requisition_description)
        public EditText mDescription;

        @BindView(R.id.create_req_channel_title)
        public TextView mChannelTitle;

        @BindView(R.id.create_req_channel_instructions)
        public TextView mChannelInstructions;

        @BindView(R.id.create_req_channel_child_names)
        public TextView mChildrenNamesTxt;

        @BindView(R.id.create_req_child_divider)
        public View mChildDivider;

        public void bind(DeliverChannel deliverChannel, List<Object> paylaods) {
            Context context = mChannelTitle.getContext();

            mChannelTitle.setText(deliverChannel.getName());
            mChannelInstructions.setText(deliverChannel.getInstructions());

            // Only a Bundle in the first payload slot is read, and an empty description leaves the
            // field as typed. Restored text puts the cursor at its end.
            if (paylaods != null && paylaods.size() > 0 && paylaods.get(0) instanceof Bundle) {
                String desc = ((Bundle)paylaods.get(0)).getString("EXTRA_DESCRIPTION", null);

                if (!TextUtils.isEmpty(desc)) {
                    mDescription.setText(desc);
                    mDescription.setSelection(desc.length());
                }
            }

            if (deliverChannel.getClients() != null && deliverChannel.getClients().size() > 0){
                String names = "";

                // Each client adds " name - team \n" after the text so far. For example, N1 in
                // team T1 and N2 with no team give " N1 - T1 \n N2 -  \n". Dropping the last two
                // characters leaves " N1 - T1 \n N2 - ".
                for(ReqClient client : deliverChannel.getClients()) {
                    String teamName = client.getTeam() != null ? client.getTeam().getName() : "";
                    names = String.format("%1$s %2$s - %3$s \n", names, client.getName(), teamName);
                }

                if(names.length() >= 2){
                    names = names.substring(0, names.length() - 2);
                }

                mChildrenNamesTxt.setText(names);
            } else {
                // Without clients, both the names line and its divider are hidden.
                mChildrenNamesTxt.setVisibility(View.GONE);
                mChildDivider.setVisibility(View.GONE);
            }

            // A feed entry overrides the channel texts set above. The title quotes the entry's
            // title, or its description when the title is empty. The instructions show the
            // description, or are hidden when it is empty.
            if(feedEntry != null) {
                String title = TextUtils.isEmpty(feedEntry.getTitle()) ? feedEntry.getDescription() : feedEntry.getTitle();
                mChannelTitle.setText(context.getString(R.string.requisition_reply_title, title));
                mChannelTitle.setMaxLines(2);

                if(AppUtils.isNotEmpty(feedEntry.getDescription())) {
                    mChannelInstructions.setText(feedEntry.getDescription());
                    mChannelInstructions.setMaxLines(5);
                } else {
                    mChannelInstructions.setVisibility(View.GONE);
                }
            }
        }
    }

    private FeedEntry feedEntry;
    private DeliverChannel deliverChannel;
    private static final
    String SUPPORT_BODY = "MESSAGE_BODY";
    private static final String ATTACHMENT = "ATTACHMENT";
    /**
     * Also passed to each attachment row, and asked for the row count and the attachments.
     */
    private SupportContract.SupportPresenter listener;
}
