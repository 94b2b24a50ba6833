/*
 * Describes one day from a Day element: attributes for its date, time zone, currency, total in
 * minor units and lock state, plus the Beneficiary entries under a Beneficiaries wrapper. Every
 * field has a setter, so a Day can be edited or assembled in code as well as parsed. The total is
 * stored as text and is never recomputed from the beneficiaries, so replacing the list through
 * setBeneficiaries leaves DayTotalMinorUnits as it was.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "Day", strict = false)
public final class Day implements Serializable {

    @Path("Beneficiaries")
    @ElementList(entry = "Beneficiary", inline = true, required = false)
    private List<Beneficiary> beneficiaries;

    @Attribute(name = "Currency", required = false)
    private String currency;

    /**
     * Plain text read together with TimeZone; nothing here parses either value, so the caller must
     * interpret the pair.
     */
    @Attribute(name = "Date", required = false)
    private String date;

    @Attribute(name = "DayTotalMinorUnits", required = false)
    private String dayTotalMinorUnits;

    /**
     * A text flag, not a boolean; a missing attribute leaves it null.
     */
    @Attribute(name = "Locked", required = false)
    private String locked;

    @Attribute(name = "TimeZone", required = false)
    private String timeZone;

    public final List<Beneficiary> getBeneficiaries() {
        return this.beneficiaries;
    }

    public final void setBeneficiaries(List<Beneficiary> beneficiaries) {
        this.beneficiaries = beneficiaries;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final String getDate() {
        return this.date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final String getDayTotalMinorUnits() {
        return this.dayTotalMinorUnits;
    }

    public final void setDayTotalMinorUnits(String dayTotalMinorUnits) {
        this.dayTotalMinorUnits = dayTotalMinorUnits;
    }

    public final String getLocked() {
        return this.locked;
    }

    public final void setLocked(String locked) {
        this.locked = locked;
    }

    public final String getTimeZone() {
        return this.timeZone;
    }

    public final void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
