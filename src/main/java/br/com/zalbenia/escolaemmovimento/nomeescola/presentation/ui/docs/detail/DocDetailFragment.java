package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.docs.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.content.Folder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;

import javax.inject.Inject;

public class DocDetailFragment extends BaseFragment implements DocDetailContract.DocDetailView {

    private static final String EXTRA_ID_DOCUMENT = "ID_DOCUMENT";

    @Inject
    public DocDetailContract.DocDetailPresenterContract presenter;

    private WebView mWebView;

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
        View view = inflater.inflate(R.layout.docs_item_webview, container, false);
        mWebView = view.findViewById(R.id.docs_item_webview);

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
        if (document == null || mWebView == null) {
            return;
        }
        setTitle2(document.getNameCopy());
        mWebView.loadDataWithBaseURL(null, document.getDescriptionCopy(), "text/html", "UTF-8", null);
    }

    @Override
    public void showError(Exception exception) {
        if (listener != null) {
            listener.showError(exception);
        }
    }
}
