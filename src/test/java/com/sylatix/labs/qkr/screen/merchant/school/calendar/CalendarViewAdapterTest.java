/*
 * Builds a calendar of ten numbered days with no students, binds the adapter's second row into a
 * themed parent, and checks the row's date header and the day offset that binding sets.
 */
package com.sylatix.labs.qkr.screen.merchant.school.calendar;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.common.model.BeneficiaryModel;
import com.sylatix.labs.qkr.common.model.DayModel;
import com.sylatix.labs.qkr.common.model.OrderCalendarModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The calendar's second row shows the five school days of the second week. */
@RunWith(RobolectricTestRunner.class)
public class CalendarViewAdapterTest {

    @Test
    public void theSecondRowShowsTheSecondWeek() {
        List<DayModel> days = new ArrayList<>();
        // Ten days fill two rows of five. Each day gets distinct labels, so the header shows which
        // days the row took.
        for (int i = 1; i <= 10; i++) {
            DayModel day = new DayModel();
            day.setDayAndMonth(i + " Mar");
            day.setDayOfWeek("D" + i);
            day.setDayOfMonth(String.valueOf(i));
            days.add(day);
        }
        OrderCalendarModel calendar = new OrderCalendarModel();
        calendar.setDaylist(days);
        calendar.setBeneficiaries(new ArrayList<BeneficiaryModel>());

        // The click callbacks do nothing, since only binding is checked.
        CalendarViewAdapter adapter = new CalendarViewAdapter(calendar, new SchoolCalendarContract.UserActionsListener() {
            @Override public void onDayClick(BeneficiaryModel beneficiaryModel, DayModel dayModel) { }
            @Override public void onRepeatOrderClick() { }
            @Override public void onRepeatOrderConfirmed() { }
            @Override public void onCheckoutClicked() { }
        });
        // A context with the app theme, so theme attributes in the row layout can resolve when it
        // is inflated.
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        CalendarViewHolder row = adapter.onCreateViewHolder(parent, 0);
        // Position 1 is the second row, which holds the days at indexes 5 to 9.
        adapter.onBindViewHolder(row, 1);

        // The header runs from the row's first day to its last, 6 Mar to 10 Mar.
        assertEquals("6 Mar - 10 Mar", row.dateHeader.getText().toString());
        // The tenth day is the fifth in its row, so its offset within the week, counted from 0, is
        // 4.
        assertEquals(4, days.get(9).getDayOffset());
    }
}
