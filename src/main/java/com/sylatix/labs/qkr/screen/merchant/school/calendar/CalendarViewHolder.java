package com.sylatix.labs.qkr.screen.merchant.school.calendar;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylatix.labs.qkr.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0016\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\r\n\u0002\u0010\u0002\n\0\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u00105\u001a\u000206H\u0007R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001e\u0010\u0007\u001a\u00020\b8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\fR\u001e\u0010\r\u001a\u00020\u00038\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R\u001e\u0010\u0012\u001a\u00020\u00038\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u000f\"\u0004\b\u0014\u0010\u0011R\u001e\u0010\u0015\u001a\u00020\u00038\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\u000f\"\u0004\b\u0017\u0010\u0011R\u001e\u0010\u0018\u001a\u00020\u00038\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0019\u0010\u000f\"\u0004\b\u001a\u0010\u0011R\u001e\u0010\u001b\u001a\u00020\u00038\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001c\u0010\u000f\"\u0004\b\u001d\u0010\u0011R\u001e\u0010\u001e\u001a\u00020\u001f8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b \u0010!\"\u0004\b\"\u0010#R\u0012\u0010$\u001a\u00020%8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0002\n\0R\u0012\u0010&\u001a\u00020%8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010'\u001a\u00020(8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b)\u0010*\"\u0004\b+\u0010,R\u0012\u0010-\u001a\u00020%8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0002\n\0R\u0012\u0010.\u001a\u00020%8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0002\n\0R\u0012\u0010/\u001a\u00020%8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0002\n\0R\u0012\u00100\u001a\u00020%8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0002\n\0R\u0012\u00101\u001a\u00020%8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0002\n\0R\u001e\u00102\u001a\u00020\u00038\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b3\u0010\u000f\"\u0004\b4\u0010\u0011\u00a8\u00067",
   d2 = {"Lcom/sylatix/labs/qkr/screen/merchant/school/calendar/CalendarViewHolder;", "Landroid/support/v7/widget/RecyclerView$ViewHolder;", "itemView", "Landroid/view/View;", "actionsListener", "Lcom/sylatix/labs/qkr/screen/merchant/school/calendar/SchoolCalendarContract$UserActionsListener;", "(Landroid/view/View;Lcom/sylatix/labs/qkr/screen/merchant/school/calendar/SchoolCalendarContract$UserActionsListener;)V", "beneficiaryRows", "Landroid/widget/LinearLayout;", "getBeneficiaryRows", "()Landroid/widget/LinearLayout;", "setBeneficiaryRows", "(Landroid/widget/LinearLayout;)V", "calDate01", "getCalDate01", "()Landroid/view/View;", "setCalDate01", "(Landroid/view/View;)V", "calDate02", "getCalDate02", "setCalDate02", "calDate03", "getCalDate03", "setCalDate03", "calDate04", "getCalDate04", "setCalDate04", "calDate05", "getCalDate05", "setCalDate05", "dateHeader", "Landroid/widget/TextView;", "getDateHeader", "()Landroid/widget/TextView;", "setDateHeader", "(Landroid/widget/TextView;)V", "dayEnabledColor", "", "dayEnabledTextColor", "dayLockedDrawable", "Landroid/graphics/drawable/Drawable;", "getDayLockedDrawable", "()Landroid/graphics/drawable/Drawable;", "setDayLockedDrawable", "(Landroid/graphics/drawable/Drawable;)V", "dayLockedTextColor", "dayOrderOpenColor", "dayOrderPaidColor", "dayWithOrderLocked", "dayWithTransactionsTextColor", "repeatOrder", "getRepeatOrder", "setRepeatOrder", "onRepeatOrderClick", "", "app_qkrProdKms"}
)
public final class CalendarViewHolder extends RecyclerView.ViewHolder {
   @BindDrawable(R.drawable.diagonal_line)
   public Drawable dayLockedDrawable;
   @BindColor(R.color.btn_green)
   public int dayOrderPaidColor;
   @BindColor(R.color.mcorgange)
   public int dayOrderOpenColor;
   @BindColor(R.color.white)
   public int dayWithTransactionsTextColor;
   @BindColor(R.color.white_three)
   public int dayEnabledColor;
   @BindColor(R.color.greyish)
   public int dayEnabledTextColor;
   @BindColor(R.color.greyish_opacity_40)
   public int dayLockedTextColor;
   @BindColor(R.color.btn_green_opacity_40)
   public int dayWithOrderLocked;
   @BindView(R.id.cal_header_row)
   public TextView dateHeader;
   @BindView(R.id.cal_header_row_repeat_order)
   public View repeatOrder;
   @BindView(R.id.cal_header_date_01)
   public View calDate01;
   @BindView(R.id.cal_header_date_02)
   public View calDate02;
   @BindView(R.id.cal_header_date_03)
   public View calDate03;
   @BindView(R.id.cal_header_date_04)
   public View calDate04;
   @BindView(R.id.cal_header_date_05)
   public View calDate05;
   @BindView(R.id.cell_calendar_beneficiary_list)
   public LinearLayout beneficiaryRows;
   private final SchoolCalendarContract.UserActionsListener actionsListener;

