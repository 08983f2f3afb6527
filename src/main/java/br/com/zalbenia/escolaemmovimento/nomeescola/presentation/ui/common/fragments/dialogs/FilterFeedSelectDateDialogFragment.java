/*
 * Full-screen dialog for choosing a start and an end date to filter a feed. Views are bound with
 * ButterKnife in onStart and filled with the defaults six months ago and today. Tapping either
 * card opens a DatePickerDialog tagged "ini" or "out", and onDateSet writes the chosen date into
 * the matching text. Confirm reads both texts back and checks through DateUtils that the start is
 * not after the end; it then either passes both strings to OnDateFilterListener or shows a toast,
 * while cancel reports onCancelled.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.dialogs;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.util.Calendar;

public class FilterFeedSelectDateDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    @BindView(R.id.date_in)
     TextView dateIn;
    @BindView(R.id.date_out)
     TextView dateOut;
    @BindView(R.id.date_ini_arrow)
     ImageView arrowStar;
    @BindView(R.id.date_end_arrow)
     ImageView arrowEnd;
    @BindView(R.id.title_filter)
     TextView title;
    @BindView(R.id.button_dialog_order_cancel)
     Button cancelBtn;
    @BindView(R.id.button_dialog_date_confirm)
     Button confirmBtn;
    private OnDateFilterListener listener;
    /**
     * Hold the texts read on the last confirm tap, set even when that range then fails the check.
     */
    private String startDate = "";
    private String endDate = "";

    private boolean isValidDateRange(String startDate, String endDate) throws ParseException {
        return DateUtils.isNotAfter(startDate, endDate);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_filter_date_select, container, false);
    }

    public void setListener(OnDateFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so 1 is added: day 5, month index 2 and year y give "5/3/y",
        // with no zero padding.
        String date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;

        // The picker tag picks the target: "ini" writes the start text, and any other tag writes
        // the end text.
        TextView dateChosen = datePickerDialog.getTag().equals("ini") ? dateIn : dateOut;
        dateChosen.setText(date);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Both sizes fill the screen and the window background is made transparent, so only
            // the layout's own drawing shows.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Binding happens here against the dialog, not in onCreateView; every field use below
        // depends on it.
        ButterKnife.bind(this, getDialog());

        cancelBtn.setTextColor(AppUtils.getCurrentPrimaryColor(getContext()));

        // Because this runs in every onStart, both texts return to the defaults whenever the
        // dialog starts again.
        dateIn.setText(DateUtils.getSixMonthsAgoDisplay());
        dateOut.setText(DateUtils.getTodayDisplay());

        // The casts require GradientDrawable backgrounds on both buttons and the title. The cancel
        // button gets a 1px outline, and the other two get a fill, all in the current primary
        // color.
        GradientDrawable gd = (GradientDrawable) cancelBtn.getBackground();
        gd.setStroke(1, AppUtils.getCurrentPrimaryColor(getContext()));
        gd = (GradientDrawable) confirmBtn.getBackground();
        gd.setColor(AppUtils.getCurrentPrimaryColor(getContext()));

        gd = (GradientDrawable) title.getBackground();
        gd.setColor(AppUtils.getCurrentPrimaryColor(getContext()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.button_dialog_order_cancel, R.id.button_dialog_date_confirm, R.id.superior_card, R.id.inferior_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_dialog_order_cancel:
                listener.onCancelled();
                break;
            case R.id.button_dialog_date_confirm:
                startDate = dateIn.getText().toString();
                endDate = dateOut.getText().toString();

                // Stays false when parsing throws, so unparseable text is handled like an inverted
                // range and only shows the toast.
                boolean isValidDate = false;
                try {
                    isValidDate = isValidDateRange(startDate, endDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (isValidDate) {
                    listener.onDatesSelected(startDate, endDate);
                } else {
                    Toast.makeText(getContext(), "Favor selecionar um intervalo de data válido! ",
                            Toast.LENGTH_LONG).show();

                }
                break;
            case R.id.superior_card:
                // Both pickers open on the current day, not on the date already shown, and report
                // back to this fragment through onDateSet.
                Calendar now = Calendar.getInstance();
                DatePickerDialog datePickerDialiog = DatePickerDialog.newInstance(FilterFeedSelectDateDialogFragment.this,
                        now.get(Calendar.YEAR),
                        now.get(java.util.Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH));
                datePickerDialiog.setAccentColor(AppUtils.getCurrentPrimaryColor(getContext()));
                datePickerDialiog.show(getFragmentManager(), "ini");
                break;
            case R.id.inferior_card:
                now = Calendar.getInstance();
                datePickerDialiog = DatePickerDialog.newInstance(FilterFeedSelectDateDialogFragment.this,
                        now.get(Calendar.YEAR),
                        now.get(java.util.Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH));
                datePickerDialiog.setAccentColor(AppUtils.getCurrentPrimaryColor(getContext()));
                datePickerDialiog.show(getFragmentManager(), "out");
                break;
        }
    }

    /**
     * Receives either the start and end texts as they were shown on screen, or a cancel notice.
     */
    public interface OnDateFilterListener {
        void onDatesSelected(String startDate, String endDate);

        void onCancelled();
    }
}
