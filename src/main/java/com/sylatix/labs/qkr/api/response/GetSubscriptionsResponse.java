/*
 * Maps a subscription list reply, reading Subscription entries inline from the Subscriptions
 * wrapper, the same layout GetMerchantSettingsResponse uses.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.Subscription;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetSubscriptionsResponse extends OrbiscomResponse {

    @Path("Subscriptions")
    @ElementList(entry = "Subscription", inline = true, required = false)
    private List<Subscription> subscriptions;

    /**
     * Null when the Subscriptions wrapper is missing.
     */
    public final List<Subscription> getSubscriptions() {
        return this.subscriptions;
    }
}
