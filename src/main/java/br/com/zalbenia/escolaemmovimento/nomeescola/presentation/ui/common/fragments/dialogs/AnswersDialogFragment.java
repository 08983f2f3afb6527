/*
 * Answer picker built on ListDialogFragment. The answers arrive as a JSON string in the arguments,
 * are parsed into Answer objects in readArguments and are shown through a DialogItemAdapter. When
 * open answers are allowed, a header row with a tinted add icon sits above the list, and item
 * positions are shifted back by one before they reach the PagerListener with the dialog
 * identifier. Back press and outside touch do not close the dialog, and the logo from the
 * arguments replaces the icon once it has loaded.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.attendance.DefaultAnswerMapper;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.answers.Answer;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.supports.adapter.DialogItemAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AnswersDialogFragment extends ListDialogFragment {

    private boolean allowOpenAnswers;

    private DialogItemAdapter adapter;

    private List<Answer> answers;

    /**
     * Stores each value under the keys that ListDialogFragment.readArguments and this class's
     * readArguments read back, so the values survive fragment recreation; commonAnswers must be
     * JSON object text.
     */
    public static AnswersDialogFragment newInstance(String imageLogoUrl, int identifier, int titleRes,
                                                    int positiveButtonRes, int negativeButtonRes, boolean allowOpenAnswer,
                                                    String commonAnswers) {
        AnswersDialogFragment answerDialogFragment = new AnswersDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("IDENTIFIER", identifier);
        bundle.putInt("TITLE_RES", titleRes);
        bundle.putInt("POSITIVE_BTN_MESSAGE_RES", positiveButtonRes);
        bundle.putInt("NEGATIVE_BUTTON_MESSAGE_RES", negativeButtonRes);
        bundle.putBoolean("ALLOW_OPEN_ANSWERS", allowOpenAnswer);
        bundle.putString("COMMON_ANSWERS", commonAnswers);
        bundle.putString("IMAGE_LOGO_URL", imageLogoUrl);

        answerDialogFragment.setArguments(bundle);

        return answerDialogFragment;
    }

    private void setIndicatorIcon(View header) {
        ImageView headerIndicator = (ImageView) header
                .findViewById(R.id.dialog_item_next_indicator);
        // The add icon is tinted with the activity's current status bar color.
        headerIndicator.setImageDrawable(ImageUtils.getTintedDrawable(R
                        .drawable.ic_add_event, AppUtils.getCurrentStatusBarColor(getActivity()),
                getActivity()));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must run first: it fills identifier, titleRes, imageLogoUrl and answers, which the
        // adapter, the builder and the logo load below all use.
        readArguments();

        adapter = new DialogItemAdapter(getActivity(), answers);

        AlertDialog.Builder builder = buildDialogBuilder(adapter,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // the open-answer header shifts the item positions by one
                            int actualPage = allowOpenAnswers ? which - 1 : which;
                            // Example with the header present: tapping the header gives which 0,
                            // so the listener gets -1; tapping the first answer gives which 1 and
                            // reports 0.
                            listener.onPageScrolled(identifier, actualPage);
                        }
                    }
                });

        final AlertDialog dialog = builder.create();

        // The header is added to the created dialog's ListView only after a null check. Without
        // open answers no header is added, and positions pass through unchanged.
        if (dialog.getListView() != null && allowOpenAnswers) {

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            View header = inflater.inflate(R.layout.common_answers_header, null, false);
            setIndicatorIcon(header);
            dialog.getListView().addHeaderView(header);
        }

        // Cancel is turned off on both the dialog and the fragment, so neither a back press nor an
        // outside touch closes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        loadLogo(dialog, imageLogoUrl, getActivity());

        return dialog;
    }

    @Override
    public void readArguments() {
        super.readArguments();
        if (getArguments() != null) {
            String commonAnswers = getArguments().getString("COMMON_ANSWERS", null);
            allowOpenAnswers = getArguments().getBoolean("ALLOW_OPEN_ANSWERS", false);

            // An empty or missing string leaves answers unchanged. A JSON or mapping failure is
            // only logged, so answers also keeps its old value, which is null on a first read.
            if (!TextUtils.isEmpty(commonAnswers)) {
                try {
                    this.answers = DefaultAnswerMapper.parseAnswers(new JSONObject
                            (commonAnswers));
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (ResourceException e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
