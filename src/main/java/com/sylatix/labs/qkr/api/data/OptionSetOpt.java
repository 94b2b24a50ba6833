/*
 * Describes one choice in an option set from an OptionSetOpt element: its id and name, the
 * CustomOption and SelectedByDefault flags, and the PaymentAdjust and PreDiscountPaymentAdjust
 * values, all kept as strings.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "OptionSetOpt", strict = false)
public final class OptionSetOpt implements Serializable {

    @Attribute(name = "CustomOption", required = false)
    private String customOption;

    @Attribute(name = "Id", required = false)
    private String id;

    @Attribute(name = "Name", required = false)
    private String name;

    @Attribute(name = "PaymentAdjust", required = false)
    private String paymentAdjust;

    @Attribute(name = "PreDiscountPaymentAdjust", required = false)
    private String preDiscountPaymentAdjust;

    /**
     * SelectedByDefault and CustomOption stay raw strings, so an absent attribute reads as null
     * rather than false.
     */
    @Attribute(name = "SelectedByDefault", required = false)
    private String selectedByDefault;

    public final String getCustomOption() {
        return this.customOption;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPaymentAdjust() {
        return this.paymentAdjust;
    }

    /**
     * PaymentAdjust is the only value that can change after parsing; PreDiscountPaymentAdjust
     * keeps its parsed value, so the two can diverge once this setter is used.
     */
    public final void setPaymentAdjust(String paymentAdjust) {
        this.paymentAdjust = paymentAdjust;
    }

    public final String getPreDiscountPaymentAdjust() {
        return this.preDiscountPaymentAdjust;
    }

    public final String getSelectedByDefault() {
        return this.selectedByDefault;
    }
}
