package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.docs.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.content.Folder;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.MenuItemBinder;

import java.util.Date;

public class DocAdapter extends RecyclerView.Adapter {

    private DocsContract.Presenter presenter;
    private ViewIndexListener listener;

    public DocAdapter(DocsContract.Presenter presenter, ViewIndexListener listener) {
        this.listener = listener;
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return this.presenter.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createDocViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDocViewHolder((DocViewHolder) holder, position);
    }

    public void bindDocViewHolder(DocViewHolder docViewHolder, int position) {
        Folder folder = this.presenter.getDoc(position);

        docViewHolder.bind(folder);
    }

    public DocViewHolder createDocViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.doc_item, viewGroup, false);
        return new DocViewHolder(view);
    }

    public class DocViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        TextView description;
        ImageView icon;
        TextView iconText;
        View iconRl;
        View badge;
        View seeMore;
        TextView author;
        TextView date;
        String lastImageUrl;

        public DocViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.doc_item_title);
            description = itemView.findViewById(R.id.doc_item_description);
            icon = itemView.findViewById(R.id.doc_item_icon);
            iconText = itemView.findViewById(R.id.doc_item_icon_text);
            iconRl = itemView.findViewById(R.id.doc_item_icon_rl);
            badge = itemView.findViewById(R.id.doc_badge);
            seeMore = itemView.findViewById(R.id.doc_item_see_more);
            author = itemView.findViewById(R.id.doc_item_author);
            date = itemView.findViewById(R.id.doc_item_date);
            lastImageUrl = null;

            itemView.setOnClickListener(this);
        }

        private void applyTitleLayout(TextView title, boolean packTitleInCenter) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.doc_item_icon_rl);
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.doc_show_more_view);

            if (packTitleInCenter) {
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            }

            title.setLayoutParams(layoutParams);
        }

        public void bind(Folder folder) {
            Context context = icon.getContext();

            title.setText(folder.getNameCopy());
            description.setText(folder.getDescriptionCopy());

            String iconName = folder.getIconCopy();

            if (TextUtils.isEmpty(iconName) && TextUtils.isEmpty(folder.getImageUrlCopy())) {
                if ("DOCUMENTO".equalsIgnoreCase(folder.getTypeOrDefault()))
                    iconName = context.getResources().getString(R.string.fa_file_o);
                else if ("PASTA".equalsIgnoreCase(folder.getTypeOrDefault()))
                    iconName = context.getResources().getString(R.string.fa_folder);
            }

            // Only reload the avatar when the image url changed since the last bind.
            if (!(!AppUtils.isNullOrEmpty(lastImageUrl) && !AppUtils.isNullOrEmpty(folder.getImageUrlCopy())
                    && lastImageUrl.equalsIgnoreCase(folder.getImageUrlCopy()))) {
                lastImageUrl = folder.getImageUrlCopy();
                MenuItemBinder.bindAvatarDefault(
                        folder.getImageUrlCopy(),
                        iconName,
                        folder.getNameCopy(),
                        folder.getPresentationCopy(),
                        R.drawable.ic_doc_48dp,
                        -1,
                        icon,
                        iconText,
                        iconRl,
                        context);
            }

            if (folder.getNewCountOrZero() > 0 || folder.getEditedCountOrZero() > 0) {
                badge.setVisibility(View.VISIBLE);
                seeMore.setVisibility(View.GONE);
            } else {
                badge.setVisibility(View.GONE);
                seeMore.setVisibility(View.VISIBLE);
            }

            if (!folder.getTypeOrDefault().equalsIgnoreCase(
                    "DOCUMENTO")
                    || folder.getRootContentTypeCopy().equalsIgnoreCase("PUBLICACAO_CONTEUDO")) {
                date.setVisibility(View.GONE);
            } else {
                date.setVisibility(View.VISIBLE);

                try {
                    Date documentDate = DateUtils.parseDate(folder.getLastUpdateCopy(), "yyyy-MM-dd HH:mm:ss");
                    date.setText(DateUtils.formatDate(documentDate, "dd/MM HH:mm"));
                } catch (Exception e) {
                    date.setText("");
                }
            }

            applyTitleLayout(title, TextUtils.isEmpty(folder.getDescriptionCopy()));
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onViewIndexSelected(v, getLayoutPosition());
            }
        }
    }
}
