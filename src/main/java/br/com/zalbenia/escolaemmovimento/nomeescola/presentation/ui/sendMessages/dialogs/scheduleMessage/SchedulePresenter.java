/*
 * Backs a three-row scheduling list in which row 0 means send now, row 1 opens a date picker and
 * row 2 opens a time picker. The picker callbacks store the chosen day and time, mark the
 * scheduled option as chosen and ask the view to redraw. save() merges the day and time into a
 * formatted schedulingDate on a fresh request, or leaves that field unset when send now is chosen.
 * The view is attached after construction, and every call to it is skipped while it is null.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.scheduleMessage;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.postMessage.NewsToPostRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.receivers.ConfigItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.PresenterHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

public final class SchedulePresenter extends PresenterHolder implements ScheduleMessageContract.Presenter {
    // Selection value meaning "send now" (no scheduling chosen)
    private final int unsetIndex;
    private ScheduleMessageContract.View2 view;
    /**
     * Only the hour and minute of this calendar are read later; the day always comes from
     * scheduledDate.
     */
    private Calendar scheduledCalendar;
    private Date scheduledDate;
    private int selectedIndex;

    /**
     * Restores a previous choice from the incoming request. If parsing fails, the trace is printed
     * and the send-now state set above stays in place.
     */
    public SchedulePresenter(NewsToPostRequest mNewsToPostRequest) {
        super();
        this.unsetIndex = -1;
        this.selectedIndex = -1;
        if (mNewsToPostRequest.schedulingDate != null) {
            try {
            Date date = DateUtils.parseDate(mNewsToPostRequest.schedulingDate, "yyyy-MM-dd'T'HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.setTime((Date) date);
            this.scheduledDate = date;
            // getItemCount() - 1 is 2, the last row, which marks the message as scheduled.
            this.selectedIndex = this.getItemCount() - 1;
            // The time is only restored when the stored date carries an hour
            if (calendar.get(11) > 0) {
                this.scheduledCalendar = calendar;
            }
            } catch (java.text.ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public void onItemClicked(int index) {
        // Any index other than 0, 1 or 2 falls through and does nothing.
        switch(index) {
            case 0:
                // Clearing all three fields makes row 0 show as chosen and makes save() send no
                // scheduling date.
                this.selectedIndex = this.unsetIndex;
                this.scheduledCalendar = (Calendar)null;
                this.scheduledDate = (Date)null;
                ScheduleMessageContract.View2 currentView = this.view;
                if(currentView != null) {
                    currentView.refreshList();
                    return;
                }
                break;
            case 1:
                currentView = this.view;
                if(currentView != null) {
                    currentView.showDatePickerDialog();
                    return;
                }
                break;
            case 2:
                currentView = this.view;
                if(currentView != null) {
                    currentView.showTimePickerDialog();
                    return;
                }
        }

    }

    public void setView(ScheduleMessageContract.View2 view) {
        this.view = view;
    }

    @Override
    public void onTimeSet(Calendar calendar) {
        this.scheduledCalendar = calendar;
        // If a time is picked before any day, today's date is used as the day, so a time alone is
        // enough for save() to succeed.
        if(this.scheduledDate == null && this.selectedIndex == this.unsetIndex) {
            Calendar now = Calendar.getInstance();
            this.scheduledDate = now.getTime();
            this.selectedIndex = this.getItemCount() - 1;
        }

        ScheduleMessageContract.View2 currentView = this.view;
        if(currentView != null) {
            currentView.refreshList();
        }

    }

    @Override
    public void onDateSet(Date date) {
        this.scheduledDate = date;
        // A date alone marks the message as scheduled, and save() still requires a time.
        this.selectedIndex = this.getItemCount() - 1;
        ScheduleMessageContract.View2 currentView = this.view;
        if(currentView != null) {
            currentView.refreshList();
        }

    }

    @Override
    public ConfigItem getItemAt(int index) {
        switch(index) {
            case 0:
                // The fifth argument is true only while no schedule is chosen, which is what marks
                // the send-now row.
                return new ConfigItem(3, 0, "", true, this.selectedIndex == this.unsetIndex, (Date)null);
            case 1:
                return new ConfigItem(1, 0, "", false, false, (Date)this.scheduledDate);
            case 2:
                return new ConfigItem(0, 0, "", false, false, this.scheduledCalendar != null?this.scheduledCalendar.getTime():null);
            default:
                // Indexes past 2 repeat the time row.
                return new ConfigItem(0, 0, "", false, false, this.scheduledCalendar != null?this.scheduledCalendar.getTime():null);
        }
    }

    @Override
    public void save() {
        NewsToPostRequest req = new NewsToPostRequest();
        if(this.selectedIndex != this.unsetIndex) {
            // Both parts are needed. The error is shown and the dialog stays open without a
            // result.
            if(this.scheduledDate == null || this.scheduledCalendar == null) {
                ScheduleMessageContract.View2 currentView = this.view;
                if(currentView != null) {
                    currentView.showMissingTimeError();
                }

                return;
            }

            // Combine the chosen day with the chosen hour and minute
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.setTime(this.scheduledDate);
            // Fields 11, 12, 13 and 14 are hour of day, minute, second and millisecond. For
            // example, the picked day with a picked time of 14:30:45 becomes that day at 14:30:00.
            calendar.set(11, this.scheduledCalendar.get(11));
            calendar.set(12, this.scheduledCalendar.get(12));
            calendar.set(13, 0);
            calendar.set(14, 0);
            req.schedulingDate = DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
        }

        // With send now, the request returned has no schedulingDate set.
        ScheduleMessageContract.View2 currentView = this.view;
        if(currentView != null) {
            currentView.finishWithResult(req);
        }

    }

    @Override
    public void attachView(ScheduleMessageContract.View2 view) {
        this.setView((ScheduleMessageContract.View2)view);
    }

    @Override
    public void selectOption(int position) {
        // The position is ignored, and the list is only redrawn.
        ScheduleMessageContract.View2 currentView = this.view;
        if(currentView != null) {
            currentView.refreshList();
        }

    }
}
