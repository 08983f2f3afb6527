/*
 * Caches a user's agenda for each month in preferences and requests agendas from the server
 * through Retrofit. fetchAgenda and saveAgenda both build the same key pair: the user-keyed
 * CALENDAR_URL_KEY preference and a path filled in with year and month. What saveAgenda stores for
 * a month is therefore what fetchAgenda later parses. sendAgendaRequest runs on the io scheduler
 * and delivers on the main thread through notifyResult. It registers its subscription so that
 * refresh can cancel it. fetchAgendaCount reads a separate per-user view setting.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json2.EventListJsonBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.EventsParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AgendaService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.event.EventFilter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.agenda.EventCollections;

import retrofit2.Retrofit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class CalendarService extends BaseService implements AgendaService {

   private final Retrofit retrofit;

   public CalendarService(Retrofit retrofit) {
      this.retrofit = retrofit;
   }

   /**
    * Numbers are written without padding, so month 3 becomes "3", not "03". The same year and
    * month always yield the same path.
    */
   private String buildCalendarPath(final int year, final int month ){

      String calendar = AppConstants.CALENDAR_PATH_TEMPLATE;

      calendar = calendar.replace("{month}", Integer.toString(month));
      calendar = calendar.replace("{year}", Integer.toString(year));

      return calendar;
   }

   @Override
   public EventCollections fetchAgenda(Context context, final User user, final int year, final int month)
           throws JSONException, ResourceException {
      SessionManager sessionManager = SessionManager.getInstance(context);

      String calendarPreferenceKey = sessionManager.getUserKeyedPreference(AppConstants.CALENDAR_URL_KEY, user);

      String requestPath = buildCalendarPath(year, month);

      // Reads the entry that saveAgenda writes under this preference key and month path.
      String calendarJSON = sessionManager.getStringPreference(calendarPreferenceKey, requestPath);

      EventCollections eventListByMonth = new EventCollections();

      // A missing or empty cache gives an empty EventCollections, not null. Malformed stored JSON
      // throws JSONException to the caller.
      if(!TextUtils.isEmpty(calendarJSON)) {

         JSONObject eventJsonObject = new JSONObject(calendarJSON);

         eventListByMonth = EventsParser.parseEvents(eventJsonObject);
      }

      return eventListByMonth;
   }

   @Override
   public void sendAgendaRequest(EventFilter data, final Callback<EventCollections> callback) {
      final Disposable disposable = retrofit.create(AgendaRetrofitApi.class).fetchAgenda(data)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .share()
              .subscribeWith(new DisposableObserver<EventCollections>() {
                 @Override
                 public void onNext(final EventCollections response) {
                    // notifyResult sends server-reported errors to onError as a ResourceException
                    // and successful responses to onSuccess.
                    notifyResult(response, callback);
                 }

                 @Override
                 public void onError(final Throwable e) {
                    // Network and parsing failures arrive here wrapped in a plain Exception. The
                    // callback must be non-null on this path.
                    callback.onError(new Exception(e));
                 }

                 @Override
                 public void onComplete() {
                 }
              });

      // Registering the subscription lets refresh() cancel a request that is still in flight.
      disposables().add(disposable);
   }

   @Override
   public Integer fetchAgendaCount(Context context, User user) {
      SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);

      SessionManager sessionManager = SessionManager.getInstance(context);

      String calendarPreferenceKey = sessionManager.getUserKeyedPreference(AppConstants.CALENDAR_VIEW_KEY, user);

      // Falls back to "2" when nothing is stored. parseInt throws NumberFormatException if the
      // stored value is not numeric.
      String calendarDefaultViewCount = sharedPrefs.getString(calendarPreferenceKey, "2");

      return Integer.parseInt(calendarDefaultViewCount);
   }

   @Override
   public void saveAgenda(Context context, User user, EventCollections eventCollections, int year, int month)
           throws Exception {
      SessionManager sessionManager = SessionManager.getInstance(context);

      JSONObject jsonObject = EventListJsonBuilder.buildEventLists(eventCollections);

      String calendarPreferenceKey = sessionManager.getUserKeyedPreference(AppConstants.CALENDAR_URL_KEY, user);
      String requestPath = buildCalendarPath(year, month);

      // Replaces any earlier cached agenda for the same user, year and month.
      sessionManager.putStringPreference(calendarPreferenceKey, requestPath, jsonObject.toString());
   }
}
