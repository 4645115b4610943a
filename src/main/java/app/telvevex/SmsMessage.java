/*
 * Serializable message record that the parsers fill from one SMS element, carrying its category,
 * title, content, id and document position. It also holds per-user state: read, flagged, pinned,
 * saved, deleted, note, author, subtitle, rating and expanded. Values are set through setters
 * after construction, and getTitle is the only accessor that changes a field.
 */
package app.telvevex;

import java.io.Serializable;

public class SmsMessage implements Serializable {

    /**
     * The parsers set index to the SMS's position in its document, written as a decimal string.
     */
    private String category, title, content, messageId, index;
    boolean read, flagged = false, pinned = false;

    public String getCategory() {
        return category;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getNote() {
        return note;
    }

    private  boolean saved = false;
    private String subtitle = null, author = null, note = null;
    private boolean deleted = false;

    public String getAuthor() {
        return author;
    }

    public String getTitle() {
        // Removes every newline, turns null into "", and stores the result back, so later reads
        // see the cleaned title; for example "Line\nTwo" becomes "LineTwo".
        if(title!=null) title = title.replaceAll("\n","");
        else title = "";
        return title;
    }

    public String getIndex() {
        return index;
    }

    public String getContent() {
        return content;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Expanded state of the row in the favourites list; rating is the 1-based user rating, or null.
     */
    private boolean expanded = false;
    private String rating = null;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

}
