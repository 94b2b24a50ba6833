/*
 * Holds a currency, a timezone, a flat list of DayModel entries and a list of BeneficiaryModel
 * entries. It offers two bounds-checked ways into the day list: by week of five and by single
 * position. Both return null instead of throwing when the list is missing or the index falls
 * outside it.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;

public final class OrderCalendarModel extends SerializableModel {
    private String currency;
    private String timezone;
    private List<DayModel> daylist;
    private List<BeneficiaryModel> beneficiaries;

    public final String getCurrency() {
        return this.currency;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final String getTimezone() {
        return this.timezone;
    }

    public final void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public final List<DayModel> getDaylist() {
        return this.daylist;
    }

    public final void setDaylist(List<DayModel> daylist) {
        this.daylist = daylist;
    }

    public final List<BeneficiaryModel> getBeneficiaries() {
        return this.beneficiaries;
    }

    public final void setBeneficiaries(List<BeneficiaryModel> beneficiaries) {
        this.beneficiaries = beneficiaries;
    }

    /**
     * The five school days of week {@code week} (0 is the first week of the calendar, which lists
     * its days week by week from a Monday), or null when the calendar holds no full week there.
     */
    public final List<DayModel> getDaylist(int week) {
        // For week 2, from is 10, so the week needs positions 10 to 14; a list of 12 days returns
        // null because 15 > 12.
        int from = week * 5;
        if (this.daylist == null || week < 0 || from + 5 > this.daylist.size()) {
            return null;
        }
        // subList is a view backed by daylist, so edits made through it change the calendar
        // itself.
        return this.daylist.subList(from, from + 5);
    }

    /** The day at the given position of the calendar, or null when there is no such day. */
    public final DayModel getDay(int position) {
        if (this.daylist == null || position < 0 || position >= this.daylist.size()) {
            return null;
        }
        return this.daylist.get(position);
    }
}
