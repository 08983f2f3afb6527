/*
 * Shows one conversation using messages cached in MessageRealmDataSource and exchanges data with
 * the server through MessageService. Each resume shows the cached messages first and then requests
 * PAGE_NEWER. Pull-to-refresh requests PAGE_OLDER, and the send button posts the typed text. Every
 * successful request ends in showMessages, which re-reads the repository instead of using the
 * response list. What the adapter shows therefore always comes from that cache.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.chat.chat;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.MessageRealmDataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ListService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.MessageService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.query.PagedUserQuery;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.session.SessionKey;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import com.android.volley.Response;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * One conversation (extras IDCONVERSATION, SENDERNAME, CONVERSATION_DETAILS, CONVERSATION_ICON_URL): its messages and a new one.
 */
public class ChatMessagesActivity extends BaseActivityFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Both values go into the query as the page number. PAGE_OLDER also makes getTimestamp use the
     * first message instead of the last.
     */
    private static final int PAGE_NEWER = 1;
    private static final int PAGE_OLDER = 2;

    private Integer idConversation;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefresh;
    private EditText mMessageText;
    private ImageButton mSendButton;
    private MessageRealmDataSource messageRepository;
    private ListService messageService;
    private MessagesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_messages_activity);

        // A missing extra gives conversation 0.
        idConversation = getIntent().getIntExtra("IDCONVERSATION", 0);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(getIntent().getStringExtra("SENDERNAME"), toolbar, true);
        toolbar.setSubtitle(getIntent().getStringExtra("CONVERSATION_DETAILS"));
        String iconUrl = getIntent().getStringExtra("CONVERSATION_ICON_URL");
        // The logo is loaded only when an icon URL is given, and it is set once the drawable is
        // ready.
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageUtils.loadCircularDrawable(this, iconUrl, new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    toolbar.setLogo(resource);
                }
            });
        }

        mRecyclerView = findViewById(R.id.chat_recycler_view);
        mSwipeRefresh = findViewById(R.id.chat_swipe_container);
        mMessageText = findViewById(R.id.chat_message_edit_text);
        mSendButton = findViewById(R.id.chat_send_button);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // stackFromEnd fills the list from the bottom, so the last messages sit next to the input.
        manager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(manager);
        adapter = new MessagesAdapter();
        mRecyclerView.setAdapter(adapter);
        mSwipeRefresh.setOnRefreshListener(this);

        mSendButton.setBackground(ImageUtils.tintDrawable(mSendButton.getBackground(), AppUtils.getCurrentPrimaryColor(this)));
        mSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });

        // Created after the views and kept for the activity's whole life; onDestroy clears it.
        messageRepository = new MessageRealmDataSource();
        messageService = new MessageService(this, messageRepository);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showMessages();
        loadMessages(PAGE_NEWER);
    }

    @Override
    protected void onPause() {
        super.onPause();
        messageService.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        messageRepository.clear();
    }

    @Override
    public void onRefresh() {
        loadMessages(PAGE_OLDER);
    }

    private void showMessages() {
        List<SessionKey> messages = messageRepository.queryByUser(idConversation);
        // A null query result becomes an empty list. Otherwise the adapter gets a copy of the
        // result.
        adapter.setMessages(messages != null ? new ArrayList<>(messages) : new ArrayList<SessionKey>());
    }

    private PagedUserQuery buildQuery() {
        PagedUserQuery query = new PagedUserQuery();
        query.setUser(getCurrentUser());
        query.setUserId(idConversation);
        return query;
    }

    private void loadMessages(int page) {
        // Offline, the refresh spinner stops and nothing is requested.
        if (!AppUtils.isNetworkAvailable(this)) {
            mSwipeRefresh.setRefreshing(false);
            return;
        }

        PagedUserQuery query = buildQuery();
        query.setPageNumber(page);
        // The label is the first message's getRole when paging older, the last message's
        // otherwise, or an empty string when nothing is cached yet.
        query.setLabel(adapter.getTimestamp(page == PAGE_OLDER));

        messageService.fetchList(query, new Response.Listener<List<SessionKey>>() {
            @Override
            public void onResponse(List<SessionKey> response) {
                mSwipeRefresh.setRefreshing(false);
                showMessages();
            }
        }, new ExceptionCallback() {
            @Override
            public void onExceptionResponse(Exception exception) {
                mSwipeRefresh.setRefreshing(false);
                handleError(exception);
            }
        });
    }

    private void sendMessage() {
        // The text is trimmed, so input made only of spaces counts as empty and is rejected with a
        // message.
        String text = mMessageText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showMessage(getString(R.string.error_empty_message));
            return;
        }

        // The button stays disabled until the request ends either way, so a second tap cannot send
        // the same text twice.
        mSendButton.setEnabled(false);
        PagedUserQuery query = buildQuery();
        // The message text travels in the query's token field.
        query.setToken(text);

        messageService.fetchOtherList(query, new Response.Listener<List<SessionKey>>() {
            @Override
            public void onResponse(List<SessionKey> response) {
                mSendButton.setEnabled(true);
                // The input is cleared only on success, and the list then jumps to its last item.
                mMessageText.setText("");
                showMessages();
                mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        }, new ExceptionCallback() {
            @Override
            public void onExceptionResponse(Exception exception) {
                mSendButton.setEnabled(true);
                handleError(exception);
            }
        });
    }

    private class MessagesAdapter extends RecyclerView.Adapter<MessageViewHolder> {

        /**
         * Starts empty so getTimestamp and getItemCount work before the first setMessages call.
         */
        private List<SessionKey> messages = new ArrayList<>();

        void setMessages(List<SessionKey> messages) {
            this.messages = messages;
            notifyDataSetChanged();
        }

        String getTimestamp(boolean oldest) {
            if (messages.isEmpty()) {
                return "";
            }
            // With oldest true the first element's getRole is returned, otherwise the last
            // element's. The same value is parsed as the message time in bind.
            return messages.get(oldest ? 0 : messages.size() - 1).getRole();
        }

        @Override
        public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_item, parent, false);
            return new MessageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MessageViewHolder holder, int position) {
            holder.bind(messages.get(position));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    private class MessageViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout container;
        private TextView sender;
        private TextView body;
        private TextView date;

        MessageViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.chat_message_container);
            sender = itemView.findViewById(R.id.chat_message_sender);
            body = itemView.findViewById(R.id.chat_message_body);
            date = itemView.findViewById(R.id.chat_message_date);
        }

        void bind(SessionKey message) {
            // Both getters return Boolean. Boolean.TRUE.equals treats null as false.
            boolean systemMessage = Boolean.TRUE.equals(message.getActive());
            boolean mine = Boolean.TRUE.equals(message.getAdmin());

            // System messages are centred, the user's own messages align to the end and others to
            // the start. The sender line shows only for others.
            container.setGravity(systemMessage ? Gravity.CENTER_HORIZONTAL : mine ? Gravity.END : Gravity.START);
            sender.setVisibility(systemMessage || mine ? View.GONE : View.VISIBLE);
            sender.setText(message.getPhone());
            body.setText(message.getName());
            body.setTextColor(ContextCompat.getColor(ChatMessagesActivity.this, systemMessage ? R.color.feed_light_gray : R.color.black));

            String status = message.realmGet$token();
            String sent;
            // getRole is parsed with yyyy-MM-dd'T'HH:mm:ss and shown as dd/MM HH:mm. Any parse
            // failure leaves the time empty.
            try {
                sent = DateUtils.formatDate(DateUtils.parseDate(message.getRole(), "yyyy-MM-dd'T'HH:mm:ss"), "dd/MM HH:mm");
            } catch (Exception e) {
                sent = "";
            }
            // The status from realmGet$token is appended after a middle dot only when it is not
            // empty.
            date.setText(TextUtils.isEmpty(status) ? sent : sent + " · " + status);
        }
    }
}
