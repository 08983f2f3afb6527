/*
 * Holder for either a message summary or a calendar event, where the event accessors reuse the
 * summary fields instead of having their own: initial date is author, final date is subtitle,
 * all-day is read, description is body, event type id is url and place is date. Writing through
 * one name therefore overwrites the other, so one instance holds only one role's values at a time.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.summary;

public class MessageSummary {


    private Integer id;
    private String title;
    private String subtitle;
    /**
     * Nullable; getRead returns it as is, while isAllDay turns null into false.
     */
    private Boolean read;
    private String body;
    private String author;
    private String date;
    private String url;

    public Integer getId() {
        return id;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Boolean getRead() {
        return read;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getBody() {
        return body;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAuthor() {
        return author;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDate() {
        return date;
    }

    public String getUrl() {
        return url;
    }

    public String getInitialDate() {
        return author;
    }

    public void setInitialDate(String initialDate) {
        this.author = initialDate;
    }

    public String getFinalDate() {
        return subtitle;
    }

    public void setFinalDate(String finalDate) {
        this.subtitle = finalDate;
    }

    public boolean isAllDay() {
        // Boolean.TRUE.equals guards against a null read, so an unset flag counts as not all day.
        return Boolean.TRUE.equals(read);
    }

    public void setAllDay(boolean allDay) {
        // Autoboxes the primitive, so read holds a non-null value after this call.
        this.read = allDay;
    }

    public String getDescription() {
        return body;
    }

    public void setDescription(String description) {
        this.body = description;
    }

    public String getEventTypeId() {
        return url;
    }

    public void setEventTypeId(String eventTypeId) {
        this.url = eventTypeId;
    }

    public String getPlace() {
        return date;
    }

    public void setPlace(String place) {
        this.date = place;
    }
}
