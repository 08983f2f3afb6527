package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.docs.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.content.Attachment2;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.content.Folder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.navigation.ActivityLauncher;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * A document or content publication (ID_DOCUMENT) from the server: its text, then its items (text, files, links, places, phones).
 */
public class DocDetailFragment extends BaseFragment implements DocDetailContract.DocDetailView {

    private static final String EXTRA_ID_DOCUMENT = "ID_DOCUMENT";
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_ITEM = 1;

    @Inject
    public DocDetailContract.DocDetailPresenterContract presenter;

    private RecyclerView mRecyclerView;
    private View mLoadingView;
    private String description;
    private List<Attachment2> items = new ArrayList<>();
    private ItemsAdapter adapter;

    public static DocDetailFragment newInstance(Integer idDocument) {
        DocDetailFragment fragment = new DocDetailFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_ID_DOCUMENT, idDocument != null ? idDocument : 0);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.feed_detail_fragment, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mLoadingView = view.findViewById(R.id.loading_data_waiting_view);

        adapter = new ItemsAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        mLoadingView.setVisibility(View.VISIBLE);

        getToolbarHelper().inject(this);
        presenter.attachView(this);
        presenter.loadDocument(getArguments() != null ? getArguments().getInt(EXTRA_ID_DOCUMENT) : 0);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void showDocument(Folder document) {
        if (mRecyclerView == null) {
            return;
        }
        mLoadingView.setVisibility(View.GONE);
        if (document == null) {
            return;
        }

        setTitle2(document.getNameCopy());
        if (getActivity() != null) {
            getActivity().setTitle(document.getNameCopy());
        }

        description = document.getDescriptionCopy();
        items = new ArrayList<>();
        if (document.getItemsList() != null) {
            items.addAll(document.getItemsList());
        }
        Collections.sort(items, new Comparator<Attachment2>() {
            @Override
            public int compare(Attachment2 first, Attachment2 second) {
                Integer a = first.realmGet$order() != null ? first.realmGet$order() : 0;
                Integer b = second.realmGet$order() != null ? second.realmGet$order() : 0;
                return a.compareTo(b);
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Exception exception) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        if (listener != null) {
            listener.showError(exception);
        }
    }

    private void openItem(Attachment2 item) {
        String type = item.getTypeValue() != null ? item.getTypeValue() : "";
        Intent intent = null;

        if (type.equalsIgnoreCase("LOCALIZACAO") && item.getLatitudeValue() != null && item.getLongitudeValue() != null) {
            String position = item.getLatitudeValue() + "," + item.getLongitudeValue();
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + position + "?q=" + position
                    + "(" + Uri.encode(item.getContentValue()) + ")"));
        } else if (type.equalsIgnoreCase("TELEFONE")) {
            String phone = TextUtils.isEmpty(item.getUrlValue()) ? item.getContentValue() : item.getUrlValue();
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        } else if (!TextUtils.isEmpty(item.getUrlValue())) {
            ActivityLauncher.openLink(getActivity(), item.getUrlValue(), false);
            return;
        }

        if (intent != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    private boolean isText(Attachment2 item) {
        return "TEXTO".equalsIgnoreCase(item.getTypeValue());
    }

    private class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private int offset() {
            return TextUtils.isEmpty(description) ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            return offset() + items.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < offset() || isText(items.get(position - offset()))) {
                return TYPE_TEXT;
            }
            return TYPE_ITEM;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_TEXT) {
                return new TextViewHolder(inflater.inflate(R.layout.docs_item_webview, parent, false));
            }
            return new ItemViewHolder(inflater.inflate(R.layout.file_descriptor_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position < offset()) {
                ((TextViewHolder) holder).bind(description);
            } else if (holder instanceof TextViewHolder) {
                ((TextViewHolder) holder).bind(items.get(position - offset()).getContentValue());
            } else {
                ((ItemViewHolder) holder).bind(items.get(position - offset()));
            }
        }
    }

    private class TextViewHolder extends RecyclerView.ViewHolder {

        private WebView webView;

        TextViewHolder(View itemView) {
            super(itemView);
            webView = itemView.findViewById(R.id.docs_item_webview);
        }

        void bind(String html) {
            webView.loadDataWithBaseURL(null, html != null ? html : "", "text/html", "UTF-8", null);
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView icon;
        private TextView name;
        private Attachment2 item;

        ItemViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.file_descriptor_icon);
            name = itemView.findViewById(R.id.file_descriptor_name);
            itemView.setOnClickListener(this);
        }

        void bind(Attachment2 item) {
            this.item = item;
            int iconRes = R.string.fa_file;
            if ("LINK".equalsIgnoreCase(item.getTypeValue())) {
                iconRes = R.string.fa_link;
            } else if (item.isImage()) {
                iconRes = R.string.fa_image;
            } else if (item.isPdf()) {
                iconRes = R.string.fa_file_pdf;
            }
            ImageUtils.showIconText(icon.getContext().getString(iconRes), icon,
                    ContextCompat.getColor(icon.getContext(), R.color.gray), icon.getContext());
            name.setText(TextUtils.isEmpty(item.getContentValue()) ? item.getUrlValue() : item.getContentValue());
        }

        @Override
        public void onClick(View view) {
            openItem(item);
        }
    }
}
