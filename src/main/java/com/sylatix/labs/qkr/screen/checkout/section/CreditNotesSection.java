package com.sylatix.labs.qkr.screen.checkout.section;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.common.model.CartModel;
import com.sylatix.labs.qkr.common.utils.Utils;
import com.sylatix.labs.qkr.screen.checkout.section.viewholders.CreditSectionViewHolder;
import com.sylatix.labs.qkr.util.SimpleViewHolder;
import com.sylatix.labs.qkr.util.TitleViewHolder;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.Metadata;

@Metadata(d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0005\u001a\u00020\u0006H\u0016J\u0010\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0016J\u0010\u0010\u000b\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0016J\u0010\u0010\f\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0016J\u0012\u0010\r\u001a\u00020\u000e2\b\u0010\u000f\u001a\u0004\u0018\u00010\bH\u0016J\u0018\u0010\u0010\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\b2\u0006\u0010\u0011\u001a\u00020\u0006H\u0016J\u000e\u0010\u0012\u001a\u00020\u000e2\u0006\u0010\u0003\u001a\u00020\u0004R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0013",
    d2 = {"Lcom/sylatix/labs/qkr/screen/checkout/section/CreditNotesSection;",
        "Lio/github/luizgrp/sectionedrecyclerviewadapter/StatelessSection;", "()V", "cartModel",
        "Lcom/sylatix/labs/qkr/common/model/CartModel;", "getContentItemsTotal", "", "getFooterViewHolder",
        "Landroid/support/v7/widget/RecyclerView$ViewHolder;", "view", "Landroid/view/View;", "getHeaderViewHolder",
        "getItemViewHolder", "onBindHeaderViewHolder", "", "holder", "onBindItemViewHolder", "position", "setData",
        "app_qkrProdKms"}
)
public final class CreditNotesSection extends StatelessSection {
   private CartModel cartModel;

   public final void setData(CartModel cartModel) {
      Intrinsics.checkParameterIsNotNull(cartModel, "cartModel");
      this.cartModel = cartModel;
   }

   public int getContentItemsTotal() {
      return 1;
   }

   public RecyclerView.ViewHolder getFooterViewHolder(View view) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      return (RecyclerView.ViewHolder)(new SimpleViewHolder(view));
   }

   public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      return (RecyclerView.ViewHolder)(new TitleViewHolder(view));
   }

   public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
      TitleViewHolder holderTitle = (TitleViewHolder)holder;
      if(holderTitle == null) {
         Intrinsics.throwNpe();
      }

      holderTitle.getTvTitle().setAllCaps(true);
      holderTitle.getTvTitle().setText(R.string.credit);
   }

   public RecyclerView.ViewHolder getItemViewHolder(View view) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      return (RecyclerView.ViewHolder)(new CreditSectionViewHolder(view));
   }

   public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      CreditSectionViewHolder viewHolder = (CreditSectionViewHolder)holder;
      CartModel model = this.cartModel;
      if(model == null) {
         Intrinsics.throwNpe();
      }

      String prefix = "";
      if(model.getCreditNoteApplied() > 0) {
         prefix = "-";
      }

      TextView textView = viewHolder.getCreditAmount();
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      String format = "%s%s";
      Object[] args = new Object[]{prefix, null};
      Utils utils = Utils.INSTANCE;
      CartModel currentCart = this.cartModel;
      if(currentCart == null) {
         Intrinsics.throwNpe();
      }

      String value = String.valueOf(currentCart.getCreditNoteApplied());
      currentCart = this.cartModel;
      if(currentCart == null) {
         Intrinsics.throwNpe();
      }

      String formattedAmount = utils.getFormattedMUAmount(value, currentCart.getCurrency());
      args[1] = formattedAmount;
      Object[] formatArgs = args;
      value = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
      Intrinsics.checkExpressionValueIsNotNull(value, "java.lang.String.format(format, *args)");
      textView.setText((CharSequence)value);
      textView = viewHolder.getCreditName();
      View itemView = viewHolder.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "viewHolder.itemView");
      Context context = itemView.getContext();
      args = new Object[]{null};
      utils = Utils.INSTANCE;
      currentCart = this.cartModel;
      if(currentCart == null) {
         Intrinsics.throwNpe();
      }

      value = String.valueOf(currentCart.getCreditNoteBalance());
      currentCart = this.cartModel;
      if(currentCart == null) {
         Intrinsics.throwNpe();
      }

      formattedAmount = utils.getFormattedMUAmount(value, currentCart.getCurrency());
      args[0] = formattedAmount;
      formatArgs = args;
      textView.setText((CharSequence)context.getString(R.string.checkout_credit_note_label, Arrays.copyOf(formatArgs, formatArgs.length)));
   }

   public CreditNotesSection() {
      super(new SectionParameters.Builder(R.layout.checkout_credit_layout).headerResourceId(R.layout.section_checkout_header).footerResourceId(R.layout.section_checkout_footer).build());
   }
}
