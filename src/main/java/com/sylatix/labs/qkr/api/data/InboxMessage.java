/*
 * Represents one inbox message that the Simple XML framework parses from an InboxMessage element
 * and that Room stores as a row of the inbox_message table keyed on recordId. Every field has a
 * getter and setter, which lets Room read and fill the private fields and lets code change a
 * message after parsing. Most values, Status included, are kept as text; Updated is the one
 * boolean attribute. The nested Status enum lists the known status values but is not the type of
 * the status field.
 */
package com.sylatix.labs.qkr.api.data;

import android.arch.persistence.room.Entity;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Entity(tableName = "inbox_message", primaryKeys = {"recordId"})
@Root(name = "InboxMessage", strict = false)
public final class InboxMessage implements Serializable {

    @Attribute(name = "Category", required = false)
    private String category;

    @Attribute(name = "DateSent", required = false)
    private String dateSent;

    @Attribute(name = "ImageURL", required = false)
    private String imageURL;

    @Attribute(name = "Message", required = false)
    private String message;

    @Path("MessageDetails")
    @ElementList(entry = "InboxMessageDetail", inline = true, required = false)
    private List<InboxMessageDetail> messageDetails;

    // Doubles as the Room primary key, so two messages with the same RecordId map to one row; like
    // the other attributes, it is optional in the XML.
    @Attribute(name = "RecordId", required = false)
    private String recordId;

    @Attribute(name = "Status", required = false)
    private String status;

    @Attribute(name = "StatusText", required = false)
    private String statusText;

    @Attribute(name = "Title", required = false)
    private String title;

    // Parsed as a boolean; when the attribute is absent, the field keeps Java's default of false.
    @Attribute(name = "Updated", required = false)
    private boolean updated;

    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final String getDateSent() {
        return this.dateSent;
    }

    public final void setDateSent(String dateSent) {
        this.dateSent = dateSent;
    }

    public final String getImageURL() {
        return this.imageURL;
    }

    public final void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final List<InboxMessageDetail> getMessageDetails() {
        return this.messageDetails;
    }

    public final void setMessageDetails(List<InboxMessageDetail> messageDetails) {
        this.messageDetails = messageDetails;
    }

    public final String getRecordId() {
        return this.recordId;
    }

    public final void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getStatusText() {
        return this.statusText;
    }

    public final void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final boolean getUpdated() {
        return this.updated;
    }

    public final void setUpdated(boolean updated) {
        this.updated = updated;
    }

    /**
     * The states a message's Status attribute takes. The server sends them as text; INACTIVE
     * messages are not shown as unread.
     */
    public enum Status {
        /**
         * The status field stays a String, so text outside these four names still parses.
         * Converting with Status.valueOf throws IllegalArgumentException for such text and
         * NullPointerException for null.
         */
        UNREAD,
        READ,
        DELETED,
        INACTIVE
    }
}
