/*
 * A screen that tells the user the app must be updated and opens a download address when they tap
 * its button. newInstance stores the address in the fragment arguments, and onCreateView reads it
 * back after inflating the layout and binding the views with ButterKnife. onViewCreated gives the
 * button white text and a white rounded background tinted with the current primary color, then
 * fills the message with the app name. A tap opens the stored address with the default handler,
 * and onDestroyView releases the bindings.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.updateApp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class ForceUpdateAppFragment extends BaseFragment {

    public static final String EXTRAS_URL_DOWNLOAD = "EXTRAS_URL_DOWNLOAD";

    /**
     * Read from the arguments in onCreateView, so it is ready before the button can be tapped; it
     * stays null when the fragment was created without arguments.
     */
    private String urlDownload;

    @BindView(R.id.update_app_message)
    public TextView mMessageTxv;
    @BindView(R.id.update_action_button)
    public Button mUpdateActionBtn;

    /**
     * Set by ButterKnife.bind in onCreateView and checked for null before unbinding, because
     * onDestroyView can run without a successful bind.
     */
    private Unbinder unbinder;

    public static ForceUpdateAppFragment newInstance(final String urlDownload) {
        final ForceUpdateAppFragment instance = new ForceUpdateAppFragment();
        final Bundle extras = new Bundle();
        extras.putString(EXTRAS_URL_DOWNLOAD, urlDownload);
        instance.setArguments(extras);
        return instance;
    }

    @OnClick(R.id.update_action_button)
    public void OnUpdateBtnClick() {
        // Skipped while the fragment is not attached to an activity, because opening the address
        // needs an activity context.
        if (getActivity() != null) {
            AppUtils.openUrlDefault(getActivity(), urlDownload);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View rootView = inflater.inflate(R.layout.force_update_app_view, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Goes through the arguments and is not passed to the constructor, so the address survives
        // the system re-creating the fragment.
        urlDownload = getArguments() != null ? getArguments().getString(EXTRAS_URL_DOWNLOAD) : null;
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            // Text color and background are both set only when an activity is available, because
            // resource lookups need a context.
            mUpdateActionBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            mUpdateActionBtn.setBackground(ImageUtils.tintDrawableSrcAtop(
                    ContextCompat.getDrawable(getActivity(), R.drawable.round_shape_white), AppUtils.getCurrentPrimaryColor(getActivity())));
        }

        // The message resource is a format string that receives the app name as its argument.
        mMessageTxv.setText(getString(R.string.force_update_app_message, getString(R.string.app_name)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
