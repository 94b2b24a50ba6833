/*
 * Wires a CVVDialogFragment to its views: the constructor finds the CVV field and its input layout
 * in the given root, stores them on the fragment, and forwards editor actions from the field to
 * the fragment's onEditorAction with only the action id. unbind reverses this.
 */
package com.sylatix.labs.qkr.dialog;

import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class CVVDialogFragment_ViewBinding implements Unbinder {
  private CVVDialogFragment target;

  private View inputCvvView;

  public CVVDialogFragment_ViewBinding(final CVVDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.input_cvv, "field 'inputCvv' and method 'onEditorAction'");
    target.inputCvv = Utils.castView(view, R.id.input_cvv, "field 'inputCvv'", EditText.class);
    // Kept so unbind can detach the editor-action listener after the fragment's field has been
    // cleared.
    inputCvvView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onEditorAction(actionId);
      }
    });
    target.inputLayoutCvv = Utils.findRequiredViewAsType(source, R.id.input_layout_cvv, "field 'inputLayoutCvv'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    CVVDialogFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputCvv = null;
    target.inputLayoutCvv = null;

    ((TextView) inputCvvView).setOnEditorActionListener(null);
    inputCvvView = null;
  }
}
