/*
 * Maps a merchant settings reply. The root carries text and image attributes, and under it sit a
 * list of HypertextBlock entries, a MerchantMarcomms element and Subscription entries. Root
 * attributes and child elements are all optional, and strict being false lets unknown content
 * pass.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.HypertextBlock;
import com.sylatix.labs.qkr.api.data.MerchantMarcomms;
import com.sylatix.labs.qkr.api.data.Subscription;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetMerchantSettingsResponse extends OrbiscomResponse {

    /**
     * Read inline from the Blocks wrapper; null when Blocks is absent.
     */
    @Path("Blocks")
    @ElementList(entry = "HypertextBlock", inline = true, required = false)
    private List<HypertextBlock> blocks;

    @Attribute(name = "Header", required = false)
    private String header;

    @Attribute(name = "ImageUrl", required = false)
    private String imageUrl;

    @Element(name = "MerchantMarcomms", required = false)
    private MerchantMarcomms merchantMarcomms;

    /**
     * NationalIdLabel and NationalIdRequired are read as raw text. The code gives the required
     * flag no meaning, so callers compare the string themselves and must handle null.
     */
    @Attribute(name = "NationalIdLabel", required = false)
    private String nationalIdLabel;

    @Attribute(name = "NationalIdRequired", required = false)
    private String nationalIdRequired;

    /**
     * The same Subscription entries as GetSubscriptionsResponse, under the same wrapper name.
     */
    @Path("Subscriptions")
    @ElementList(entry = "Subscription", inline = true, required = false)
    private List<Subscription> subscriptions;

    public final List<HypertextBlock> getBlocks() {
        return this.blocks;
    }

    public final String getHeader() {
        return this.header;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final MerchantMarcomms getMerchantMarcomms() {
        return this.merchantMarcomms;
    }

    public final String getNationalIdLabel() {
        return this.nationalIdLabel;
    }

    public final String getNationalIdRequired() {
        return this.nationalIdRequired;
    }

    public final List<Subscription> getSubscriptions() {
        return this.subscriptions;
    }
}
