/*
 * Uploads locally stored calendar events to the server, one request per event, and tells listeners
 * when the batch is over. onStartCommand reads the stored events for the current user, sets
 * pendingCount to their number and calls sendEvent for each one whose status is not "3". Skipped
 * events are counted down at once. The success or error callback of each send also counts down,
 * and finishIfDone stops the service and broadcasts the "com.escolaemmovimento.updateCalendar"
 * action when the count reaches zero. The syncing flag makes a second start during a running batch
 * return without sending again.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.EventService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.summary.MessageSummary;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class AddEventService extends Service {
    /**
     * A single request object, created in onCreate and refilled by every sendEvent call rather
     * than built per event.
     */
    private MessageSummary eventRequest;
    /**
     * Events of the current batch still waiting for a success, an error or a skip; finishIfDone
     * acts only when this is zero.
     */
    private int pendingCount;
    private boolean syncing;
    private List<Event> events;
    private SessionManager session;
    private EventService calendarService;
    private final int retryDelayMillis = 1000;
    private Timer timer = new Timer();

    @Override
    public IBinder onBind(Intent intent) {
        // This is a started service only; returning null means clients cannot bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        syncing = false;
        pendingCount = 0;

        calendarService = new br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.EventService(this);
        eventRequest = new MessageSummary();
        events = new ArrayList<>();
        session = SessionManager.getInstance(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reloaded on every start, so each batch uses the events stored at that moment.
        events = calendarService.getEvents(this, session.getCurrentUser());

        // While a batch runs, a new start that finds stored events is ignored; one that finds no
        // stored events falls through and stops the service.
        if (syncing) {
            if (!events.isEmpty()) {
              return START_NOT_STICKY;
            }
        } else {
            syncing = true;

            if (!events.isEmpty()) {
                // Example: three stored events, one with status "3", start the count at 3; the
                // skip brings it to 2 and the two send callbacks bring it to 0.
                pendingCount = events.size();

                for (Event event : events) {
                    // matches with a plain "3" pattern is an exact whole-string comparison.
                    if(!event.getStatus().matches("3")) {
                        sendEvent(event);
                    }else {
                        pendingCount--;
                        finishIfDone();
                    }
                }

                return START_NOT_STICKY;
            }
        }

        // Reached when there are no stored events: nothing is sent, the service stops and no
        // update broadcast goes out.
        stopSelf();
        syncing = false;
        return START_NOT_STICKY;
    }

    public void finishIfDone() {
        if (pendingCount == 0) {
            stopSelf();
            syncing = false;
            Intent finish = new Intent();
            finish.setAction("com.escolaemmovimento.updateCalendar");
            sendBroadcast(finish);
        }
    }

    public void sendEvent(final Event event) {

        // Copies the event into the shared request, replacing the previous event's fields before
        // each call.
        eventRequest.setUrl(event.getIdEventType());
        eventRequest.setRead(event.isAllDay());
        eventRequest.setTitle(event.getTitle());
        eventRequest.setBody(event.getDescription());
        eventRequest.setDate(event.getPlace());

        try {
            // Dates go out as text in the yyyy-MM-dd'T'HH:mm:ss pattern; if formatting throws, the
            // error is printed and the request is still sent with whatever dates it already held.
            eventRequest.setAuthor(DateUtils.formatDate(event.getInitialDate(), "yyyy-MM-dd'T'HH:mm:ss"));
            eventRequest.setSubtitle(DateUtils.formatDate(event.getFinalDate(), "yyyy-MM-dd'T'HH:mm:ss"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        calendarService.addEvent(session.getCurrentUser().getToken(), eventRequest, new Response.Listener<Event>() {
            @Override
            public void onResponse(Event response) {
                // Drop the locally stored event once it was sent.
                pendingCount--;
                calendarService.removeLocalEvent(AddEventService.this, session.getCurrentUser(), event);
                finishIfDone();
            }
        }, new ExceptionCallback() {
            @Override
            public void onExceptionResponse(Exception exception) {
                // A failed send still counts as finished, so the batch can end while the event
                // stays stored locally.
                pendingCount--;
                finishIfDone();
            }
        });
    }

}
