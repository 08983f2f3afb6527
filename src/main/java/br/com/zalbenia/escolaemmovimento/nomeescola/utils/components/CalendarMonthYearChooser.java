/*
 * Month-and-year picker. The previous and next buttons step a Calendar one month at a time,
 * refresh the label and notify an optional listener. A loading indicator can be shown or hidden
 * around data fetches. The month and year fields mirror the Calendar after every change, so the
 * getters need no Calendar access.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * View to seletion month and year, also show loading state of a data search
 */
public class CalendarMonthYearChooser extends RelativeLayout {


    /**
     * Receives the month 0-based as in Calendar.MONTH, where January is 0, plus the full year.
     */
    public interface OnMonthChangeListener{
        void onMonthChanged(int month, int year);
    }


    /**
     * Starts at the current date. Only its month and year are read back out.
     */
    private Calendar calendar;

    private ImageButton prevMonthButton;
    private TextView monthYearLabel;
    private ImageButton nextMonthButton;

    private ImageButton chooseDateButton;

    private View loadingView;
    private OnMonthChangeListener listener;

    private int month;
    private int year;

    public CalendarMonthYearChooser(Context context, AttributeSet attrs){
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.month_year_chooser, this, true);

        prevMonthButton = (ImageButton) v.findViewById(R.id.calendar_prev_month);
        monthYearLabel = (TextView) v.findViewById(R.id.calendar_month_year);

        nextMonthButton = (ImageButton) v.findViewById(R.id.calendar_next_month);

        chooseDateButton = (ImageButton) v.findViewById(R.id.calendar_choose_date);

        loadingView = v.findViewById(R.id.calendar_loading_data);

        calendar = Calendar.getInstance();

        // Adding zero months just fills the label and the cached month and year.
        setDate(0);

        nextMonthButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only button clicks notify the listener. setMonthYear changes the month without
                // notifying it.
                setDate(1);
                if (listener != null) {
                    listener.onMonthChanged(getMonth(), getYear());
                }
            }
        });

        prevMonthButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate(-1);
                if (listener != null) {
                    listener.onMonthChanged(getMonth(), getYear());
                }
            }
        });
    }

    private String getText(){
        String monthName = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
        // Capitalizes the first letter because some locales give month names in lower case.
        monthName = monthName.substring(0,1).toUpperCase() + monthName.substring(1);
        return monthName + " " + String.valueOf(calendar.get(Calendar.YEAR));
    }

    /**
     * Calendar.add carries across years. Month 11 plus 1 gives month 0 of the next year, and month
     * 0 minus 1 gives month 11 of the previous year.
     */
    private void setDate(int monthInints){
        calendar.add(Calendar.MONTH, monthInints);
        monthYearLabel.setText(getText());
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
    }

    /**
     * INVISIBLE rather than GONE, so the indicator keeps its space in the layout.
     */
    public void showLoading(){
        loadingView.setVisibility(VISIBLE);
    }

    /**
     * Expects a 0-based month. The day is pinned to 1 and the time of day is left as it was.
     */
    public void setMonthYear(int month, int year) {
        calendar.set(year, month,1);
        setDate(0);
    }

    public void hideLoading(){
        loadingView.setVisibility(INVISIBLE);
    }

    public int getMonth(){
        return month;
    }

    public int getYear(){
        return year;
    }

    public void setListener(OnMonthChangeListener listener){
        this.listener = listener;
    }

}
