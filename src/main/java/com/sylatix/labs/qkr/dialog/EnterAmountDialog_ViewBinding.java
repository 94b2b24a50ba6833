/*
 * Fills the amount dialog's three view fields from its inflated content view and later clears
 * them; the dialog binds when building that view and unbinds in onDestroyView.
 */
package com.sylatix.labs.qkr.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class EnterAmountDialog_ViewBinding implements Unbinder {
    private EnterAmountDialog target;

    public EnterAmountDialog_ViewBinding(EnterAmountDialog target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has a different type.
        target.etAmount = (EditText) Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
        target.tvCurrency = (TextView) Utils.findRequiredViewAsType(source, R.id.tvCurrency, "field 'tvCurrency'", TextView.class);
        target.tvEnterAmountTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_dialog_enter_amount, "field 'tvEnterAmountTitle'", TextView.class);
    }

    public void unbind() {
        EnterAmountDialog target = this.target;
        if (target == null) {
            // A second unbind call ends here, because the first nulls the target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.etAmount = null;
        target.tvCurrency = null;
        target.tvEnterAmountTitle = null;
    }
}
