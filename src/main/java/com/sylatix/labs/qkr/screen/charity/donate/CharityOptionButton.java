/*
 * A button that holds one donation option for the charity page and tells whether it is the
 * own-amount option.
 */
package com.sylatix.labs.qkr.screen.charity.donate;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;

import com.sylatix.labs.qkr.api.data.OptionSetOpt;

import kotlin.text.StringsKt;

/**
 * A donation choice on the charity page: one option of the charity's product (a preset amount,
 * or the option to give an amount of one's own). The accessors carry the module-internal names
 * CharityActivity calls them by.
 */
public final class CharityOptionButton extends AppCompatButton {

    /**
     * Null until setOptionSetOpt is called; isCustom is false then.
     */
    private OptionSetOpt optionSetOpt;

    public CharityOptionButton(Context context) {
        super(context);
    }

    public OptionSetOpt getOptionSetOpt() {
        return optionSetOpt;
    }

    public void setOptionSetOpt(OptionSetOpt optionSetOpt) {
        this.optionSetOpt = optionSetOpt;
    }

    /** True for the option whose amount the user types in (the option's customOption flag). */
    public boolean isCustom() {
        // Case is ignored and null is handled: "TRUE" or "true" gives true, while "false" or a
        // null flag gives false.
        return optionSetOpt != null && StringsKt.equals("true", optionSetOpt.getCustomOption(), true);
    }
}
