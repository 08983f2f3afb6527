/*
 * Displays calendar events in a RecyclerView with a month/year chooser header, a footer, and
 * optional week or month section headers, and filters the events by month, event type and student.
 * The flow runs as follows: EventFilter.applyFilter stores its criteria and hands the source list
 * to Filter.filter. performFiltering drops rows, merges rows that repeat an id and records
 * todayPosition. publishResults sorts the result and calls indexSections, which rebuilds idByDate
 * and refreshes the list. onBindViewHolder then shows a section header only on the event whose id
 * idByDate recorded for that event's key. The events, filteredEvents, idByDate, todayPosition,
 * currentMonth/currentYear and groupMode fields are shared state read and written by the adapter
 * and its inner classes.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.events;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.comparators.EventIdComparator;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.adapters.BaseSectionAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.CalendarMonthYearChooser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CalendarEventsAdapter extends BaseSectionAdapter<RecyclerView.ViewHolder> implements Filterable {

  /**
   * Grouping modes for getSectionKey; with TYPE_NO_GROUP no key is produced, so no row ever shows
   * a section header.
   */
  private static final Integer TYPE_NO_GROUP = 0;
  private static final Integer TYPE_MONTH = 1;
  private static final Integer TYPE_WEEK = 2;

  /**
   * Rows actually displayed and counted; publishResults replaces this list after each filter pass.
   */
  private List<Event> events;
  /**
   * Source list that performFiltering reads and sorts in place; applyFilter points it at the
   * caller's unfiltered list.
   */
  private List<Event> filteredEvents;
  private EventFilter eventFilter;
  private List<Client> clients;

  private Activity activity;
  private ViewIndexListener clickListener;
  private CalendarMonthYearChooser.OnMonthChangeListener monthChangeListener;
  private Typeface regularTypeface;
  private Typeface mediumTypeface;

  /**
   * A value of -1 means the header has not been bound yet. The first bindHeader adopts the
   * chooser's month, and later binds push the stored values back into it.
   */
  private int currentMonth = -1;
  private int currentYear = -1;

  /**
   * Maps a section key to the id of the first event with that key, in display order; rebuilt by
   * indexSections.
   */
  private ConcurrentHashMap<String, Integer> idByDate;

  /**
   * Index in events of the candidate closest to today within the current month, set by
   * performFiltering or updateTodayPosition.
   */
  private int todayPosition;

  /**
   * Despite the name, this only decides whether bindHeader shows or hides the chooser's loading
   * indicator.
   */
  private boolean showHeader;

  private Integer groupMode;

  /**
   * Construtor padrão.
   */
  public CalendarEventsAdapter(Activity activity,
      List<Event> events,
      ViewIndexListener clickListener,
      CalendarMonthYearChooser.OnMonthChangeListener monthChangeListener) {
    super(true, true);
    this.setEvents(events);
    this.activity = activity;
    this.clickListener = clickListener;
    this.monthChangeListener = monthChangeListener;

    regularTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Regular.ttf");
    mediumTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Medium.ttf");

    idByDate = new ConcurrentHashMap<>();
    todayPosition = 0;
    showHeader = true;
    groupMode = TYPE_NO_GROUP;
    this.setHasStableIds(true);
  }

  /**
   * Recuperar view holders compativeis com o tipo.
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = null;
    EventViewHolder eventHolder;
    HeaderViewHolder headerHolder;
    FooterViewHolder footerHolder;
    // View type 0 is an event row, 1 the header and 2 the footer; any other type falls through and
    // returns null.
    switch (viewType) {
      case 0:
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_item, parent, false);
        eventHolder = new EventViewHolder(view);
        return eventHolder;

      case 1:
        view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.calendar_fragment_list_header, parent, false);
        headerHolder = new HeaderViewHolder(view);
        return headerHolder;
      case 2:
        LayoutInflater li =
            (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = li.inflate(R.layout.calendar_footer, parent, false);
        footerHolder = new FooterViewHolder(view);
        return footerHolder;

      default:
        break;
    }
    return null;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position, Bundle bundle) {
    Event event = getEvent(position);
    EventViewHolder holder = (EventViewHolder) baseHolder;

    // The event's color string is parsed through the helper, with R.color.base_color_app passed as
    // the default.
    int color = AppUtils.parseColorOrDefault(activity, event.getColor(), R.color.base_color_app);

    holder.dayOfWeekView.setVisibility(View.GONE);
    holder.titleView.setText(event.getTitle());
    holder.datesView.setText(DateUtils.formatDayOfMonth(event.getInitialDate()));
    holder.dayOfWeekView.setVisibility(View.VISIBLE);
    holder.dayOfWeekView.setText(DateUtils.weekdayName(event.getInitialDate()));

    // Recycled holders start with the time hidden; INVISIBLE keeps its layout space. Only timed
    // events whose start and end both format successfully make it visible.
    holder.timeView.setVisibility(View.INVISIBLE);

    Typeface typeFace = regularTypeface;
    int colorRid = R.color.color_feed_title;
    float alpha = 0.8f;

    // A non-negative result from compareToEpochDay gives a medium, black title and a fully opaque
    // bar; otherwise the title is regular with the feed color and the bar uses 0.8 alpha.
    if (DateUtils.compareToEpochDay(event.getInitialDate()) >= 0) {
      typeFace = mediumTypeface;
      colorRid = R.color.black;
      alpha = 1.0f;
    }
    styleTitle(holder, typeFace, colorRid, alpha);

    // If formatting throws, the text is cleared and the view stays invisible from the reset above.
    if (!event.isAllDay()) {
      try {
        String start = DateUtils.formatDate(event.getInitialDate(), "HH:mm");
        String end = DateUtils.formatDate(event.getFinalDate(), "HH:mm");
        holder.timeView.setText(String.format("%s - %s", start, end));
        holder.timeView.setVisibility(View.VISIBLE);
      } catch (Exception ex) {
        holder.timeView.setText(null);
      }
    }

    // Joins the student's name with each guest's name, skipping unknown ids. For example, a
    // student named X with a guest named Y yields "X, Y"; with an unknown student the result
    // starts at the first guest.
    String names = getClientName(event.getIdStudent());

    if (event.getGuestIds() != null) {
      for (String guestId : event.getGuestIds().values()) {
        String clientName = getClientName(guestId);

        if (!TextUtils.isEmpty(clientName)) {
          if (TextUtils.isEmpty(names)) {
            names = clientName;
          } else {
            names += ", " + clientName;
          }
        }
      }
    }

    holder.userView.setText(names);

    holder.barView.setBackgroundColor(color);
    // Hidden by default because holders are recycled; it is re-shown below only on the first event
    // of a section.
    holder.sectionView.setVisibility(View.GONE);

    String sectionKey = getSectionKey(event);

    // A null key (no-group mode) or an id other than the recorded first one leaves the section
    // hidden.
    if (!TextUtils.isEmpty(sectionKey)) {
      Integer startEventId = idByDate.get(sectionKey);
      if (startEventId != null && startEventId.equals(event.getId())) {
        holder.statusColorView.setBackgroundColor(color);

        showSectionHeader(holder, sectionKey);
      }
    }
  }

  /**
   * Rebuilds the section index over the current list and triggers a full refresh, since section
   * starts depend on the mode.
   */
  public void setGroupMode(Integer mode) {
    groupMode = mode;
    indexSections(this.events);
  }

  /**
   * Only stores the list; rows pick up the new names the next time they are bound.
   */
  public void setClients(List<Client> clients) {
    this.clients = clients;
  }

  /**
   * Linear search by exact id match. Returns the name with its first word capitalized, or "" for a
   * null id, an empty or missing client list, or no match, so callers can test the result with
   * TextUtils.isEmpty.
   */
  private String getClientName(String idClient) {
    if (clients == null || idClient == null || clients.size() == 0) {
      return "";
    }

    for (Client client : clients) {
      if (client.getId().compareTo(idClient) == 0) {
        return AppUtils.capitalizeFirstWord(client.getName());
      }
    }

    return "";
  }

  private void styleTitle(EventViewHolder holder, Typeface typeFace, int colorRid, float alpha) {
    holder.titleView.setTypeface(typeFace);
    holder.titleView.setTextColor(activity.getResources().getColor(colorRid));
    holder.barView.setAlpha(alpha);
  }

  /**
   * The parameter named startEventId receives the section key. In week mode the week-suffix string
   * is appended, so key "2" becomes "2" plus that text; in month mode the key is shown as is.
   */
  private void showSectionHeader(EventViewHolder holder, String startEventId) {
    holder.sectionView.setVisibility(View.VISIBLE);
    if (groupMode == TYPE_WEEK) {
      String weekText = activity.getResources().getString(R.string.calendar_item_group_week);
      holder.sectionHeaderView.setText(startEventId + weekText);
    } else if (groupMode == TYPE_MONTH) {
      holder.sectionHeaderView.setText(startEventId);
    }
  }

  /**
   * Both fields point to the same list until applyFilter reassigns filteredEvents.
   */
  private void setEvents(List<Event> events) {
    this.events = events;
    this.filteredEvents = events;
  }

  /**
   * The header and footer get fixed ids -2 and -1. Other positions skip the header row, so
   * position 3 with a header maps to event index 2.
   */
  @Override
  public long getItemId(int position) {
    if (position == 0 && hasHeader) {
      return -2;
    } else if (position == getItemCount() - 1 && hasFooter) {
      return -1;
    } else {
      return getEvent(hasHeader ? position - 1 : position).getId();
    }
  }

  /**
   * Rebinds only the header, whose bindHeader toggles the loading indicator.
   */
  public void setShowHeader(boolean showHeader) {
    this.showHeader = showHeader;
    notifyItemChanged(0);
  }

  /**
   * Counts displayed events only, and treats a null list as empty.
   */
  @Override
  public int getContentItemCount() {
    if (this.events == null) {
      return 0;
    }
    return this.events.size();
  }

  /**
   * Positions at or past getItemCount yield a new empty Event instead of a list element.
   */
  public Event getEvent(int position) {
    return (position < getItemCount()) ? this.events.get(position) : new Event();
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
  }

  /**
   * A single filter instance is created lazily and reused by getFilter.
   */
  public EventFilter getEventFilter() {
    if (eventFilter == null) {
      eventFilter = new EventFilter();
    }
    return eventFilter;
  }

  /**
   * Restoring currentMonth/currentYear on later binds keeps the user's chosen month when the
   * header view is rebound.
   */
  @Override
  public void bindHeader(RecyclerView.ViewHolder holder) {
    HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

    if (currentMonth < 0) {
      currentMonth = headerHolder.monthYearChooser.getMonth();
      currentYear = headerHolder.monthYearChooser.getYear();
    } else {
      headerHolder.monthYearChooser.setMonthYear(currentMonth, currentYear);
    }

    if (showHeader) {
      headerHolder.monthYearChooser.showLoading();
    } else {
      headerHolder.monthYearChooser.hideLoading();
    }
  }

  /**
   * Scans events in order with isNewSection and keeps the last index that qualifies. It returns 0
   * when nothing qualifies and also stores the result in the field.
   */
  public int updateTodayPosition() {
    int todayPosition = 0;
    Event oldClosestEvent = null;

    for (int index = 0; index < events.size(); index++) {
      Event ev = events.get(index);
      if (isNewSection(oldClosestEvent, ev)) {
        todayPosition = index;
        oldClosestEvent = ev;
      }
    }

    this.todayPosition = todayPosition;
    return this.todayPosition;
  }

  /**
   * Only events whose initial date falls in today's month and year qualify. With no candidate yet,
   * an event qualifies if it is today or past. Afterwards an event replaces the candidate only
   * when its dayDistance is smaller, and a candidate at distance 0 is never replaced.
   */
  private Boolean isNewSection(Event oldClosestEvent, Event ev) {
    Calendar today = Calendar.getInstance();
    if (DateUtils.isSameMonth(today.get(Calendar.MONTH), today.get(Calendar.YEAR), ev
        .getInitialDate())) {
      if (oldClosestEvent == null) {
        if (DateUtils.isToday(ev.getInitialDate())) {
          return true;
        } else if (DateUtils.isPast(ev.getInitialDate())) {
          return true;
        }
      } else {
        int oldClosestDiff = DateUtils.dayDistance(oldClosestEvent.getInitialDate());
        int newClosestDiff = DateUtils.dayDistance(ev.getInitialDate());

        if (oldClosestDiff == 0) {
          return false;
        }

        if (newClosestDiff < oldClosestDiff) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Week mode returns WEEK_OF_MONTH as text, for example "2"; month mode returns formatDayHeader's
   * text. Other modes, or any exception, return null. Week keys repeat across months, but the
   * filter keeps a single month.
   */
  private String getSectionKey(Event ev) {
    try {
      if (groupMode.intValue() == TYPE_WEEK) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(ev.getInitialDate());
        return String.valueOf(cal.get(Calendar.WEEK_OF_MONTH));
      } else if (groupMode.intValue() == TYPE_MONTH) {
        return DateUtils.formatDayHeader(ev.getInitialDate());
      }
    } catch (Exception ignored) {
    }

    return null;
  }

  /**
   * The first event per key in list order wins, so the list must already be in display order;
   * publishResults sorts before calling this. Example: ids 7 and 9 in week 1 and id 4 in week 2
   * give {"1":7, "2":4}. A null list returns without clearing or notifying.
   */
  private void indexSections(List<Event> events) {
    if (events == null) {
      return;
    }

    idByDate.clear();

    for (Event ev : events) {
      String key = getSectionKey(ev);

      if (!TextUtils.isEmpty(key)) {
        Integer idExists = idByDate.get(key);

        if (idExists == null) {
          idByDate.put(key, ev.getId());
        }
      }
    }

    notifyDataSetChanged();
  }

  @Override
  public Filter getFilter() {
    return getEventFilter();
  }

  /**
   * Records each month change so bindHeader can restore it, then forwards the change to the outer
   * listener.
   */
  public class HeaderViewHolder extends RecyclerView.ViewHolder
      implements CalendarMonthYearChooser.OnMonthChangeListener {

    CalendarMonthYearChooser monthYearChooser;

    public HeaderViewHolder(View itemView) {
      super(itemView);
      monthYearChooser = (CalendarMonthYearChooser) itemView.findViewById(R.id.calendar_view);
      monthYearChooser.setListener(this);
    }

    @Override
    public void onMonthChanged(int month, int year) {
      currentMonth = month;
      currentYear = year;
      monthChangeListener.onMonthChanged(month, year);
    }
  }

  /**
   * A click reports getLayoutPosition() minus one, removing the header row so the index matches
   * the events list.
   */
  public class EventViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView titleView, datesView, userView;
    TextView dayOfWeekView;
    TextView timeView;
    View barView, sectionView;
    TextView sectionHeaderView;

    View statusColorView;

    public EventViewHolder(View itemView) {
      super(itemView);

      titleView = (TextView) itemView.findViewById(R.id.calendar_message);
      datesView = (TextView) itemView.findViewById(R.id.calendar_dates);
      timeView = (TextView) itemView.findViewById(R.id.calendar_time);

      barView = itemView.findViewById(R.id.calendar_item_bar);
      sectionView = itemView.findViewById(R.id.calendar_item_section_view);
      sectionHeaderView = (TextView) itemView.findViewById(R.id.calendar_item_section_header);
      statusColorView = itemView.findViewById(R.id.calendar_item_group_status_color);
      dayOfWeekView = (TextView) itemView.findViewById(R.id.calendar_item_day_of_week_tvw);
      userView = (TextView) itemView.findViewById(R.id.calendar_user);

      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
      clickListener.onViewIndexSelected(view, getLayoutPosition() - 1);
    }
  }

  /**
   * Filter whose constraint text is read as a student id; month, year and type criteria come from
   * applyFilter.
   */
  public class EventFilter extends Filter {

    /**
     * Keys are event type ids. An event passes when its type maps to a non-empty value; a null or
     * empty map disables this check.
     */
    private Map<String, String> eventTypes;

    private int month;
    private int year;

    private Boolean hasEventTypeFilter() {
      return eventTypes != null && eventTypes.size() > 0;
    }

    private Boolean isInMonth(Event event) {
      Calendar eventCal = Calendar.getInstance();
      eventCal.setTime(event.getInitialDate());

      return eventCal.get(Calendar.MONTH) == month && eventCal.get(Calendar.YEAR) == year;
    }

    /**
     * Null or empty text gives false, "0" gives false and "12" gives true.
     */
    private Boolean isPositiveId(String id) {
      if (TextUtils.isEmpty(id)) {
        return false;
      }

      int studentId = Integer.parseInt(id);
      return studentId > 0;
    }

    /**
     * Without a positive id every event matches. Otherwise matches() treats the id as a pattern,
     * which for plain digits means an exact match.
     */
    private Boolean matchesStudent(String student, Event ev) {
      if (!isPositiveId(student)) {
        return true;
      }

      if (ev.getIdStudent().matches(student)) {
        return true;
      }

      return false;
    }

    private Boolean matchesEventType(Event ev) {
      if (!hasEventTypeFilter()) {
        return true;
      }

      return !TextUtils.isEmpty(eventTypes.get(ev.getIdEventType()));
    }

    /**
     * Only events whose status text is exactly "0" or "4" pass.
     */
    private Boolean isActiveStatus(Event ev) {
      return ev.getStatus().matches("0") ||
          ev.getStatus().matches("4");
    }

    /**
     * Aplica o filtro
     */
    public final void applyFilter(Map<String, String> eventTypes, String eventType,
        List<Event> unfilteredList, int month, int year,
        FilterListener filterListener) {
      // The eventType argument becomes the constraint that performFiltering reads as a student id.
      // Filter.filter runs performFiltering off the main thread and then publishResults.
      this.eventTypes = eventTypes;
      filteredEvents = unfilteredList;
      this.month = month;
      this.year = year;

      filter(eventType, filterListener);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
      FilterResults results = new FilterResults();
      Boolean filtered;

      // Sorts the shared source list in place. The merge below only joins repeated ids that arrive
      // one after another, so it depends on this order.
      if (filteredEvents != null && filteredEvents.size() > 1) {
        Collections.sort(filteredEvents, new EventIdComparator());
      }

      Boolean filterByStudent = isPositiveId(constraint.toString());

      Event lastEvent = null;
      Event oldClosestEvent = null;
      List<Event> eventList = new ArrayList<>();

      int closestEvent = 0;

      for (int eventIndex = 0, eventCount = filteredEvents.size(); eventIndex < eventCount;
          eventIndex++) {
        Event event = filteredEvents.get(eventIndex);

        // Rows failing the status or month check are skipped before they can become lastEvent.
        if (!isActiveStatus(event) || !isInMonth(event)) {
          continue;
        }


        Boolean studentIsFromEvent = true;
        Boolean eventIsActive = true;
        Boolean groupIsNotDuplicated = true;

        if (hasEventTypeFilter()) {
          eventIsActive = matchesEventType(event);
        }

        // Filtering by student keeps every matching row. Otherwise a row repeating lastEvent's id
        // is dropped and its student id is added to lastEvent's guestIds. Example: two rows with
        // id 5 and students "10" and "11" become one row whose guestIds is {"11":"11"}.
        if (filterByStudent) {
          studentIsFromEvent = matchesStudent(constraint.toString(), event);
        } else {
          if (lastEvent != null) {
            groupIsNotDuplicated = event.getId() != lastEvent.getId();

            if (!groupIsNotDuplicated) {
              if (lastEvent.getGuestIds() == null) {
                lastEvent.setGuestIds(new HashMap<String, String>());
              }

              if (!lastEvent.getGuestIds().containsKey(event.getIdStudent())) {
                lastEvent.getGuestIds().put(event.getIdStudent(), event.getIdStudent());
              }
            } else {
              lastEvent = event;
            }
          } else {
            lastEvent = event;
          }
        }

        filtered = studentIsFromEvent && eventIsActive && groupIsNotDuplicated;

        if (filtered) {
          eventList.add(event);

          // Tracks the closest-to-today candidate by its index in the output list, using the same
          // rule as updateTodayPosition.
          if (isNewSection(oldClosestEvent, event)) {
            oldClosestEvent = event;
            closestEvent = eventList.size() - 1;
          }
        }
      }

      results.values = eventList;
      results.count = eventList.size();

      // Written on the filtering thread, before publishResults runs.
      todayPosition = closestEvent;

      return results;
    }

    /**
     * Non-null results are re-sorted by Event's natural ordering and re-indexed, which notifies
     * the adapter. A null result only swaps in an empty list.
     */
    @Override
    protected void publishResults(CharSequence charSequence, FilterResults results) {
      if (results == null || results.values == null) {
        events = new ArrayList<>();
      } else {
        events = (List<Event>) results.values;
        Collections.sort(events);
        indexSections(events);
      }
    }
  }

  /**
   * The footer binds no data; it only holds the inflated footer layout.
   */
  public class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(View itemView) {
      super(itemView);
    }
  }
}
