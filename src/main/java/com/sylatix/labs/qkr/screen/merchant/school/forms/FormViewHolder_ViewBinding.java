/*
 * Fills a FormViewHolder's fields from its row view and resources, and empties the view fields
 * again on unbind. The constructor looks up five views by id and fails if any is absent or of the
 * wrong type. It then reads two colors and two strings through the row's context. unbind may run
 * only once, because a second call finds target already cleared and throws.
 */
package com.sylatix.labs.qkr.screen.merchant.school.forms;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class FormViewHolder_ViewBinding implements Unbinder {
  private FormViewHolder target;

  public FormViewHolder_ViewBinding(FormViewHolder target, View source) {
    this.target = target;

    target.formTitle = Utils.findRequiredViewAsType(source, R.id.formTitle, "field 'formTitle'", TextView.class);
    target.formBeneficiary = Utils.findRequiredViewAsType(source, R.id.formBeneficiary, "field 'formBeneficiary'", TextView.class);
    target.formDescription = Utils.findRequiredViewAsType(source, R.id.formDescription, "field 'formDescription'", TextView.class);
    target.formImage = Utils.findRequiredViewAsType(source, R.id.formImage, "field 'formImage'", ImageView.class);
    target.formLayout = Utils.findRequiredView(source, R.id.formLayout, "field 'formLayout'");
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor resolves the color against the context and returns a ready color int,
    // not an id.
    target.red = ContextCompat.getColor(context, R.color.scarlet);
    target.grey = ContextCompat.getColor(context, R.color.warm_grey_two);
    target.formSubmitted = res.getString(R.string.form_submitted);
    target.formNotSubmitted = res.getString(R.string.form_not_submitted);
  }

  @Override
  public void unbind() {
    FormViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw at the check above.
    this.target = null;

    // Only view references are cleared. red, grey and the two strings keep their values because
    // they hold no view.
    target.formTitle = null;
    target.formBeneficiary = null;
    target.formDescription = null;
    target.formImage = null;
    target.formLayout = null;
  }
}
