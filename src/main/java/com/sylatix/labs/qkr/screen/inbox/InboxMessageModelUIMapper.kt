/*
 * Turns InboxMessage records from the API into InboxMessageModel display objects. For each message
 * it builds a title, a date label based on dateSent, and a map of detail entries. The list
 * overload runs the single-message transform on each element.
 */
package com.sylatix.labs.qkr.screen.inbox

import android.content.Context
import android.text.format.DateUtils
import com.ech0s7r.android.log.Logger
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.api.data.InboxMessage
import com.sylatix.labs.qkr.common.model.InboxMessageModel
import com.sylatix.labs.qkr.common.utils.Utils
import java.util.Calendar

object InboxMessageModelUIMapper {

    /**
     * 30 × 60,000 = 1,800,000 ms.
     */
    private val THIRTY_MINUTES = (30 * 60000).toLong()

    fun transform(context: Context, m: InboxMessage): InboxMessageModel {
        // If there is no title, the category is used instead, lowercased with its first letter
        // capitalised, so "PROMO" becomes "Promo"; the title is null when both are absent.
        val title =
            if (!m.title.isNullOrEmpty()) m.title else m.category?.lowercase()
                ?.let { it.substring(0, 1).uppercase() + it.substring(1) }
        val messageDate: String = try {
            val mCurrentCal = Calendar.getInstance()
            val mMessageCal = Calendar.getInstance()
            // dateSent is read as epoch milliseconds; if it is null or not numeric, the call
            // throws and the label becomes "error".
            mMessageCal.timeInMillis = m.dateSent!!.toLong()

            val diff = mCurrentCal.timeInMillis - mMessageCal.timeInMillis

            // Messages sent within the last thirty minutes are shown as "just now"
            if (THIRTY_MINUTES - 1 < diff || 1 > diff) {
                // A diff of 0 ms or less (a future timestamp) also takes this branch, as does a
                // diff of 1,800,000 ms or more.
                when {
                    DateUtils.isToday(mMessageCal.timeInMillis) -> {
                        String.format(
                            "%s %s",
                            context.getString(R.string.today_at),
                            Utils.getFormattedDate(mMessageCal.timeInMillis, "HH:mm")
                        )
                    }

                    // Adding one day gives today only when the message was sent yesterday.
                    DateUtils.isToday(mMessageCal.timeInMillis + DateUtils.DAY_IN_MILLIS) -> {
                        String.format(
                            "%s %s",
                            context.getString(R.string.yesterday_at),
                            Utils.getFormattedDate(mMessageCal.timeInMillis, "HH:mm")
                        )
                    }

                    else -> {
                        val date = Utils.getFormattedDate(
                            mMessageCal.timeInMillis,
                            "EEE, dd MMM yyyy, HH:mm"
                        )
                        date.substring(0, 1).uppercase() + date.substring(1)
                    }
                }
            } else {
                context.getString(R.string.just_now)
            }
        } catch (e: Exception) {
            Logger.e(e)

            "error"
        }
        val map = hashMapOf<String, String>()

        // Entries with a null key or null value are skipped, and a repeated key keeps the last
        // value.
        m.messageDetails?.forEach { messageDetail ->
            messageDetail.key?.let { key ->
                messageDetail.value?.let { value ->
                    map[key] = value
                }
            }
        }

        // Status matches an enum name ignoring case; a null status counts as UNREAD, and an
        // unknown string gives null.
        return InboxMessageModel(
            m.recordId.orEmpty(),
            title,
            m.message,
            InboxMessage.Status.values().firstOrNull { it.name.equals(m.status ?: InboxMessage.Status.UNREAD.name, ignoreCase = true) },
            messageDate,
            m.imageURL,
            m.category,
            m.statusText,
            map
        )
    }

    fun transform(c: Context, list: List<InboxMessage>?): List<InboxMessageModel>? {
        // A null or empty list returns null, not an empty list.
        return if (list.isNullOrEmpty()) null else list.map { transform(c, it) }
    }
}
