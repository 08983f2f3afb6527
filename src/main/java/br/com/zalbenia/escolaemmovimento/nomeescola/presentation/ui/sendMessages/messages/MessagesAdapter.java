/*
 * Binds a list of `FeedEntry` objects into `RecyclerView` rows, each inflated from the feed item
 * layout and held in a `FeedViewHolder`. The list may start as null; `getEntries` creates an empty
 * one on demand, `setEntries` swaps in a copy, and `addEntries` appends. Callers must notify the
 * adapter after either change. Binding fills each row with summary text, image, formatted date,
 * sender line, type icon, an alternating circle color and the attachment flag, then applies the
 * default colors. A row click goes back to the `ViewIndexListener` with the holder's adapter
 * position.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.messages;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.EventType2;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.button.FeedLikeButton;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Adapter utilizado para exibir as mensagens enviadas em um RecyclerView.
 */
public class MessagesAdapter extends RecyclerView.Adapter {

    private List<FeedEntry> entries;

    /**
     * Uses the primary color for odd positions and the secondary color for even ones, so row 0
     * gets the secondary color and row 1 the primary.
     */
    private final int oddBackgroundColor;
    private final int evenBackgroundColor;
    /**
     * Stays 0 until the first holder asks for it; any value of 0 or less makes the next call
     * compute it again.
     */
    private int cachedImageHeight;

    private Activity activity;
    private ViewIndexListener listener;
    /**
     * Loaded once from the assets in the constructor and shared by every row.
     */
    private Typeface typeface;

    /**
     * Construtor da classe.
     *
     * @param activity
     *        Activity que será utilizada para algumas alterações no adapter.
     * @param entries
     *        Parâmetro com os posts a serem exibidos na tela.
     */
    public MessagesAdapter(final Activity activity, final List<FeedEntry> entries,
                           final ViewIndexListener listener) {
        this.listener = listener;
        this.activity = activity;
        this.entries = entries;
        this.oddBackgroundColor = AppUtils.getCurrentPrimaryColor(activity);
        this.evenBackgroundColor = AppUtils.getCurrentSecondaryColor(activity);
        this.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/Roboto-Regular.ttf");
    }

