/*
 * Records one option a buyer picked within an option set: its Id and Name, a PaymentAdjust price
 * change and a CustomOption string. Every attribute has a setter, so instances can be built or
 * changed in code as well as parsed.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "SelectedOption", strict = false)
public final class SelectedOption implements Serializable {

    /**
     * Optional like the rest of the fields, so it is null whenever the attribute was absent or
     * never set.
     */
    @Attribute(name = "CustomOption", required = false)
    private String customOption;

    @Attribute(name = "Id", required = false)
    private String id;

    @Attribute(name = "Name", required = false)
    private String name;

    /**
     * The price change as unparsed text, with no unit fixed here. Callers convert it before
     * combining it with a product price.
     */
    @Attribute(name = "PaymentAdjust", required = false)
    private String paymentAdjust;

    public final String getCustomOption() {
        return this.customOption;
    }

    public final void setCustomOption(String customOption) {
        this.customOption = customOption;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getPaymentAdjust() {
        return this.paymentAdjust;
    }

    public final void setPaymentAdjust(String paymentAdjust) {
        this.paymentAdjust = paymentAdjust;
    }
}
