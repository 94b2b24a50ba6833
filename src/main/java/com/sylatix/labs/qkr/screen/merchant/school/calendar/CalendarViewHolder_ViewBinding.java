/*
 * Binds a CalendarViewHolder's header, repeat-order button, five date cells and beneficiary list
 * to views under a given row view. It also resolves the color and drawable resources the holder
 * uses for day states. CalendarViewHolder's constructor does this binding with its itemView.
 * unbind clears only the view fields and the one click listener.
 */
package com.sylatix.labs.qkr.screen.merchant.school.calendar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

/**
 * There is only one constructor, taking an explicit root, because a view holder has no window to
 * search.
 */
public final class CalendarViewHolder_ViewBinding implements Unbinder {
    private CalendarViewHolder target;
    /**
     * Only the repeat-order view has a listener, so it is the only view this object keeps for
     * unbind.
     */
    private View repeatOrderView;

    /**
     * Every ID must exist under the given row view, or the lookup fails with the matching field
     * description.
     */
    public CalendarViewHolder_ViewBinding(final CalendarViewHolder calendarViewHolder, View view) {
        this.target = calendarViewHolder;
        calendarViewHolder.dateHeader = (TextView) Utils.findRequiredViewAsType(view, R.id.cal_header_row, "field 'dateHeader'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.cal_header_row_repeat_order, "field 'repeatOrder' and method 'onRepeatOrderClick'");
        // The repeat-order view is used as a plain View, so no cast is done and any view type in
        // the layout works.
        calendarViewHolder.repeatOrder = findRequiredView;
        this.repeatOrderView = findRequiredView;
        // Clicks go through the holder's onRepeatOrderClick, which passes them to its actions
        // listener; quick repeated taps are ignored.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                calendarViewHolder.onRepeatOrderClick();
            }
        });
        calendarViewHolder.calDate01 = Utils.findRequiredView(view, R.id.cal_header_date_01, "field 'calDate01'");
        calendarViewHolder.calDate02 = Utils.findRequiredView(view, R.id.cal_header_date_02, "field 'calDate02'");
        calendarViewHolder.calDate03 = Utils.findRequiredView(view, R.id.cal_header_date_03, "field 'calDate03'");
        calendarViewHolder.calDate04 = Utils.findRequiredView(view, R.id.cal_header_date_04, "field 'calDate04'");
        calendarViewHolder.calDate05 = Utils.findRequiredView(view, R.id.cal_header_date_05, "field 'calDate05'");
        calendarViewHolder.beneficiaryRows = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.cell_calendar_beneficiary_list, "field 'beneficiaryRows'", LinearLayout.class);
        // Colors are resolved from the row view's context, so they follow that context's
        // resources. They are plain ints resolved once per binding.
        Context context = view.getContext();
        calendarViewHolder.dayOrderPaidColor = ContextCompat.getColor(context, R.color.btn_green);
        calendarViewHolder.dayOrderOpenColor = ContextCompat.getColor(context, R.color.mcorgange);
        calendarViewHolder.dayEnabledColor = ContextCompat.getColor(context, R.color.white_three);
        calendarViewHolder.dayEnabledTextColor = ContextCompat.getColor(context, R.color.greyish);
        calendarViewHolder.dayLockedTextColor = ContextCompat.getColor(context, R.color.greyish_opacity_40);
        calendarViewHolder.dayWithTransactionsTextColor = ContextCompat.getColor(context, R.color.white);
        calendarViewHolder.dayWithOrderLocked = ContextCompat.getColor(context, R.color.btn_green_opacity_40);
        // The drawable is shared by every use in the holder; mutating its state affects every
        // place it is drawn.
        calendarViewHolder.dayLockedDrawable = ContextCompat.getDrawable(context, R.drawable.diagonal_line);
    }

    /**
     * The color ints and drawable are left in place; only view references and the click listener
     * are cleared.
     */
    @Override
    public void unbind() {
        CalendarViewHolder calendarViewHolder = this.target;
        // A second call throws, since repeatOrderView would already be null.
        if (calendarViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        calendarViewHolder.dateHeader = null;
        calendarViewHolder.repeatOrder = null;
        calendarViewHolder.calDate01 = null;
        calendarViewHolder.calDate02 = null;
        calendarViewHolder.calDate03 = null;
        calendarViewHolder.calDate04 = null;
        calendarViewHolder.calDate05 = null;
        calendarViewHolder.beneficiaryRows = null;
        this.repeatOrderView.setOnClickListener(null);
        this.repeatOrderView = null;
    }
}
