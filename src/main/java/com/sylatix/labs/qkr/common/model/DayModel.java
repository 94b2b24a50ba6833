/*
 * Describes one calendar day for display and totals. It holds the date in several text forms, its
 * currency and time zone, the day's total in minor units, a lock flag, an integer day offset and
 * the beneficiaries tied to that day. Every value is set from outside and none is derived here, so
 * whoever fills the model must keep the text date parts consistent with date.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;

public final class DayModel extends SerializableModel {
    private String date;
    private String currency;
    private String timeZone;
    private String dayOfWeek;
    private String dayOfMonth;
    private String dayAndMonth;
    private String month;
    /**
     * The total is kept as text in minor units, with currency naming the unit; nothing here sums
     * it from the beneficiaries.
     */
    private String dayTotalMinorUnits;
    /**
     * Defaults to false, so a day reads as unlocked until setLocked(true) is called.
     */
    private boolean isLocked;
    /**
     * A primitive int, so it is 0 until set; it is not derived from date.
     */
    private int dayOffset;
    /**
     * Null until set. The getter returns the stored list itself, so changes made through it show
     * up in this model.
     */
    private List<BeneficiaryModel> beneficiaries;

    public final String getDate() {
        return this.date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final String getTimeZone() {
        return this.timeZone;
    }

    public final void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public final String getDayOfWeek() {
        return this.dayOfWeek;
    }

    public final void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public final String getDayOfMonth() {
        return this.dayOfMonth;
    }

    public final void setDayOfMonth(String dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public final String getDayAndMonth() {
        return this.dayAndMonth;
    }

    public final void setDayAndMonth(String dayAndMonth) {
        this.dayAndMonth = dayAndMonth;
    }

    public final String getMonth() {
        return this.month;
    }

    public final void setMonth(String month) {
        this.month = month;
    }

    public final String getDayTotalMinorUnits() {
        return this.dayTotalMinorUnits;
    }

    public final void setDayTotalMinorUnits(String dayTotalMinorUnits) {
        this.dayTotalMinorUnits = dayTotalMinorUnits;
    }

    public final boolean isLocked() {
        return this.isLocked;
    }

    public final void setLocked(boolean locked) {
        this.isLocked = locked;
    }

    public final int getDayOffset() {
        return this.dayOffset;
    }

    public final void setDayOffset(int dayOffset) {
        this.dayOffset = dayOffset;
    }

    public final List<BeneficiaryModel> getBeneficiaries() {
        return this.beneficiaries;
    }

    public final void setBeneficiaries(List<BeneficiaryModel> beneficiaries) {
        this.beneficiaries = beneficiaries;
    }
}
