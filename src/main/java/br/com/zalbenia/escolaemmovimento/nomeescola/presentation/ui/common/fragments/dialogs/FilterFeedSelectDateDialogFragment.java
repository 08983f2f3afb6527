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

import androidx.f.a.c_2;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.date.b_2;

import java.text.ParseException;
import java.util.Calendar;

public class FilterFeedSelectDateDialogFragment extends c_2 implements b_2.b_3 {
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
    private String startDate = "";
    private String endDate = "";

    private boolean isValidDateRange(String startDate, String endDate) throws ParseException {
        return DateUtils.isNotAfter(startDate, endDate);

    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_filter_date_select, container, false);
    }

    public void setListener(OnDateFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(b_2 datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        String date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;

        TextView dateChosen = datePickerDialog.l().equals("ini") ? dateIn : dateOut;
        dateChosen.setText(date);
    }

    @Override
    public void av_() {
        super.av_();
        Dialog dialog = b();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        ButterKnife.a(this, b());

        cancelBtn.setTextColor(AppUtils.getCurrentPrimaryColor(o()));

        dateIn.setText(DateUtils.getSixMonthsAgoDisplay());
        dateOut.setText(DateUtils.getTodayDisplay());

        GradientDrawable gd = (GradientDrawable) cancelBtn.getBackground();
        gd.setStroke(1, AppUtils.getCurrentPrimaryColor(o()));
        gd = (GradientDrawable) confirmBtn.getBackground();
        gd.setColor(AppUtils.getCurrentPrimaryColor(o()));

        gd = (GradientDrawable) title.getBackground();
        gd.setColor(AppUtils.getCurrentPrimaryColor(o()));
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_dialog_order_cancel:
                listener.onCancelled();
                break;
            case R.id.button_dialog_date_confirm:
                startDate = dateIn.getText().toString();
                endDate = dateOut.getText().toString();

                boolean isValidDate = false;
                try {
                    isValidDate = isValidDateRange(startDate, endDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (isValidDate) {
                    listener.onDatesSelected(startDate, endDate);
                } else {
                    Toast.makeText(o(), "Favor selecionar um intervalo de data válido! ",
                            Toast.LENGTH_LONG).show();

                }
                break;
            case R.id.superior_card:
                Calendar now = Calendar.getInstance();
                b_2 datePickerDialiog = b_2.a(FilterFeedSelectDateDialogFragment.this,
                        now.get(Calendar.YEAR),
                        now.get(java.util.Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH));
                datePickerDialiog.e(AppUtils.getCurrentPrimaryColor(o()));
                datePickerDialiog.a(t(), "ini");
                break;
            case R.id.inferior_card:
                now = Calendar.getInstance();
                datePickerDialiog = b_2.a(FilterFeedSelectDateDialogFragment.this,
                        now.get(Calendar.YEAR),
                        now.get(java.util.Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH));
                datePickerDialiog.e(AppUtils.getCurrentPrimaryColor(o()));
                datePickerDialiog.a(t(), "out");
                break;
        }
    }

    public interface OnDateFilterListener {
        void onDatesSelected(String startDate, String endDate);

        void onCancelled();
    }
}
