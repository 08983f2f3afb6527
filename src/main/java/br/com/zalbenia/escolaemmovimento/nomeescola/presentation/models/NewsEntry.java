/*
 * Holds a news item (an Event or a FeedEntry) with its title, summary, publish date and
 * last-update date, and sorts entries newest first by the item's own date rather than by
 * publishDate. Every instance shares the static latestDate, which the constructor and
 * setLastUpdate refresh through DateUtils.max and getLatestDate exposes.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;

import java.text.ParseException;
import java.util.Date;

public class NewsEntry implements Comparable {

    public static String statusOpen = "ABERTA";
    public static String statusSent = "ENVIADA";
    public static String statusFinished = "FINALIZADA";
    public static String statusDeleted = "EXCLUIDA";

    /**
     * Shared by all instances and starts null; while it is null an update only copies lastUpdate
     * into it, and after that it keeps what DateUtils.max returns for the new and stored dates.
     */
    private static Date latestDate;

    private Date publishDate;
    private Date lastUpdate;
    private NewsItem newsItem;
    private String title;
    private String summary;

    public NewsEntry() {
        // Runs while lastUpdate is still null, so building the first entry leaves latestDate null.
        updateLatestDate();
    }

    /**
     * Events supply their initial date directly; any other item is cast to FeedEntry and its text
     * date is parsed with the pattern shown, so any other NewsItem type throws ClassCastException.
     */
    private Date parseNewsDate(NewsItem item) throws ParseException {
        if (item instanceof Event) {
            return ((Event) item).getInitialDate();
        }
        final String date = ((FeedEntry) item).getEntryDate();
        return DateUtils.parseDate(date, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public static Date getLatestDate() {
        return latestDate;
    }

    private void updateLatestDate() {
        latestDate = latestDate == null ? lastUpdate : DateUtils.max(lastUpdate, latestDate);
    }

    public String getTitle() {
        return title;
    }

    /**
     * Copies the title, both dates and the same NewsItem reference, not a copy of it; summary is
     * left untouched, and going through setLastUpdate also refreshes latestDate.
     */
    public void copyFrom(NewsEntry source) {
        setTitle(source.getTitle());
        setPublishDate(source.getPublishDate());
        setLastUpdate(source.getLastUpdate());
        setNewsItem(source.getNewsItem());
    }

    public void setNewsItem(NewsItem newsItem) {
        this.newsItem = newsItem;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    public int compareByDate(NewsEntry entry) {
        final int multipleOfInversedSort = -1;
        Date entryItemDate;
        Date itemDate;
        try {
            entryItemDate = parseNewsDate(entry.getNewsItem());
            itemDate = parseNewsDate(this.newsItem);
        } catch (ParseException e) {
            // An unparsable date makes the pair compare as equal instead of failing the sort.
            return 0;
        }

        if (entryItemDate == null || itemDate == null)
            return 0;

        // Negating compareTo puts later dates first: if this item is later, compareTo is positive,
        // the result is negative, and this entry sorts ahead.
        return itemDate.compareTo(entryItemDate) * multipleOfInversedSort;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
        updateLatestDate();
    }

    public NewsItem getNewsItem() {
        return newsItem;
    }

    //For sorting
    @Override
    public int compareTo(Object another) {
        // another must be a NewsEntry, otherwise the cast throws ClassCastException.
        return compareByDate((NewsEntry) another);
    }

    public String getSummary() {
        return summary;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }
}
