package br.com.zalbenia.escolaemmovimento.nomeescola.utils;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class DateUtils {

    private static final String ISO_DATE = "yyyy-MM-dd";
    private static final String DISPLAY_DATE = "dd/MM/yyyy";
    private static final String TIME = "HH:mm";

    private DateUtils() {
    }

    public static Date parseDate(String date, String format) throws ParseException {
        return new SimpleDateFormat(format, Locale.getDefault()).parse(date);
    }

    public static String formatDate(Date date, String format) {
        return date == null ? null : new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static String toUtcIsoString(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    public static String getCurrentDate() {
        return formatDate(new Date(), ISO_DATE);
    }

    public static String formatIsoDate(Date date) {
        return formatDate(date, ISO_DATE);
    }

    public static String formatTime(Date date) {
        return formatDate(date, TIME);
    }

    public static String formatTimePlusOneHour(Date date) {
        return formatDate(new Date(date.getTime() + TimeUnit.HOURS.toMillis(1)), TIME);
    }

    public static CharSequence formatFullDate(Date date, Context context) {
        return android.text.format.DateUtils.formatDateTime(context, date.getTime(),
                android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY | android.text.format.DateUtils.FORMAT_SHOW_DATE
                        | android.text.format.DateUtils.FORMAT_SHOW_YEAR | android.text.format.DateUtils.FORMAT_ABBREV_ALL);
    }

    public static CharSequence formatLongDate(Date date, Context context) {
        return DateFormat.getLongDateFormat(context).format(date);
    }

    public static CharSequence formatElapsed(Date date, Date now) {
        return android.text.format.DateUtils.getRelativeTimeSpanString(date.getTime(), now.getTime(),
                android.text.format.DateUtils.MINUTE_IN_MILLIS);
    }

    public static CharSequence formatDayOfMonth(Date date) {
        return DateFormat.format("dd", date);
    }

    public static CharSequence weekdayName(Date date) {
        return DateFormat.format("EEE", date);
    }

    public static String formatDayHeader(Date date) {
        return formatDate(date, "MMMM yyyy");
    }

    public static Date datePickerToDate(DatePicker datePicker) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return calendar.getTime();
    }

    @SuppressWarnings("deprecation")
    public static Calendar timePickerToCalendar(TimePicker timePicker) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
        calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static CharSequence formatPickerDate(DatePicker datePicker, Context context) {
        return formatFullDate(datePickerToDate(datePicker), context);
    }

    public static String formatPickerIso(DatePicker datePicker) {
        return formatIsoDate(datePickerToDate(datePicker));
    }

    public static String formatPickerTime(TimePicker timePicker) {
        return formatTime(timePickerToCalendar(timePicker).getTime());
    }

    public static CharSequence getTodayDisplay() {
        return formatDate(new Date(), DISPLAY_DATE);
    }

    public static String getTodayIso() {
        return formatDate(new Date(), ISO_DATE);
    }

    public static CharSequence getSixMonthsAgoDisplay() {
        return formatDate(sixMonthsAgo(), DISPLAY_DATE);
    }

    public static String getSixMonthsAgoIso() {
        return formatDate(sixMonthsAgo(), ISO_DATE);
    }

    private static Date sixMonthsAgo() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -6);
        return calendar.getTime();
    }

    public static String convertDayFirstToIso(String date) {
        try {
            return formatDate(parseDate(date, DISPLAY_DATE), ISO_DATE);
        } catch (ParseException e) {
            return date;
        }
    }

    public static boolean isNotAfter(String startDate, String endDate) throws ParseException {
        return !parseDate(startDate, DISPLAY_DATE).after(parseDate(endDate, DISPLAY_DATE));
    }

    public static Integer daysFromToday(Date date) {
        return (int) Math.round((startOfDay(date) - startOfDay(new Date())) / (double) TimeUnit.DAYS.toMillis(1));
    }

    public static int compareToEpochDay(Date date) {
        return Long.compare(startOfDay(date), startOfDay(new Date()));
    }

    public static int dayDistance(Date date) {
        return Math.abs(daysFromToday(date));
    }

    public static boolean isToday(Date date) {
        return compareToEpochDay(date) == 0;
    }

    public static boolean isPast(Date date) {
        return date != null && date.before(new Date());
    }

    public static boolean isSameMonth(int month, int year, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH) == month && calendar.get(Calendar.YEAR) == year;
    }

    public static Date max(Date first, Date second) {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        return first.after(second) ? first : second;
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
