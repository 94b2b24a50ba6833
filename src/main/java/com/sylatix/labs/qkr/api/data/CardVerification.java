/*
 * Maps a CardVerification XML element: id, status, currency, statement description, expiry
 * timestamp and remaining attempts as raw string attributes, plus an optional nested Card child.
 * All values stay null when absent and numbers are not parsed. Only status has a setter; the rest
 * are read-only after parsing.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "CardVerification", strict = false)
public final class CardVerification implements Serializable {

    @Attribute(name = "BankStatementDescription", required = false)
    private String bankStatementDescription;

    /**
     * Parsed from a Card child element with Card's own mapping; null when no such child exists.
     */
    @Element(name = "Card", required = false)
    private Card card;

    @Attribute(name = "Currency", required = false)
    private String currency;

    @Attribute(name = "ExpiryTimeStamp", required = false)
    private String expiryTimeStamp;

    @Attribute(name = "Id", required = false)
    private String id;

    @Attribute(name = "NumAttemptsRemaining", required = false)
    private String numAttemptsRemaining;

    @Attribute(name = "Status", required = false)
    private String status;

    public final String getBankStatementDescription() {
        return this.bankStatementDescription;
    }

    public final Card getCard() {
        return this.card;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getExpiryTimeStamp() {
        return this.expiryTimeStamp;
    }

    public final String getId() {
        return this.id;
    }

    public final String getNumAttemptsRemaining() {
        return this.numAttemptsRemaining;
    }

    public final String getStatus() {
        return this.status;
    }

    /**
     * The one mutable field, so callers can change status after parsing.
     */
    public final void setStatus(String status) {
        this.status = status;
    }
}
