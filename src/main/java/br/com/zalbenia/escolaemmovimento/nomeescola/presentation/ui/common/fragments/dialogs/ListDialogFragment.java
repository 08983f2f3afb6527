/*
 * List dialog whose entries come from a string-array resource named in the arguments.
 * readArguments copies the bundle into fields, and onCreateDialog builds an AlertDialog through
 * buildDialogBuilder. Taps go to a PagerListener together with the dialog identifier: an item tap
 * arrives as onPageScrolled with its position, and the negative button as onPageSelected. The
 * launcher icon shows until loadLogo replaces it with a circular image fetched by URL.
 * AnswersDialogFragment reuses the builder, the argument reading and the logo load.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.PagerListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.adapter.DialogListAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import com.bumptech.glide.request.target.SimpleTarget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListDialogFragment extends DialogFragment {

    protected int identifier;

    protected int arrayRes;

    protected int titleRes;

    protected int positiveButtonRes;

    protected int negativeButtonRes;

    protected String imageLogoUrl;

    /**
     * Taken from the activity in onAttach when the activity implements PagerListener, or set
     * through setListener; whichever happens last wins, and with neither the taps are ignored.
     */
    protected PagerListener listener;

    public static ListDialogFragment newInstance(String imageLogoUrl, int identifier, int arrayRes
            , int titleRes, int positiveButtonRes, int negativeButtonRes) {
        ListDialogFragment listDialogFragment = new ListDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("IDENTIFIER", identifier);
        bundle.putInt("ARRAY_RES", arrayRes);
        bundle.putInt("TITLE_RES", titleRes);
        bundle.putString("IMAGE_LOGO_URL", imageLogoUrl);
        bundle.putInt("POSITIVE_BTN_MESSAGE_RES", positiveButtonRes);
        bundle.putInt("NEGATIVE_BUTTON_MESSAGE_RES", negativeButtonRes);

        listDialogFragment.setArguments(bundle);

        return listDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Starts empty, so the adapter still gets a list when there is no activity.
        List<String> stringList = new ArrayList<String>();

        readArguments();

        if (getActivity() != null) {
            // arrayRes must name a string-array resource; left at its default of 0, the lookup
            // fails.
            final String[] stringArray = getActivity().getResources().getStringArray(arrayRes);

            // Copied into a new ArrayList so the adapter gets a list that can be resized, which
            // the list from Arrays.asList cannot.
            stringList = new ArrayList<String>(Arrays.asList(stringArray));
        }

        ArrayAdapter adapter = new DialogListAdapter(getActivity(), stringList);
        AlertDialog.Builder builder = buildDialogBuilder(adapter,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (listener != null) {
                            listener.onPageScrolled(identifier, item);
                        }
                    }
                });

        AlertDialog dialog = builder.create();
        loadLogo(dialog, imageLogoUrl, getActivity());

        return dialog;
    }

    public AlertDialog.Builder buildDialogBuilder(ArrayAdapter adapter, DialogInterface
            .OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomThemeDialog);
        // Title and negative button text are resource ids from the arguments. setAdapter makes
        // each item tap call onClickListener with the row position, and AlertDialog then closes.
        builder.setTitle(titleRes)
                .setIcon(R.drawable.ic_launcher)
                .setCancelable(true)
                .setAdapter(adapter, onClickListener)
                .setNegativeButton(negativeButtonRes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (listener != null) {
                            listener.onPageSelected(identifier);
                        }
                    }
                });
        return builder;
    }

    protected void loadLogo(final AlertDialog dialog, String imageUrl, Context context) {

        // The image arrives asynchronously, so the dialog is held only through a weak reference;
        // if the dialog has been collected by then, the image is dropped.
        final WeakReference<AlertDialog> dialogWR = new
                WeakReference<AlertDialog>
                        (dialog);

        ImageUtils.loadCircularDrawable(context, imageUrl,
                new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource,
                          com.bumptech.glide.request.transition.Transition<?
                                  super
                                          Drawable>
                                  glideAnimation) {

                    AlertDialog dialog = dialogWR.get();

                    if (dialog != null) {
                        dialog.setIcon(resource);
                    }
                }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof PagerListener) {
            this.listener = (PagerListener) activity;
        }
    }

    public void setListener(PagerListener listener) {
        this.listener = listener;
    }

    /**
     * Missing keys fall back to 0 or null, and without any arguments the fields keep their current
     * values. Subclasses call this before reading their own keys.
     */
    public void readArguments() {
        if (getArguments() != null) {
            identifier = getArguments().getInt("IDENTIFIER", 0);
            arrayRes = getArguments().getInt("ARRAY_RES", 0);
            titleRes = getArguments().getInt("TITLE_RES", 0);
            imageLogoUrl = getArguments().getString("IMAGE_LOGO_URL", null);
            positiveButtonRes = getArguments().getInt("POSITIVE_BTN_MESSAGE_RES", 0);
            negativeButtonRes = getArguments().getInt("NEGATIVE_BUTTON_MESSAGE_RES", 0);

        }
    }
}
