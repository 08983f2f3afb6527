/*
 * Browses one URL in a WebView with back, forward and share buttons in a footer. onCreateView
 * finds the views, wipes cookies, cache and history, reads the URL and applies its hideNavBar and
 * title query parameters. onViewCreated then configures the WebView, installs its clients and
 * download listener, and loads that URL. Page callbacks keep currentUrl and the buttons in step
 * with the page, and downloads go to the base fragment's listener according to cookie and MIME
 * type. URLs with the app's own scheme are handed off as an intent that closes the activity.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.links;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

public class WebViewFragment extends BaseFragment implements View.OnClickListener {
    private WebView webView;
    private ProgressBar progressBar;
    private ImageView forwardButton;
    private ImageView backButton;
    private ImageView shareButton;
    private ConstraintLayout footer;

    /**
     * URL passed in through the arguments and loaded once in onViewCreated.
     */
    private String url;
    /**
     * Last page URL reported by onPageFinished. It starts as the initial URL, or an empty string,
     * and is the value shareUrl sends.
     */
    private String currentUrl;

    public static WebViewFragment newInstance(String url, String title) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called after each finished page. A button is enabled and tinted link_color only when the
     * WebView history allows that move; otherwise it is disabled and gray.
     */
    private void updateNavigationButtons() {

        //update the back button
        if (webView.canGoBack()) {
            backButton.setEnabled(true);
            ImageViewCompat.setImageTintList(backButton,
                    ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.link_color)));
        } else {
            backButton.setEnabled(false);
            ImageViewCompat.setImageTintList(backButton,
                    ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.gray)));
        }

        //update the forward button
        if (webView.canGoForward()) {
            forwardButton.setEnabled(true);
            ImageViewCompat.setImageTintList(forwardButton,
                    ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.link_color)));
        } else {
            forwardButton.setEnabled(false);
            ImageViewCompat.setImageTintList(forwardButton,
                    ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.gray)));
        }

    }

    private void handleDownload(final String url, final String userAgent, String contentDisposition, final String mimetype, long contentLength) {

        // Branches are checked in order. A non-empty cookie for the URL wins over any MIME type
        // and is passed along to openFile. Next come types containing pdf, then types starting
        // with image/ such as image/png. Everything else goes to downloadFile.
        String cookie = CookieManager.getInstance().getCookie(url);
        if (AppUtils.isNotEmpty(cookie)) {
            listener.openFile(new FileDescriptor(url), cookie);
        } else if (mimetype.contains("pdf")) {
            // The PDF is opened only when the URL is non-empty and a listener is set.
            if (url != null && !url.isEmpty() && super.listener != null) {
                listener.openPdf(new FileDescriptor(url));
            }
        } else if (mimetype.startsWith("image/")) {
            listener.openImage(url, null);
        } else {
            listener.downloadFile(new FileDescriptor(url));
        }
    }

    private void shareUrl() {

        // Shares the page last reported as finished, which is not necessarily the URL first passed
        // in.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra("android.intent.extra.TEXT", currentUrl);
        this.startActivity(sendIntent);

    }

    /**
     * Removes every WebView cookie, not just this page's. From API 22 on it calls removeAllCookies
     * and then flush. Older versions wrap the removal in a CookieSyncManager start, stop and sync
     * so the change is written out.
     */
    public static void clearCookies(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    /**
     * When the URL's scheme equals br.com.eem.colegiovip, ignoring case, this takes over and
     * returns true. It starts an intent carrying the URI, stops loading and finishes the host
     * activity. Any other scheme returns false and the page loads normally.
     */
    private boolean handleCustomScheme(String url) {

        Uri uri = Uri.parse(url);
        if (uri.getScheme().equalsIgnoreCase("br.com.eem.colegiovip")) {
            Intent result = new Intent();
            result.setData(uri);
            WebViewFragment.this.startActivity(result);
            webView.stopLoading();
            WebViewFragment.this.getActivity().finish();
            return true;
        }

        return false;
    }

    ////////////////////////////////////////////////
    ////////       OVERRIDE FUNCTIONS         //////
    ////////////////////////////////////////////////

    @Override
    public void onPause() {
        // Halts any load in progress before the base pause handling runs.
        webView.stopLoading();
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.details_web_view_fragment, container, false);

        webView = (WebView) view.findViewById(R.id.detail_web_view);
        progressBar = (ProgressBar) view.findViewById(R.id.detail_progress_bar);

        backButton = (ImageView) view.findViewById(R.id.web_view_back_button);
        forwardButton = (ImageView) view.findViewById(R.id.web_view_go_forward_button);
        shareButton = (ImageView) view.findViewById(R.id.web_view_share_button);
        footer = (ConstraintLayout) view.findViewById(R.id.myWebViewFooter);

        //button's color set
        ImageViewCompat.setImageTintList(shareButton,
                ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.link_color)));
        // Back and forward start gray because history is cleared just below;
        // updateNavigationButtons recolors them after each page.
        ImageViewCompat.setImageTintList(backButton,
                ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.gray)));
        ImageViewCompat.setImageTintList(forwardButton,
                ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.gray)));

        //set click listener to the buttons
        backButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // Cookies, cache and history are wiped on each view creation, so every visit starts
        // without a prior session and back cannot leave the first page.
        clearCookies(container.getContext());
        webView.clearCache(true);
        webView.clearHistory();
        if (getArguments() != null) {
            url = getArguments().getString("URL");
        }
        // Falls back to an empty string so currentUrl is never null for sharing.
        currentUrl = url != null ? url : "";

        //verify if it have to hide the navigation bar
        Uri uri = Uri.parse(url);
        // Query parameters of the initial URL shape the screen. For example, ...?hideNavBar=true,
        // in any case, hides the footer, and a title parameter is passed to setTitle2.
        String hideNavBarParam = uri.getQueryParameter("hideNavBar");
        String titleParam = uri.getQueryParameter("title");
        if (hideNavBarParam != null && hideNavBarParam.equalsIgnoreCase("True")) {
            footer.setVisibility(View.GONE);
        } else {
            footer.setVisibility(View.VISIBLE);
        }
        if (titleParam != null) {
            setTitle2(titleParam);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        WebSettings settings = this.webView.getSettings();
        // The second call overrides the first, leaving plugins set to on demand.
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Pinch zoom works without the on-screen zoom buttons, and a wide viewport with overview
        // mode fits the page to the screen width. JavaScript, DOM storage and database storage are
        // enabled for script-driven pages.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        // setSavePassword is called only up to API 18.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webView.getSettings().setSavePassword(false);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            //this method controls the progress bar that shows when content is downloading
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and is copied straight into the bar.
                progressBar.setProgress(newProgress);
            }
        });

        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength)
                -> {
            // Every download the page triggers is routed through handleDownload.
            WebViewFragment.this.handleDownload(url, userAgent, contentDisposition, mimetype, contentLength);
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A custom-scheme URL is handed off and the method returns before the progress bar
                // is shown.
                if (handleCustomScheme(url)) return;

                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                //TODO: uma forma de tratar os erros!
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Records the finished URL so that sharing and the buttons match what is shown.
                progressBar.setVisibility(View.GONE);
                WebViewFragment.this.currentUrl = url;
                updateNavigationButtons();
            }

            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                String certificateErrorDescription = WebViewFragment.this.getResources().getString(R.string.ssl_certificate_error);

                // Starts from the generic certificate message and swaps in a specific one for
                // not-yet-valid, expired, hostname-mismatch and untrusted errors; any other code
                // keeps the generic text.
                switch (error.getPrimaryError()) {
                    case SslError.SSL_NOTYETVALID:
                        certificateErrorDescription = WebViewFragment.this.getResources().getString(R.string.ssl_certificate_not_yet_valid);
                        break;
                    case SslError.SSL_EXPIRED:
                        certificateErrorDescription = WebViewFragment.this.getResources().getString(R.string.ssl_certificate_expired);
                        break;
                    case SslError.SSL_IDMISMATCH:
                        certificateErrorDescription = WebViewFragment.this.getResources().getString(R.string.ssl_hostname_mismatch);
                        break;
                    case SslError.SSL_UNTRUSTED:
                        certificateErrorDescription = WebViewFragment.this.getResources().getString(R.string.ssl_authority_not_trusted);
                        break;
                }

                // The user chooses: continue calls proceed so the page loads despite the
                // certificate error, while cancel stops the load and finishes the activity.
                String dialogMessage = certificateErrorDescription + " " + WebViewFragment.this.getResources().getString(R.string.ssl_continue_anyway);
                builder.setTitle(WebViewFragment.this.getResources().getString(R.string.ssl_certificate_error));
                builder.setMessage(dialogMessage);
                builder.setPositiveButton(
                        WebViewFragment.this.getResources().getString(R.string.continue_text),
                        (dialog, which) -> {
                            handler.proceed();
                        });
                builder.setNegativeButton(
                        WebViewFragment.this.getResources().getString(R.string.dialog_message_cancel),
                        (dialog, which) -> {
                            handler.cancel();
                            WebViewFragment.this.getActivity().finish();
                        });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

        });

        // Loads the URL only after all clients and the download listener are set, so the first
        // page already gets progress, scheme and SSL handling.
        webView.loadUrl(this.url);
    }

    @Override
    public void onClick(View v) {

        // Routes clicks from the three footer buttons by view id. Disabled back or forward buttons
        // receive no clicks, so goBack and goForward run only when history allows.
        if (v.getId() == R.id.web_view_back_button) {
            webView.goBack();
        } else if (v.getId() == R.id.web_view_go_forward_button) {
            webView.goForward();
        } else if (v.getId() == R.id.web_view_share_button) {
            shareUrl();
        }
    }


}
