/*
 * Shows a list of answer-type strings in an alert dialog with one entry marked as selected, and
 * reports choices through the parent's `listener`. The `Factory` packs the identifier, the string
 * resources, the data array and the initial selection into the arguments, and `onCreateDialog`
 * reads them back before it builds the adapter and the dialog. The dialog then puts itself in
 * place of the list's own item-click listener. A click first marks the item in the adapter and
 * redraws the list, then passes the same click on to the captured listener 100 ms later.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswerDialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.PagerListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.dialogs.ListDialogFragment;

import java.util.HashMap;

public final class AnswerTypeDialog extends ListDialogFragment implements AdapterView.OnItemClickListener {

    /**
     * Filled from the arguments; it stays null when the fragment has no arguments.
     */
    private String[] mData;
    /**
     * Both keys are shared by `Factory.newInstance` and `readArguments`, so changing one side
     * alone loses the value.
     */
    private static String SELECTED_POS_KEY = "EXTRA_SELECTED_POS";
    private static String DATA_KEY = "EXTRA_DATA";
    /**
     * Index of the pre-selected row; it is 0 when the argument is absent.
     */
    private int selectedPosition;
    private TypeAnswerDialogAdapter adapter;
    /**
     * The list's own item-click listener from before this dialog replaced it; it may be null.
     */
    private AdapterView.OnItemClickListener itemClickListener;
    private HashMap _$_findViewCache;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This must run before the adapter is built, because the adapter takes `mData` and
        // `selectedPosition` as they are at this point.
        readArguments();

        this.adapter = new TypeAnswerDialogAdapter(getContext(), this.mData, selectedPosition);

        // The callback sends the parent's `identifier` and the clicked position to
        // `onPageScrolled`, and does nothing when no listener is set.
        final AlertDialog adb = buildDialogBuilder(adapter,
                new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int position) {
                        if (listener != null) {
                            listener.onPageScrolled(identifier, position);
                        }
                    }
                }).create();

        // Guarda o listener original da lista para repassar o clique após destacar o item
        this.itemClickListener = adb.getListView().getOnItemClickListener();
        // The original listener is read on the line above before this replacement; reading it
        // afterwards would return this dialog and make `onItemClick` call itself.
        adb.getListView().setOnItemClickListener(this);
        // Window features must be requested before the dialog's content is installed, so this is
        // done before the dialog is returned.
        adb.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return adb;
    }

    @Override
    public void readArguments() {
        super.readArguments();
        Bundle args = this.getArguments();
        if (args != null) {
            mData = args.getStringArray(DATA_KEY);
            selectedPosition = args.getInt(SELECTED_POS_KEY, 0);
        }
    }

    /**
     * Clears the view cache map only if it was created; otherwise nothing happens.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null)
            this._$_findViewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the superclass has torn down the view.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position,
                            final long id) {
        TypeAnswerDialogAdapter adapter = this.adapter;
        if (adapter != null) {

            // The new selection is stored first so that the redraw at `notifyDataSetChanged` shows
            // the highlight on the clicked row.
            adapter.setSelectedIndex(position);

        }
        TypeAnswerDialogAdapter adapter2 = this.adapter;
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
        (new Handler())
                .postDelayed((Runnable) (new Runnable() {
                    @Override
                    public final void run() {
                        // This runs on the `Handler`'s thread 100 ms after the click, with the
                        // parent, view, position and id captured at click time.
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(parent, view, position, id);
                        }

                    }
                }), 100L);
    }

    public static final class Factory {
        /**
         * Stores the selected position and the data under this class's keys, plus the identifier
         * and the title, save and cancel string resources under literal keys that
         * `super.readArguments` handles.
         */
        public final AnswerTypeDialog newInstance(int identifier, String[] data, int selectedPoss) {
            AnswerTypeDialog fragment = new AnswerTypeDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("IDENTIFIER", identifier);
            bundle.putInt("TITLE_RES", R.string.answer_type_cell);
            bundle.putInt("POSITIVE_BTN_MESSAGE_RES", R.string.add_event_save);
            bundle.putInt("NEGATIVE_BUTTON_MESSAGE_RES", R.string.dialog_message_cancel);
            bundle.putInt(SELECTED_POS_KEY, selectedPoss);
            bundle.putStringArray(DATA_KEY, data);
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * The constructor is private, so `FACTORY` is the only instance.
         */
        private Factory() {

        }
    }

    public static final Factory FACTORY = new Factory();

}