    /**
     * Aplica à imagem um fundo circular com a cor informada.
     */
    private void setCircleBackground(final Context context, final ImageView image, final int color) {
        // On API levels above Jelly Bean, `setBackground` is used; on Jelly Bean and below,
        // `setBackgroundDrawable` receives the same tinted circular drawable.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            image.setBackground(ImageUtils.getTintedDrawable(
                    R.drawable.white_color_circular_background, color, context));
        } else {
            image.setBackgroundDrawable(ImageUtils.getTintedDrawable(
                    R.drawable.white_color_circular_background, color, context));
        }
    }

    /**
     * Responsável pela troca de styles.
     *
     * @param holder
     *        ViewHolder que sofrerá a troca de estilo.
     * @param titleType
     *        TypeFace aplicado ao resumo.
     * @param senderType
     *        ID da cor aplicada à data.
     * @param summaryType
     *        ID da cor aplicada ao resumo.
     * @param layoutColorId
     *        ID da cor que modificará o layout.
     */
    private void applyStyle(final FeedViewHolder holder, final Typeface titleType, final int senderType,
                            final int summaryType, final int layoutColorId) {
        // Each int is a color resource resolved on every call: `senderType` colors the date text,
        // `summaryType` the summary, and `layoutColorId` the content background.
        holder.summaryText.setTypeface(titleType);
        holder.summaryText.setTextColor(activity.getResources().getColor(summaryType));
        holder.dateText.setTextColor(activity.getResources().getColor(senderType));
        holder.contentLayout.setBackgroundColor(activity.getResources().getColor(layoutColorId));
    }

    /**
     * Calcula a altura da imagem do post. Caso haja um valor em cache, ele é retornado.
     *
     * @return Altura da imagem do post.
     */
    private int getImageHeight() {
        // After the first positive result every holder reuses the same height; if `AppUtils`
        // returns 0, the computation repeats for the next holder.
        if (cachedImageHeight <= 0) {
            cachedImageHeight = AppUtils.getThreeQuartersWidth(activity);
        }
        return cachedImageHeight;
    }

    private List<FeedEntry> getEntries() {
        // The list is created on first access, so counting and appending work even when the
        // adapter was built with null.
        if (entries == null) {
            entries = new ArrayList<>();
        }
        return entries;
    }

    @Override
    public int getItemCount() {
        return getEntries().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int type) {
        return createFeedViewHolder(viewGroup, type);
    }

    /**
     * `colorId` goes to `getDrawable`, so it must be a drawable resource. The drawable is tinted
     * white through a color matrix, and the icon is left unchanged when the result is null.
     */
    public void setIconTint(final ImageView icon, final int colorId) {
        Drawable img = AppUtils.applyColorMatrixTint(
                ContextCompat.getDrawable(activity, colorId), ContextCompat.getColor(activity, R.color.white));

        if (img != null) {
            icon.setImageDrawable(img);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because `onCreateViewHolder` only builds `FeedViewHolder` instances.
        bindEntry((FeedViewHolder) holder, position);
    }

    public void applyDefaultStyle(final FeedViewHolder holder) {
        // The sender color goes to the date text, the title color to the summary, and white to the
        // content layout.
        applyStyle(holder, typeface, R.color.color_feed_sender, R.color.color_feed_title, R.color.white);
    }

    /**
     * Método utilizado para fazer o bind dos dados no ViewHolder.
     *
     * @param holder ViewHolder a ser preenchido.
     * @param position Indice para o post que vamos colocar no View Holder
     */
    public void bindEntry(final FeedViewHolder holder, int position) {

        // With a null list `getItemCount` is 0, so binding only happens for positions inside the
        // list.
        final FeedEntry post = getEntry(position);

        holder.senderText.setTypeface(typeface);
        holder.dateText.setTypeface(typeface);

        // Holders are recycled, so the text is cleared first to keep a failed date parse or a
        // missing value from showing the previous row's text.
        holder.senderText.setText("");
        holder.dateText.setText("");
        holder.summaryText.setText("");

        // A null or empty title falls back to the description.
        if (TextUtils.isEmpty(post.getTitle())) {
            holder.summaryText.setText(post.getDescription());
        } else {
            holder.summaryText.setText(post.getTitle());
        }

        // Carregando imagem
        holder.loadingImage.setVisibility(View.GONE);

        // The image is loaded from the entry's URL into the message image view.
        ImageUtils.loadImage(post.getImageUrl(), holder.messageImage, activity);

        // Colocando data na View
        try {
            // The date is parsed as year-month-day, a literal `T`, then hours, minutes and
            // seconds, and shown as day/month hours:minutes; any exception leaves the date text
            // empty.
            Date date = DateUtils.parseDate(post.getEntryDate(), "yyyy-MM-dd'T'HH:mm:ss");
            holder.dateText.setText(DateUtils.formatDate(date, "dd/MM HH:mm"));
        } catch (Exception e) {
            holder.dateText.setText("");
        }

        // The sender's name is inserted into the `feed_message_by` string resource.
        holder.senderText.setText(
                activity.getResources().getString(R.string.feed_message_by, post.getSender()));

        // `findById` returns null for an unknown type id, and then the icon update is skipped.
        EventType2 type = EventType2.findById(post.getType());

        if (type != null) {
            setIconTint(holder.iconImage, type.getIconAlternate());
        }

        // Positions 0, 2 and 4 get the even (secondary) color; positions 1, 3 and 5 get the odd
        // (primary) one.
        if (position % 2 == 0) {
            setCircleBackground(activity, holder.iconBackground, evenBackgroundColor);
        } else {
            setCircleBackground(activity, holder.iconBackground, oddBackgroundColor);
        }

        if (post.getHasAttach()) {
            holder.attachmentIcon.setVisibility(View.VISIBLE);
        } else {
            holder.attachmentIcon.setVisibility(View.GONE);
        }

        // This runs last, so its typeface and colors override anything set earlier on the summary,
        // the date and the layout.
        applyDefaultStyle(holder);
    }

    /**
     * Método utilizado para adicionar novas mensagens no adapter.
     *
     * @param newEntries
     *        Lista de mensagens a ser adicionado.
     */
    public void addEntries(final List<FeedEntry> newEntries) {
        // Both branches append at the end of the list. No change is signaled here; the fragment
        // calls `notifyItemRangeInserted` itself.
        if (getItemCount() == 0) {
            getEntries().addAll(newEntries);
        } else {
            getEntries().addAll(getEntries().size(), newEntries);
        }
    }

    /**
     * Método utilizado para cadastrar as mensagens no adapter.
     *
     * @param newEntries
     *        Mensagens a serem cadastradas.
     */
    public void setEntries(List<FeedEntry> newEntries) {
        // A copy is stored, so later changes to the caller's list do not reach the adapter; the
        // caller must notify afterwards.
        this.entries = new ArrayList<>(newEntries);
    }

    /**
     * Método utilizado para criar o view holder para o RecyclerView.
     *
     * @param parent ViewGroup utilizado como view pai.
     * @return FeedViewHolder criado.
     */
    public FeedViewHolder createFeedViewHolder(final ViewGroup parent, final int type) {
        Context context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);
        // The row gets its layout params from the parent without being attached, because
        // `RecyclerView` attaches it itself.
        View contactView = inflater.inflate(R.layout.feed_list_item, parent, false);

        return new FeedViewHolder(contactView);
    }

    /**
     * With a null list this returns a new empty `FeedEntry`; otherwise `List.get` throws for an
     * index outside the list.
     */
    public FeedEntry getEntry(final int index) {
        if (this.entries != null) {
            return this.entries.get(index);
        }
        return new FeedEntry();
    }

    /**
     * @descrição
     * Estrutura para suportar o RecyclerView.
     */
    public class FeedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Every view is looked up once in the constructor and reused on each bind.
         */
        public ImageView hasArchiveIcon;
        public ImageView iconImage;
        public TextView senderText;
        public ImageView detailButton;
        public ImageView messageImage;
        public TextView dateText;
        public View loadingImage;
        public TextView summaryText;
        public ImageView iconBackground;
        public View contentLayout;
        public View attachmentIcon;
        public TextView recipientText;
        /**
         * These controls come from the shared feed layout and are hidden in this list.
         */
        FeedLikeButton answerButton;
        FeedLikeButton likeButton;
        View buttonContainer;
        View buttonDivider;

        public FeedViewHolder(final View itemView) {
            super(itemView);

            // Obtendo para cada view holder os componentes.
            hasArchiveIcon = (ImageView) itemView.findViewById(R.id.feed_list_item_has_archieve);
            iconImage = (ImageView) itemView.findViewById(R.id.feed_list_item_icon_image);
            senderText = (TextView) itemView.findViewById(R.id.feed_list_item_sender_textview);
            detailButton = (ImageView) itemView.findViewById(R.id.feed_list_item_detail_button);
            messageImage = (ImageView) itemView.findViewById(R.id.feed_message_image);
            dateText = (TextView) itemView.findViewById(R.id.feed_date);
            loadingImage = itemView.findViewById(R.id.feed_loading_image);
            summaryText = (TextView) itemView.findViewById(R.id.feed_list_item_summary);
            iconBackground = (ImageView) itemView.findViewById(R.id.feed_list_item_icon_image_background);
            contentLayout = itemView.findViewById(R.id.content_layout);
            attachmentIcon = itemView.findViewById(R.id.feed_list_item_has_attachment);

            recipientText = (TextView) itemView.findViewById(R.id.feed_list_item_recipient_textview);
            likeButton = (FeedLikeButton) itemView.findViewById(R.id.feed_list_item_like_btn);
            answerButton = (FeedLikeButton) itemView.findViewById(R.id.feed_list_item_answer_btn);
            buttonContainer = itemView.findViewById(R.id.feed_list_item_btn_container);
            buttonDivider = itemView.findViewById(R.id.feed_list_item_btn_divider);

            // Setting the height before the first layout gives every holder the same image height,
            // taken from the cached value.
            messageImage.getLayoutParams().height = getImageHeight();

            // The recipient line, the button area and the like and answer buttons are hidden once
            // here, since binding never shows them.
            recipientText.setVisibility(View.GONE);

            buttonDivider.setVisibility(View.GONE);
            buttonContainer.setVisibility(View.GONE);

            answerButton.setVisibility(View.GONE);
            likeButton.setVisibility(View.GONE);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            // `getAdapterPosition` can be `NO_POSITION` (-1) while the item is being removed or
            // updates are pending; the value is passed on as is.
            if (listener != null) {
                listener.onViewIndexSelected(v, getAdapterPosition());
            }
        }
    }
}
