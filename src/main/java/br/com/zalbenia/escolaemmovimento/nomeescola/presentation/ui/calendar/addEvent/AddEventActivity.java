/*
 * Screen for creating a calendar event, or editing one passed in the launching intent, with title,
 * description, place, type, all-day flag and start and end date and time. Each date and time
 * choice is kept twice: as text on its button and as a separate date or time string.
 * fillEventFromForm joins those strings into eventFormData, and the save handler builds newEvent
 * from it. Event types arrive only through the login presenter's showResources callback after
 * onResume; they fill the type spinner, whose selection sets the request's type id and whether the
 * place row shows. New events, and existing ones with status "4" or "5", are written locally
 * through EventService; other existing events are updated locally and sent to the server, and
 * deletion follows the same status split.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.addEvent;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.PickerListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.EventService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.summary.MessageSummary;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.EventType;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.eventtype.EventTypeSpinnerAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.base.ProgressDialogFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.dialogs.DatePickerDialogFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.dialogs.TimePickerDialogFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.DaggerPresenterComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;

import com.android.volley.Response;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.parceler.Parcels;

public class AddEventActivity extends BaseActivityFragment implements PickerListener, LoginContract.LoginView {
    private EditText title;
    private EditText description;
    private EditText place;

    private RelativeLayout placeLayout;
    private ImageView placeImageView;
    private ImageView clockImageView;
    private ImageButton setBackButtonAction;
    private Button backButton;
    private Button setActionForDeleteButton;
    private View deleteButtonShadow;
    private Button allDayButton;
    private Button dateInitialButton;
    private Button dateFinalButton;
    private Button timeInitialButton;
    private Button timeFinalButton;
    private SwitchCompat allDaySwitch;

    /**
     * Date half of the start value, as produced by DateUtils.formatIsoDate or formatPickerIso;
     * fillEventFromForm joins it with timeInitialFormat.
     */
    private String dateInitialFormat;

    private TextView titleView;

    private DatePickerDialogFragment datepickerDialog;
    private TimePickerDialogFragment timepickerDialog;

    /**
     * Filled by the Dagger injection in onCreate; this screen is attached to it as its view only
     * between onResume and onPause.
     */
    public LoginContract.LoginPresenter mPresenter;

    /**
     * Request body for the remote update and delete calls; its id comes from the edited event and
     * its type id from the spinner or, in addEvent, from the edited event.
     */
    private MessageSummary eventFormData;
    private Spinner typeEventSpinner;
    private EventTypeSpinnerAdapter adapter;
    /**
     * Non-null only when the screen was opened to edit an event; most branches below use it to
     * tell edit mode from create mode.
     */
    private Event eventFromExtras;
    /**
     * Event built on save and then stored locally or returned to the caller; its dates are parsed
     * from eventFormData on each save click.
     */
    private Event newEvent;
    private EventService eventService;
    /**
     * Starts as an empty EventType so the place check in onCreate has something to read before any
     * spinner selection.
     */
    private EventType selectedEventType;
    private String dateFinalFormat;
    private String timeInitialFormat;
    private String timeFinalFormat;
    /**
     * Null until showResources runs; onResume uses null to decide whether to ask the presenter
     * again, and the save handler treats null or empty as a missing connection.
     */
    private List<EventType> listEventTypeToAdapter;
    /**
     * Moment the screen was created; it seeds the default date and time buttons and, cast to int,
     * the id of a new local event.
     */
    private Date date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_event_activity);

        // Must run before the edit branch below, because it assigns titleView, which that branch
        // rewrites to the edit title.
        initActionBar();

        // Injection fills mPresenter, which onResume and onPause call setView on.
        DaggerPresenterComponent.builder()
                .presenterModule(new PresenterModule(this))
                .appComponent(this.getAppComponent())
                .build()
                .inject(this);

        // The event arrives wrapped by Parceler under EXTRAS_ADD_EVENT; with no extras
        // eventFromExtras stays null, which means create mode.
        if (getIntent().getExtras() != null) {
            eventFromExtras = Parcels.unwrap(getIntent().getParcelableExtra("EXTRAS_ADD_EVENT"));
        }

        typeEventSpinner = (Spinner) findViewById(R.id.add_event_spinner_type_event);

        title = (EditText) findViewById(R.id.add_event_edit_text_title);
        description = (EditText) findViewById(R.id.add_event_edit_text_description);
        place = (EditText) findViewById(R.id.add_event_edit_text_local);
        placeLayout = (RelativeLayout) findViewById(R.id.add_event_local_view);

        setActionForDeleteButton = (Button) findViewById(R.id.add_event_buttom_delete);
        deleteButtonShadow = findViewById(R.id.add_event_buttom_delete_shadow);

        placeImageView = (ImageView) findViewById(R.id.add_event_image_local);
        clockImageView = (ImageView) findViewById(R.id.add_event_image_clock);

        timeInitialButton = (Button) findViewById(R.id.add_event_buttom_initial_hour);
        timeFinalButton = (Button) findViewById(R.id.add_event_buttom_final_hour);
        dateInitialButton = (Button) findViewById(R.id.add_event_buttom_initial_date);
        dateFinalButton = (Button) findViewById(R.id.add_event_buttom_final_date);

        allDaySwitch = (SwitchCompat) findViewById(R.id.add_event_switch_all_day);
        allDayButton = (Button) findViewById(R.id.add_event_buttom_all_day);

        newEvent = new Event();
        selectedEventType = new EventType();

        eventFormData = new MessageSummary();
        eventService = new br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.EventService(this);

        // Both icons get the same light gray tint through a color-matrix filter.
        Drawable placeDrawable = ContextCompat.getDrawable(AddEventActivity.this, R.drawable.ic_place);
        int colorPlace = ContextCompat.getColor(AddEventActivity.this, R.color.feed_light_gray);
        placeImageView.setImageDrawable(AppUtils.applyColorMatrixTint(placeDrawable, colorPlace));

        Drawable clockDrawable = ContextCompat.getDrawable(AddEventActivity.this, R.drawable.ic_clock);
        int colorClock = ContextCompat.getColor(AddEventActivity.this, R.color.feed_light_gray);
        clockImageView.setImageDrawable(AppUtils.applyColorMatrixTint(clockDrawable, colorClock));

        timepickerDialog = new TimePickerDialogFragment();
        datepickerDialog = new DatePickerDialogFragment();

        datepickerDialog.setListener((PickerListener) this);
        timepickerDialog.setListener((PickerListener) this);

        typeEventSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Position indexes listEventTypeToAdapter, the same list given to the adapter in
                // setupTypeAdapter, so positions line up; the chosen type sets the request's type
                // id and shows the place row only if that type supports a place.
                eventFormData.setEventTypeId(listEventTypeToAdapter.get(position).getId());
                selectedEventType = listEventTypeToAdapter.get(position);
                if (!selectedEventType.getSupportPlace()) {
                    placeLayout.setVisibility(View.GONE);
                } else {
                    placeLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        // Both time buttons share one TimePickerDialogFragment and the flag set just before
        // showing it tells the dialog which end is being edited; in this activity onTimeChanged
        // writes the start fields and onTimeSet the end fields.
        timeInitialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timepickerDialog.setStartTime(true);
                AddEventActivity.this.showDialogFragment(timepickerDialog);
            }
        });

        timeFinalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timepickerDialog.setStartTime(false);
                AddEventActivity.this.showDialogFragment(timepickerDialog);
            }
        });

        // Same shared-dialog scheme for dates; onDateChanged writes the start fields and onDateSet
        // the end fields.
        dateInitialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datepickerDialog.setStartDate(true);
                AddEventActivity.this.showDialogFragment(datepickerDialog);
            }
        });

        dateFinalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datepickerDialog.setStartDate(false);
                AddEventActivity.this.showDialogFragment(datepickerDialog);
            }
        });

        // A SwitchCompat has already flipped its checked state when the click arrives, so
        // isChecked is the new value.
        allDaySwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllDayState(allDaySwitch.isChecked() ? true : false);
            }
        });

        // The label button beside the switch toggles the switch by hand and then applies the same
        // state.
        allDayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = !allDaySwitch.isChecked();
                allDaySwitch.setChecked(isChecked);
                setAllDayState(isChecked);
            }
        });

        // Defaults for a new event: both dates set to the creation moment, start time from
        // formatTime and end time from formatTimePlusOneHour.
        Calendar c = Calendar.getInstance();
        date = new Date(c.getTimeInMillis());
        dateInitialButton.setText(DateUtils.formatFullDate(date, AddEventActivity.this));
        dateFinalButton.setText(DateUtils.formatFullDate(date, AddEventActivity.this));
        timeInitialButton.setText(DateUtils.formatTime(date));
        timeFinalButton.setText(DateUtils.formatTimePlusOneHour(date));

        // Button text and these strings are set separately; the strings, not the button text, are
        // what fillEventFromForm sends.
        dateInitialFormat = DateUtils.formatIsoDate(date);
        dateFinalFormat = DateUtils.formatIsoDate(date);
        timeInitialFormat = DateUtils.formatTime(date);
        timeFinalFormat = DateUtils.formatTimePlusOneHour(date);

        // Hides the place row until a type that supports a place is selected.
        if (!selectedEventType.getSupportPlace()) {
            placeLayout.setVisibility(View.GONE);
        }

        // Edit mode fills the form from the passed event; the type cannot be changed, so the
        // spinner is hidden.
        if (eventFromExtras != null) {
            titleView.setText(getResources().getString(R.string.add_event_edit_event));
            title.setText(eventFromExtras.getTitle());
            description.setText(eventFromExtras.getDescription());
            typeEventSpinner.setVisibility(View.GONE);

            place.setText(eventFromExtras.getPlace());

            allDaySwitch.setChecked(eventFromExtras.isAllDay());

            dateInitialButton.setText(DateUtils.formatFullDate(eventFromExtras.getInitialDate(), AddEventActivity.this));
            dateInitialFormat = DateUtils.formatIsoDate(eventFromExtras.getInitialDate());

            timeInitialButton.setText(DateUtils.formatTime(eventFromExtras.getInitialDate()));
            timeInitialFormat = DateUtils.formatTime(eventFromExtras.getInitialDate());

            // Without a final date, the end date falls back to the start date while the end time
            // keeps the default set above.
            if (eventFromExtras.getFinalDate() != null) {
                dateFinalButton.setText(DateUtils.formatFullDate(eventFromExtras.getFinalDate(), AddEventActivity.this));
                dateFinalFormat = DateUtils.formatIsoDate(eventFromExtras.getFinalDate());

                timeFinalButton.setText(DateUtils.formatTime(eventFromExtras.getFinalDate()));
                timeFinalFormat = DateUtils.formatTime(eventFromExtras.getFinalDate());
            } else {
                dateFinalButton.setText(DateUtils.formatFullDate(eventFromExtras.getInitialDate(), AddEventActivity.this));
                dateFinalFormat = DateUtils.formatIsoDate(eventFromExtras.getInitialDate());
            }

            // The place row is shown by default when editing and hidden only if a listed type
            // whose id contains the event's type id lacks place support; the list is filled only
            // in showResources, which repeats this check once types arrive.
            placeLayout.setVisibility(View.VISIBLE);
            if (listEventTypeToAdapter != null) {
                for (EventType eventType : listEventTypeToAdapter) {
                    if (eventType.getId().contains(eventFromExtras.getIdEventType())) {
                        if (!eventType.getSupportPlace()) {
                            placeLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // Applied after the dates are set, so for an all-day event the end date copies the
            // start date and the times become 00:00 and 23:59.
            setAllDayState(eventFromExtras.isAllDay() ? true : false);

            // The remote update and delete calls identify the event by this id.
            eventFormData.setId(eventFromExtras.getId());

            // The delete button asks for confirmation; confirming refreshes eventFormData from the
            // form before deleteEvent, and the cancel action does nothing.
            if (AppUtils.isNetworkAvailable(AddEventActivity.this) || eventFromExtras != null) {
                deleteButtonShadow.setVisibility(View.VISIBLE);
                setActionForDeleteButton.setVisibility(View.VISIBLE);
                setActionForDeleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int mesage = R.string.add_event_delete_question;
                        AddEventActivity.this.showActions(mesage, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fillEventFromForm();
                                deleteEvent();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }
                });
            } else {
                deleteButtonShadow.setVisibility(View.GONE);
                setActionForDeleteButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Wires the custom toolbar: the image button leaves the screen, and the button labeled save,
     * held in backButton, validates and stores the event.
     */
    private void initActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.add_event_action_bar);
        setSupportActionBar(toolbar);

        setBackButtonAction = (ImageButton) findViewById(R.id.action_bar_back_home_button);
        backButton = (Button) findViewById(R.id.action_bar_button_save_event);
        titleView = (TextView) findViewById(R.id.action_bar_custom_title);

        titleView.setText(getResources().getString(R.string.add_event_new_event));
        backButton.setText(getResources().getString(R.string.add_event_save));
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshes eventFormData first, so the parse below reads the joined date and time
                // strings with the pattern yyyy-MM-dd HH:mm; a ParseException is only printed,
                // leaving newEvent's dates as they were.
                fillEventFromForm();
                try {
                    newEvent.setInitialDate(DateUtils.parseDate(eventFormData.getInitialDate(), "yyyy-MM-dd HH:mm"));
                    newEvent.setFinalDate(DateUtils.parseDate(eventFormData.getFinalDate(), "yyyy-MM-dd HH:mm"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A save needs a title and, for a new event, a chosen type, while an edited event
                // keeps its own type; start after end is rejected only for timed events, as
                // all-day mode keeps one date with fixed times.
                if (!title.getText().toString().isEmpty() && (eventFromExtras != null || !TextUtils.isEmpty(eventFormData.getEventTypeId()))) {
                    if (!eventFormData.isAllDay() && newEvent.getInitialDate().after(newEvent.getFinalDate())) {
                        AddEventActivity.this.showMessageRes(R.string.add_event_message_error_date);
                    } else {
                        // Events with status "4" or "5" are saved again locally; other existing events are updated on the server
                        if (eventFromExtras != null && !eventFromExtras.getStatus().matches("4") && !eventFromExtras.getStatus().matches("5")) {
                            addEvent();
                        } else {
                            saveEvent();
                        }
                    }
                } else {
                    // With no creatable types loaded and no event to edit, the message reports a
                    // missing connection instead of missing fields.
                    if ((listEventTypeToAdapter == null || listEventTypeToAdapter.isEmpty()) && eventFromExtras == null) {
                        AddEventActivity.this.showMessageRes(R.string.add_event_no_conexion_save);
                    } else {
                        AddEventActivity.this.showMessageRes(R.string.add_event_fulfill_information);
                    }
                }
            }
        });
        // Leaves the screen through the normal back handling, so nothing is stored and no result
        // is set.
        setBackButtonAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                if (eventFromExtras != null) {
                }
            }
        });
    }

    /**
     * Hands the saved or server-returned event back to the caller under REQUEST_UPDATE_EVENT with
     * result code -20, then closes the screen.
     */
    private void returnResult(Event event) {
        Intent result = new Intent();
        result.putExtra("REQUEST_UPDATE_EVENT", Parcels.wrap(Event.class, event));
        setResult(-20, result);
        finish();
    }


    @Override
    public void onDialogResult(boolean hasPositiveButton, String tag) {
    }

    /**
     * Writes the end date; in all-day mode the start date follows it, so both stay on the same
     * day.
     */
    @Override
    public void onDateSet(DatePicker datePicker) {
        dateFinalButton.setText(DateUtils.formatPickerDate(datePicker, AddEventActivity.this));
        dateFinalFormat = DateUtils.formatPickerIso(datePicker);
        if (allDaySwitch.isChecked()) {
            dateInitialButton.setText(dateFinalButton.getText());
            dateInitialFormat = dateFinalFormat;
        }
    }

    /**
     * Writes the start date and copies it to the end date in every mode, so picking a start resets
     * an earlier end date.
     */
    @Override
    public void onDateChanged(DatePicker datePicker) {
        dateInitialButton.setText(DateUtils.formatPickerDate(datePicker, AddEventActivity.this));
        dateInitialFormat = DateUtils.formatPickerIso(datePicker);

        dateFinalButton.setText(dateInitialButton.getText());
        dateFinalFormat = dateInitialFormat;
        if (allDaySwitch.isChecked()) {
            dateFinalButton.setText(dateInitialButton.getText());
            dateFinalFormat = dateInitialFormat;
        }
    }

    /**
     * Writes the end time; the same formatted string is the button text and the saved time part.
     */
    @Override
    public void onTimeSet(TimePicker timePicker) {
        timeFinalButton.setText(DateUtils.formatPickerTime(timePicker));
        timeFinalFormat = DateUtils.formatPickerTime(timePicker);
    }

    /**
     * Writes the start time; the same formatted string is the button text and the saved time part.
     */
    @Override
    public void onTimeChanged(TimePicker timePicker) {
        timeInitialButton.setText(DateUtils.formatPickerTime(timePicker));
        timeInitialFormat = DateUtils.formatPickerTime(timePicker);
    }

    /**
     * All-day mode hides the time buttons and fixes the times to the start date's whole day: a
     * start date string D becomes D 00:00 to D 23:59 in fillEventFromForm. Turning it off only
     * shows the buttons again; 00:00 and 23:59 stay until the user picks new times.
     */
    public void setAllDayState(Boolean set) {
        if (set) {
            timeInitialButton.setVisibility(View.GONE);
            timeFinalButton.setVisibility(View.GONE);

            dateFinalButton.setText(dateInitialButton.getText());
            dateFinalFormat = dateInitialFormat;

            timeInitialFormat = "00:00";
            timeFinalFormat = "23:59";

            timeInitialButton.setText("00:00");
            timeFinalButton.setText("23:59");
        } else {
            timeInitialButton.setVisibility(View.VISIBLE);
            timeFinalButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the login presenter with the app configuration; it keeps only types for which
     * getUserCanCreateCalendar is true, feeds them to the spinner and, in edit mode, re-runs the
     * place check that onCreate could not do without the list. A null config changes nothing, so
     * the list stays null and the next onResume asks again.
     */
    @Override
    public void showResources(AppConfig appConfig) {
        if (appConfig != null) {
            listEventTypeToAdapter = new ArrayList<>();
            for (EventType eventType : appConfig.getEventTypes()) {
                if (eventType.getUserCanCreateCalendar()) {
                    listEventTypeToAdapter.add(eventType);
                }
            }
            setupTypeAdapter();
            if (eventFromExtras != null) {
                List<EventType> eventTypes = listEventTypeToAdapter;
                if (eventTypes != null) {
                    for (EventType eventType : eventTypes) {
                        if (eventType.getId().contains(eventFromExtras.getIdEventType())) {
                            if (!eventType.getSupportPlace()) {
                                placeLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Configuration errors are shown like any other error; the config passed along is not used.
     */
    @Override
    public void showError(Exception e, AppConfig appConfig) {
        showError(e);
    }

    @Override
    public void showUpgradeDialog(boolean blockUser, String message) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching the view keeps presenter callbacks from reaching the screen while it is
        // paused; onResume attaches it again.
        mPresenter.setView((LoginContract.LoginView) null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.setView(this);
        // Types are requested through a login attempt only until showResources has produced a
        // list, so returning to the screen later does not reload them.
        if (listEventTypeToAdapter == null) {
            mPresenter.attemptLogin(getCurrentUser(), false);
        }
    }

    /**
     * Adapter and spinner listener read the same list instance, so spinner positions index
     * listEventTypeToAdapter directly; calling this again replaces the adapter.
     */
    public void setupTypeAdapter() {
        adapter = new EventTypeSpinnerAdapter(this, this.listEventTypeToAdapter);
        typeEventSpinner.setAdapter(adapter);
    }

    /**
     * Copies the form into eventFormData, joining each date string and time string with one space,
     * the shape the save handler parses; type id and request id are not touched here.
     */
    public void fillEventFromForm() {
        eventFormData.setAllDay(allDaySwitch.isChecked() ? true : false);
        eventFormData.setTitle(title.getText().toString());
        eventFormData.setDescription(description.getText().toString());
        eventFormData.setInitialDate(dateInitialFormat + " " + timeInitialFormat);
        eventFormData.setFinalDate(dateFinalFormat + " " + timeFinalFormat);
        eventFormData.setPlace(place.getText().toString());
    }

    public void saveEvent() {
        // Local save path for new events and for edited events with status "4" or "5"; an edited
        // local event is not saved while a network connection exists, and the screen shows the
        // generic error and closes.
        if (eventFromExtras != null && (eventFromExtras.getStatus().matches("4") || eventFromExtras.getStatus().matches("5"))) {
            if (AppUtils.isNetworkAvailable(AddEventActivity.this)) {

                showMessage(getResources().getString(R.string.error));
                onBackPressed();

                return;
            }
        }

        // New local events get status "4"; an edited one is removed and stored again with status
        // "5", keeping its id, type and color.
        newEvent.setAllDay(allDaySwitch.isChecked() ? true : false);
        newEvent.setDescription(eventFormData.getDescription());
        newEvent.setTitle(eventFormData.getTitle());
        newEvent.setStatus("4");
        newEvent.setPlace(eventFormData.getPlace());

        if (eventFromExtras != null) {
            newEvent.setIdEventType(eventFromExtras.getIdEventType());
            newEvent.setColor(eventFromExtras.getColor());
            newEvent.setId(eventFromExtras.getId());
            eventService.removeLocalEvent(AddEventActivity.this, getCurrentUser(), eventFromExtras);
            newEvent.setStatus("5");
        } else {
            newEvent.setIdEventType(selectedEventType.getId());
            newEvent.setColor(selectedEventType.getColor());
            try {
                // The id comes from the screen's creation time; the cast keeps only the low 32
                // bits of the milliseconds, so it can be negative.
                newEvent.setId((int) date.getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // After storing, notifyDataChanged runs; an edit returns the event to the caller, and a
        // new event just closes the screen.
        eventService.saveLocalEvent(AddEventActivity.this, getCurrentUser(), newEvent);
        notifyDataChanged();
        if (eventFromExtras != null) {
            showMessage(getResources().getString(R.string.add_event_edit_success));
            returnResult(newEvent);
        } else {
            showMessage(getResources().getString(R.string.add_event_save_success));
            onBackPressed();
        }
    }

    /**
     * Server update path for an edited event whose status is neither "4" nor "5", so
     * eventFromExtras is non-null here; the event's fixed type, id and color go into newEvent, and
     * its type id into eventFormData.
     */
    public void addEvent() {
        newEvent.setIdEventType(eventFromExtras.getIdEventType());
        newEvent.setId(eventFromExtras.getId());
        newEvent.setPlace(eventFormData.getPlace());
        eventFormData.setEventTypeId(eventFromExtras.getIdEventType());
        newEvent.setAllDay(allDaySwitch.isChecked() ? true : false);
        newEvent.setDescription(eventFormData.getDescription());
        newEvent.setTitle(eventFormData.getTitle());
        newEvent.setColor(eventFromExtras.getColor());

        // Offline the edit is refused and nothing is stored.
        if (!AppUtils.isNetworkAvailable(AddEventActivity.this)) {
            showMessage(getResources().getString(R.string.add_event_no_conexion_edit));
            return;
        } else {
            // Save and back stay disabled while the request runs, and both callbacks enable them
            // again.
            backButton.setEnabled(false);
            setBackButtonAction.setEnabled(false);
            showProgressDialog(new ProgressDialogFragment());
            try {
                // The local copy is updated before the server replies and is not reverted on
                // failure; an exception from the local update is only printed.
                eventService.updateLocalEvent(AddEventActivity.this, getCurrentUser(), newEvent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The raw Response.Listener receives an Object that is cast to Event; the caller gets
            // the server's event, not newEvent.
            eventService.updateRemoteEvent(getCurrentUser().getToken(), eventFormData, new Response.Listener() {
                public void onEventResponse(Event response) {
                    dismissDialogFragment("DIALOG_MESSAGE");

                    backButton.setEnabled(true);
                    setBackButtonAction.setEnabled(true);
                    showMessage(getResources().getString(R.string.add_event_edit_success));
                    returnResult(response);
                }

                @Override
                public void onResponse(Object response) {
                    onEventResponse((Event) response);
                }
            }, new ExceptionCallback() {
                @Override
                public void onExceptionResponse(Exception e) {
                    // Only ResourceException errors produce a message; any other failure just
                    // closes the progress dialog and leaves the form open.
                    backButton.setEnabled(true);
                    setBackButtonAction.setEnabled(true);
                    dismissDialogFragment("DIALOG_MESSAGE");
                    if (e instanceof ResourceException) {
                        showMessage(((ResourceException) e).resolveMessage(AddEventActivity.this));
                    }
                }
            });
        }
    }

    public void deleteEvent() {
        // Events with status "4" or "5" are deleted without the network by storing them again with
        // status "3". Other events need a connection and are deleted on the server using
        // eventFormData, whose id was set in onCreate.
        if (eventFromExtras != null && (eventFromExtras.getStatus().matches("4") || eventFromExtras.getStatus().matches("5"))) {
            eventService.removeLocalEvent(AddEventActivity.this, getCurrentUser(), eventFromExtras);
            eventFromExtras.setStatus("3");
            eventService.saveLocalEvent(AddEventActivity.this, getCurrentUser(), eventFromExtras);
            showMessage(getResources().getString(R.string.add_event_delete_success));
            onBackPressed();
        } else {
            if (!AppUtils.isNetworkAvailable(AddEventActivity.this)) {
                showMessage(getResources().getString(R.string.add_event_no_conexion_delete));
                return;
            } else {
                // Back and delete stay locked during the request and are unlocked in both
                // callbacks; success closes the screen, and failure shows a message only for
                // ResourceException.
                setBackButtonAction.setEnabled(false);
                setActionForDeleteButton.setEnabled(false);
                showProgressDialog(new ProgressDialogFragment());

                eventService.deleteRemoteEvent(getCurrentUser().getToken(), eventFormData, new Response.Listener() {
                    public void onEventResponse(Event response) {
                        setBackButtonAction.setEnabled(true);
                        setActionForDeleteButton.setEnabled(true);
                        dismissDialogFragment("DIALOG_MESSAGE");
                        showMessage(getResources().getString(R.string.add_event_delete_success));
                        onBackPressed();
                    }

                    @Override
                    public void onResponse(Object response) {
                        onEventResponse((Event) response);
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void onExceptionResponse(Exception e) {
                        setBackButtonAction.setEnabled(true);
                        setActionForDeleteButton.setEnabled(true);
                        dismissDialogFragment("DIALOG_MESSAGE");
                        if (e instanceof ResourceException) {
                            showMessage(((ResourceException) e).resolveMessage(AddEventActivity.this));
                        }
                    }
                });
            }
        }
    }
}
