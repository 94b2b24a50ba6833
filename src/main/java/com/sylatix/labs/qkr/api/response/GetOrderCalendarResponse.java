/*
 * Maps an order calendar reply: Beneficiary and Day lists from their own wrappers, plus Currency
 * and Timezone as root attributes.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.Beneficiary;
import com.sylatix.labs.qkr.api.data.Day;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetOrderCalendarResponse extends OrbiscomResponse {

    @Path("Beneficiaries")
    @ElementList(entry = "Beneficiary", inline = true, required = false)
    private List<Beneficiary> beneficiaries;

    /**
     * Currency and Timezone are raw attribute strings, not parsed here; callers convert them and
     * handle null when the root lacks them.
     */
    @Attribute(name = "Currency", required = false)
    private String currency;

    /**
     * The wrapper is named Daylist, not Days; renaming the path would stop Day entries from
     * binding.
     */
    @Path("Daylist")
    @ElementList(entry = "Day", inline = true, required = false)
    private List<Day> daylist;

    @Attribute(name = "Timezone", required = false)
    private String timezone;

    public final List<Beneficiary> getBeneficiaries() {
        return this.beneficiaries;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final List<Day> getDaylist() {
        return this.daylist;
    }

    public final String getTimezone() {
        return this.timezone;
    }
}
