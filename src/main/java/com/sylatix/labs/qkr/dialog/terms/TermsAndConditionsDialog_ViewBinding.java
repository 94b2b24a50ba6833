/*
 * Binds TermsAndConditionsDialog's tvViewTerms from a source view and clears it on unbind. A
 * second unbind call throws.
 */
package com.sylatix.labs.qkr.dialog.terms;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class TermsAndConditionsDialog_ViewBinding implements Unbinder {
    private TermsAndConditionsDialog target;

    public TermsAndConditionsDialog_ViewBinding(TermsAndConditionsDialog target, View source) {
        this.target = target;

        // Throws if the source layout has no tvViewTerms view.
        target.tvViewTerms = Utils.findRequiredViewAsType(source, R.id.tvViewTerms, "field 'tvViewTerms'", TextView.class);
    }

    @Override
    public void unbind() {
        TermsAndConditionsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvViewTerms = null;
    }
}
