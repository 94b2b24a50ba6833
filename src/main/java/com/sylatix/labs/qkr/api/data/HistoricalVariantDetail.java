/*
 * Wraps only the VariantDetail entries found under a VariantDetails child of a
 * HistoricalVariantDetail element. The list is null when that wrapper is absent, and the getter
 * returns the held list itself.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "HistoricalVariantDetail", strict = false)
public final class HistoricalVariantDetail implements Serializable {

    @Path("VariantDetails")
    @ElementList(entry = "VariantDetail", inline = true, required = false)
    private List<VariantDetail> variantDetails;

    public final List<VariantDetail> getVariantDetails() {
        return this.variantDetails;
    }
}
