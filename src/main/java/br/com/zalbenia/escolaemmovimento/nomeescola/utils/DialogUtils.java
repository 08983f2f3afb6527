/*
 * Builds themed AlertDialogs from strings, string resources, a custom view or an item list,
 * adapting View click listeners to dialog button callbacks. Most builders go through create, which
 * can put a remotely loaded logo in the dialog icon. Every method returns the dialog without
 * showing it, so callers must call show. The list dialog skips create and therefore never gets a
 * logo.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import br.com.eem.colegiovip.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class DialogUtils {

    private DialogUtils() {
    }

    public static AlertDialog showTextDialog(Activity activity, String title, String logoUrl, String message,
                                             String buttonText, View.OnClickListener listener) {
        // A null listener still gives a working button, which only closes the dialog.
        return create(activity, builder(activity, title).setMessage(message)
                .setPositiveButton(buttonText, wrap(listener)), logoUrl);
    }

    public static AlertDialog showStringResourceDialog(Activity activity, String title, String logoUrl, int messageRes,
                                                       int buttonText, View.OnClickListener listener) {
        return showTextDialog(activity, title, logoUrl, activity.getString(messageRes), activity.getString(buttonText), listener);
    }

    public static AlertDialog showMessageDialog(Activity activity, String title, String logoUrl, int messageRes, String message,
                                                int positiveText, int negativeText,
                                                View.OnClickListener negativeListener, View.OnClickListener positiveListener) {
        // A positive messageRes wins; zero or less falls back to the plain message, which may be
        // null for no message.
        return create(activity, builder(activity, title)
                .setMessage(messageRes > 0 ? activity.getString(messageRes) : message)
                .setPositiveButton(positiveText, wrap(positiveListener))
                .setNegativeButton(negativeText, wrap(negativeListener)), logoUrl);
    }

    public static AlertDialog showResourceDialog(Activity activity, String title, String logoUrl, int messageRes,
                                                 int positiveText, int negativeText,
                                                 View.OnClickListener negativeListener, View.OnClickListener positiveListener) {
        return showMessageDialog(activity, title, logoUrl, messageRes, null, positiveText, negativeText, negativeListener, positiveListener);
    }

    public static AlertDialog showViewDialog(Activity activity, View view, String title, String logoUrl,
                                             View.OnClickListener negativeListener, View.OnClickListener positiveListener) {
        return create(activity, builder(activity, title).setView(view)
                .setPositiveButton(android.R.string.ok, wrap(positiveListener))
                .setNegativeButton(android.R.string.cancel, wrap(negativeListener)), logoUrl);
    }

    public static AlertDialog showListDialog(Activity activity, String title, int itemsRes,
                                             int positiveText, View.OnClickListener positiveListener,
                                             int negativeText, View.OnClickListener negativeListener,
                                             DialogInterface.OnClickListener itemListener) {
        // The negative button is always added, the positive one only when it has a listener, so
        // positiveText alone adds nothing.
        AlertDialog.Builder builder = builder(activity, title).setItems(itemsRes, itemListener)
                .setNegativeButton(negativeText, wrap(negativeListener));
        if (positiveListener != null) {
            builder.setPositiveButton(positiveText, wrap(positiveListener));
        }
        return builder.create();
    }

    private static AlertDialog.Builder builder(Activity activity, String title) {
        // Every dialog shares this theme; a null title leaves the dialog untitled.
        return new AlertDialog.Builder(activity, R.style.CustomThemeDialog).setTitle(title);
    }

    private static AlertDialog create(Activity activity, AlertDialog.Builder builder, String logoUrl) {
        // Created before the logo request so the callback can set the icon on this instance.
        final AlertDialog dialog = builder.create();
        // A null or empty URL skips the request, and the dialog keeps no icon.
        if (!TextUtils.isEmpty(logoUrl)) {
            // Glide loads asynchronously, tied to the activity's lifecycle. The icon appears
            // whenever the image arrives, possibly after the dialog is already shown, and a failed
            // load leaves it without one.
            Glide.with(activity).load(logoUrl).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    dialog.setIcon(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }
        return dialog;
    }

    private static DialogInterface.OnClickListener wrap(final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    // which identifies the pressed button, so the listener receives that button's
                    // view. The cast holds because every wrapped listener belongs to a dialog from
                    // the androidx builder above.
                    listener.onClick(((AlertDialog) dialog).getButton(which));
                }
            }
        };
    }
}
