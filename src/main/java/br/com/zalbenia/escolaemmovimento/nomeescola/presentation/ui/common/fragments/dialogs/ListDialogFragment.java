package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.b_2;
import androidx.f.a.c_2;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.PagerListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.adapter.DialogListAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import com.b.a.g.a.f_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListDialogFragment extends c_2 {

    protected int identifier;

    protected int arrayRes;

    protected int titleRes;

    protected int positiveButtonRes;

    protected int negativeButtonRes;

    protected String imageLogoUrl;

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

        listDialogFragment.g(bundle);

        return listDialogFragment;
    }

    @Override
    public Dialog a(Bundle savedInstanceState) {

        List<String> stringList = new ArrayList<String>();

        readArguments();

        if (q() != null) {
            final String[] stringArray = q().getResources().getStringArray(arrayRes);

            stringList = new ArrayList<String>(Arrays.asList(stringArray));
        }

        ArrayAdapter adapter = new DialogListAdapter(q(), stringList);
        b_2.a_2 builder = buildDialogBuilder(adapter,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (listener != null) {
                            listener.onPageScrolled(identifier, item);
                        }
                    }
                });

        b_2 dialog = builder.b();
        loadLogo(dialog, imageLogoUrl, q());

        return dialog;
    }

    public b_2.a_2 buildDialogBuilder(ArrayAdapter adapter, DialogInterface
            .OnClickListener onClickListener) {
        b_2.a_2 builder = new b_2.a_2(q(), R.style.CustomThemeDialog);
        builder.a(titleRes)
                .b(R.drawable.ic_launcher)
                .a(true)
                .a(adapter, onClickListener)
                .b(negativeButtonRes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (listener != null) {
                            listener.onPageSelected(identifier);
                        }
                    }
                });
        return builder;
    }

    protected void loadLogo(final b_2 dialog, String imageUrl, Context context) {

        final WeakReference<b_2> dialogWR = new
                WeakReference<b_2>
                        (dialog);

        ImageUtils.loadCircularDrawable(context, imageUrl,
                new f_2<Drawable>() {
            @Override
            public void a(Drawable resource,
                          com.b.a.g.b.d_2<?
                                  super
                                          Drawable>
                                  glideAnimation) {

                    b_2 dialog = dialogWR.get();

                    if (dialog != null) {
                        dialog.a(resource);
                    }
                }
        });
    }

    @Override
    public void a(Activity activity) {
        super.a(activity);
        if (activity instanceof PagerListener) {
            this.listener = (PagerListener) activity;
        }
    }

    public void setListener(PagerListener listener) {
        this.listener = listener;
    }

    public void readArguments() {
        if (m() != null) {
            identifier = m().getInt("IDENTIFIER", 0);
            arrayRes = m().getInt("ARRAY_RES", 0);
            titleRes = m().getInt("TITLE_RES", 0);
            imageLogoUrl = m().getString("IMAGE_LOGO_URL", null);
            positiveButtonRes = m().getInt("POSITIVE_BTN_MESSAGE_RES", 0);
            negativeButtonRes = m().getInt("NEGATIVE_BUTTON_MESSAGE_RES", 0);

        }
    }
}
