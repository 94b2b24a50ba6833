/*
 * Finds the redeem screen's views by id, stores them in the activity's public fields, and connects
 * the redeem button to the activity's click handler. The two-argument constructor does all lookups
 * and wiring; unbind reverses them so the views and activity can be released. Each binding object
 * can be unbound only once.
 */
package com.sylatix.labs.qkr.screen.share.redeem;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class RedeemCodeActivity_ViewBinding implements Unbinder {
   private RedeemCodeActivity target;
   private View btnRedeemCodeView;

   public RedeemCodeActivity_ViewBinding(RedeemCodeActivity target) {
      // Searches the window's decor view, so the layout must already be set or the required
      // lookups fail.
      this(target, target.getWindow().getDecorView());
   }

   public RedeemCodeActivity_ViewBinding(final RedeemCodeActivity target, View source) {
      this.target = target;
      target.toolbar = (Toolbar)Utils.findRequiredViewAsType(source, R.id.toolbar, "field \'toolbar\'", Toolbar.class);
      target.ivIcon = (ImageView)Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.ivIcon, "field \'ivIcon\'", ImageView.class);
      target.tvRewardTitle = (TextView)Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvRewardTitle, "field \'tvRewardTitle\'", TextView.class);
      target.tvRewardSubTitle = (TextView)Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvRewardSubTitle, "field \'tvRewardSubTitle\'", TextView.class);
      target.tvRewardCode = (EditText)Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvRewardCode, "field \'tvRewardCode\'", EditText.class);
      // No field receives the button; the text names the handler in the error raised when the view
      // is missing.
      View btnRedeemCode = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btnRedeemCode, "method \'onRedeemCodeClick\'");
      this.btnRedeemCodeView = btnRedeemCode;
      // The debouncing base class guards against rapid repeated taps causing several redeem calls.
      btnRedeemCode.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onRedeemCodeClick();
         }
      });
   }

   @Override
   public void unbind() {
      RedeemCodeActivity target = this.target;
      // A null target means unbind already ran, so a second call throws.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.toolbar = null;
         target.ivIcon = null;
         target.tvRewardTitle = null;
         target.tvRewardSubTitle = null;
         target.tvRewardCode = null;
         // Removing the listener drops the anonymous class's reference to the activity.
         this.btnRedeemCodeView.setOnClickListener(null);
         this.btnRedeemCodeView = null;
      }
   }
}
