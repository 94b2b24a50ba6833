/*
 * Draws an order calendar as a RecyclerView of two week rows, each with a five-day header and one
 * line per beneficiary. For each row it fetches that week's days from the OrderCalendarModel and
 * stamps each day with its column offset. It then fills the headers and the date range, inflates
 * one line per beneficiary, and colours each day cell from that beneficiary's transaction and cart
 * counts. Colours and the locked drawable come from the CalendarViewHolder. A click on a cell
 * passes the beneficiary and the day to the UserActionsListener.
 */
package com.sylatix.labs.qkr.screen.merchant.school.calendar

import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.BeneficiaryModel
import com.sylatix.labs.qkr.common.model.DayModel
import com.sylatix.labs.qkr.common.model.OrderCalendarModel
import com.sylatix.labs.qkr.ui.utils.UIUtils

class CalendarViewAdapter internal constructor(private val orderCalendarModel: OrderCalendarModel, private val actionsListener: SchoolCalendarContract.UserActionsListener) : RecyclerView.Adapter<CalendarViewHolder>() {

    override fun getItemCount(): Int {
        // Fixed at two rows: positions 0 and 1 are passed to getDaylist, and only row 1 shows the
        // repeat-order control.
        return 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_calendar_row, parent, false)

        return CalendarViewHolder(itemView, actionsListener)
    }



    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {

        // Holders are recycled, so visibility is set both ways here. Old beneficiary lines are
        // cleared first; without removeAllViews, lines from an earlier binding would stack up.
        holder.repeatOrder.visibility = if (position == 0) View.GONE else View.VISIBLE
        holder.beneficiaryRows.removeAllViews()

        // A null list leaves the row with no beneficiary lines and its headers unchanged. A
        // non-null list needs at least five days, since indexes 0 to 4 are read.
        val daysList = orderCalendarModel.getDaylist(position)


        daysList?.let {
            // dayOffset is written onto each DayModel returned by getDaylist, marking its column,
            // 0 to 4, within this row.
            it[0].dayOffset = 0
            setupCalendarHeader(holder.calDate01, it[0])

            it[1].dayOffset = 1

            setupCalendarHeader(holder.calDate02, it[1])

            it[2].dayOffset = 2

            setupCalendarHeader(holder.calDate03, it[2])

            it[3].dayOffset = 3

            setupCalendarHeader(holder.calDate04, it[3])

            it[4].dayOffset = 4

            setupCalendarHeader(holder.calDate05, it[4])

            // For example, dayAndMonth values "a" for the first day and "e" for the fifth give the
            // header "a - e".
            holder.dateHeader.text = String.format("%s - %s", it[0].dayAndMonth, it[4].dayAndMonth)



            // index is the beneficiary's place in the calendar-wide list and picks the matching
            // entry from each day's own beneficiaries list, so both lists must share one order.
            for ((index, current) in orderCalendarModel.beneficiaries!!.withIndex()) {


                val beneficiaryRow = UIUtils.inflateViewWithTag(
                        LayoutInflater.from(holder.itemView.context),
                        null,
                        holder.beneficiaryRows,
                        R.layout.cell_calendar_beneficiary_row)

                // Joins the row position and the beneficiary id. For example, position 1 and id 42
                // give "1_42", so one beneficiary gets different tags in the two rows.
                beneficiaryRow.tag = String.format("%s_%s", position, current.id)

                val nameTextView = beneficiaryRow.findViewById<View>(R.id.cal_beneficiary_name) as TextView

                nameTextView.text = current.firstName

                it[0].let {
                    // If the day's beneficiaries list is null or has no entry at index, this cell
                    // gets no day number, colour or click handler.
                    if (it.beneficiaries != null && it.beneficiaries!!.size > index) {
                        setupBeneficiaryRow(it, index, current, beneficiaryRow.findViewById(R.id.cal_beneficiary_date_01),
                                holder.dayOrderPaidColor,
                                holder.dayOrderOpenColor,
                                holder.dayLockedDrawable,
                                holder.dayEnabledColor,
                                holder.dayWithTransactionsTextColor,
                                holder.dayLockedTextColor,
                                holder.dayEnabledTextColor,
                                holder.dayWithOrderLocked)
                    }
                }


                it[1].let {
                    if (it.beneficiaries != null && it.beneficiaries!!.size > index) {
                        setupBeneficiaryRow(it, index, current, beneficiaryRow.findViewById(R.id.cal_beneficiary_date_02),
                                holder.dayOrderPaidColor,
                                holder.dayOrderOpenColor,
                                holder.dayLockedDrawable,
                                holder.dayEnabledColor,
                                holder.dayWithTransactionsTextColor,
                                holder.dayLockedTextColor,
                                holder.dayEnabledTextColor,
                                holder.dayWithOrderLocked)
                    }
                }


                it[2].let {
                    if (it.beneficiaries != null && it.beneficiaries!!.size > index) {
                        setupBeneficiaryRow(it, index, current, beneficiaryRow.findViewById(R.id.cal_beneficiary_date_03),
                                holder.dayOrderPaidColor,
                                holder.dayOrderOpenColor,
                                holder.dayLockedDrawable,
                                holder.dayEnabledColor,
                                holder.dayWithTransactionsTextColor,
                                holder.dayLockedTextColor,
                                holder.dayEnabledTextColor,
                                holder.dayWithOrderLocked)
                    }
                }


                it[3].let {
                    if (it.beneficiaries != null && it.beneficiaries!!.size > index) {
                        setupBeneficiaryRow(it, index, current, beneficiaryRow.findViewById(R.id.cal_beneficiary_date_04),
                                holder.dayOrderPaidColor,
                                holder.dayOrderOpenColor,
                                holder.dayLockedDrawable,
                                holder.dayEnabledColor,
                                holder.dayWithTransactionsTextColor,
                                holder.dayLockedTextColor,
                                holder.dayEnabledTextColor,
                                holder.dayWithOrderLocked)
                    }
                }


                it[4].let {
                    if (it.beneficiaries != null && it.beneficiaries!!.size > index) {
                        setupBeneficiaryRow(it, index, current, beneficiaryRow.findViewById(R.id.cal_beneficiary_date_05),
                                holder.dayOrderPaidColor,
                                holder.dayOrderOpenColor,
                                holder.dayLockedDrawable,
                                holder.dayEnabledColor,
                                holder.dayWithTransactionsTextColor,
                                holder.dayLockedTextColor,
                                holder.dayEnabledTextColor,
                                holder.dayWithOrderLocked)
                    }
                }

                // Lines are appended in the order of orderCalendarModel.beneficiaries, which sets
                // their top-to-bottom order.
                holder.beneficiaryRows.addView(beneficiaryRow)

            }
        }

    }

    // fill header
    private fun setupCalendarHeader(view: View?, dayModel: DayModel) {
        // The header view must contain calendar_day_of_week; if it is missing, the cast of the
        // null result throws.
        val calDayOfWeek = view!!.findViewById<View>(R.id.calendar_day_of_week) as TextView
        calDayOfWeek.text = dayModel.dayOfWeek

    }

    /**
     * Styles one day cell for one beneficiary. position indexes dayModel.beneficiaries,
     * fullBeneficiaryModel supplies the names, and the colour and drawable arguments are the
     * holder's values.
     */
    private fun setupBeneficiaryRow(dayModel: DayModel, position: Int, fullBeneficiaryModel: BeneficiaryModel, beneficiaryRow: View, dayWithOrderPaidColor: Int, dayWithOrderOpenColor: Int, dayLockedDrawable: Drawable?, dayEnabledColor: Int, dayWithTransactionsTextColor: Int, dayLockedTextColor: Int, dayEnabledTextColor: Int, dayOrderLocked: Int) {
        //we are using the same model for beneficiary colectoin, perhaps is bad practice
        val beneficiaryModel = dayModel.beneficiaries!![position]


        // pass full name and first name
        beneficiaryModel.fullName = fullBeneficiaryModel.fullName
        // The names are copied onto the per-day model, so the object handed to onDayClick carries
        // the calendar-wide names.
        beneficiaryModel.firstName = fullBeneficiaryModel.firstName


        val dayTextView = beneficiaryRow.findViewById<TextView>(R.id.calendar_day_of_month)
        dayTextView.text = dayModel.dayOfMonth

        //explanation of the order:
        //transactions
        // - paid color, or locked order color when the day is locked
        //cart items but no transactions
        // - open order color
        //neither
        // - locked drawable when the day is locked, enabled color otherwise
        if (beneficiaryModel.transItemCount > 0) {

            // Transactions take priority over cart items. With transItemCount 2 and cartItemCount
            // 1, this branch runs and the cart count has no effect.
            dayTextView.setBackgroundColor(if (dayModel.isLocked) dayOrderLocked else dayWithOrderPaidColor)
            dayTextView.setTextColor(dayWithTransactionsTextColor)
        } else if (beneficiaryModel.cartItemCount > 0) {

            dayTextView.setBackgroundColor(dayWithOrderOpenColor)
            // Open orders use the same text colour as paid ones; only the background tells them
            // apart.
            dayTextView.setTextColor(dayWithTransactionsTextColor)
        } else {

            // Only this branch changes the text colour with the lock state; the other two always
            // use the transactions text colour.
            dayTextView.setTextColor(if (dayModel.isLocked) dayLockedTextColor else dayEnabledTextColor)
            if (dayModel.isLocked) {
                // Locked days with nothing ordered get a drawable instead of a flat colour, which
                // replaces the whole background.
                dayTextView.background = dayLockedDrawable
            } else {
                dayTextView.setBackgroundColor(dayEnabledColor)
            }
        }

        // The listener gets the per-day beneficiary model, now holding the copied names, together
        // with its day.
        beneficiaryRow.setOnClickListener { actionsListener.onDayClick(beneficiaryModel, dayModel) }

    }
}