   public final TextView getDateHeader() {
      TextView dateHeader = this.dateHeader;
      if (dateHeader == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dateHeader");
      }

      return dateHeader;
   }

   public final void setDateHeader(TextView dateHeader) {
      Intrinsics.checkParameterIsNotNull(dateHeader, "<set-?>");
      this.dateHeader = dateHeader;
   }

   public final View getRepeatOrder() {
      View repeatOrder = this.repeatOrder;
      if (repeatOrder == null) {
         Intrinsics.throwUninitializedPropertyAccessException("repeatOrder");
      }

      return repeatOrder;
   }

   public final void setRepeatOrder(View repeatOrder) {
      Intrinsics.checkParameterIsNotNull(repeatOrder, "<set-?>");
      this.repeatOrder = repeatOrder;
   }

   public final View getCalDate01() {
      View calDate01 = this.calDate01;
      if (calDate01 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("calDate01");
      }

      return calDate01;
   }

   public final void setCalDate01(View calDate01) {
      Intrinsics.checkParameterIsNotNull(calDate01, "<set-?>");
      this.calDate01 = calDate01;
   }

   public final View getCalDate02() {
      View calDate02 = this.calDate02;
      if (calDate02 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("calDate02");
      }

      return calDate02;
   }

   public final void setCalDate02(View calDate02) {
      Intrinsics.checkParameterIsNotNull(calDate02, "<set-?>");
      this.calDate02 = calDate02;
   }

   public final View getCalDate03() {
      View calDate03 = this.calDate03;
      if (calDate03 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("calDate03");
      }

      return calDate03;
   }

   public final void setCalDate03(View calDate03) {
      Intrinsics.checkParameterIsNotNull(calDate03, "<set-?>");
      this.calDate03 = calDate03;
   }

   public final View getCalDate04() {
      View calDate04 = this.calDate04;
      if (calDate04 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("calDate04");
      }

      return calDate04;
   }

   public final void setCalDate04(View calDate04) {
      Intrinsics.checkParameterIsNotNull(calDate04, "<set-?>");
      this.calDate04 = calDate04;
   }

   public final View getCalDate05() {
      View calDate05 = this.calDate05;
      if (calDate05 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("calDate05");
      }

      return calDate05;
   }

   public final void setCalDate05(View calDate05) {
      Intrinsics.checkParameterIsNotNull(calDate05, "<set-?>");
      this.calDate05 = calDate05;
   }

   public final LinearLayout getBeneficiaryRows() {
      LinearLayout beneficiaryRows = this.beneficiaryRows;
      if (beneficiaryRows == null) {
         Intrinsics.throwUninitializedPropertyAccessException("beneficiaryRows");
      }

      return beneficiaryRows;
   }

   public final void setBeneficiaryRows(LinearLayout beneficiaryRows) {
      Intrinsics.checkParameterIsNotNull(beneficiaryRows, "<set-?>");
      this.beneficiaryRows = beneficiaryRows;
   }

   public final Drawable getDayLockedDrawable() {
      Drawable dayLockedDrawable = this.dayLockedDrawable;
      if (dayLockedDrawable == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dayLockedDrawable");
      }

      return dayLockedDrawable;
   }

   public final void setDayLockedDrawable(Drawable dayLockedDrawable) {
      Intrinsics.checkParameterIsNotNull(dayLockedDrawable, "<set-?>");
      this.dayLockedDrawable = dayLockedDrawable;
   }

   @OnClick
   public final void onRepeatOrderClick() {
      this.actionsListener.onRepeatOrderClick();
   }

   public CalendarViewHolder(View itemView, SchoolCalendarContract.UserActionsListener actionsListener) {
      super(itemView);
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
      Intrinsics.checkParameterIsNotNull(actionsListener, "actionsListener");
      this.actionsListener = actionsListener;
      ButterKnife.bind(this, itemView);
   }
}
