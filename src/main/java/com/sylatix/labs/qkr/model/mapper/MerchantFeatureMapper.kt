/*
 * Reads merchant flags that arrive as strings, and orders discover merchant models by distance.
 * The flag checks compare against "true" ignoring case. The comparator parses each model's
 * distance text again on every comparison, so models sort by ascending distance, and a missing or
 * unparseable distance counts as zero.
 */
package com.sylatix.labs.qkr.model.mapper

import com.ech0s7r.android.log.Logger
import com.sylatix.labs.qkr.api.data.Merchant
import com.sylatix.labs.qkr.common.model.DiscoverMerchantModel
import com.sylatix.labs.qkr.common.utils.StringUtils

import java.util.Comparator

open class MerchantFeatureMapper {

    companion object {

        /**
         * A null isOpen counts as open, so a merchant shows as closed only when the value is
         * present and is not "true" in any case.
         */
        fun isMerchantOpen(merchant: Merchant) = merchant.isOpen == null || merchant.isOpen.equals("true", true)

        fun requiresNationalIdConsent(merchant: Merchant) : Boolean {
            return "true".equals(merchant.requiresNationalIdConsent, true)
        }

        fun getMerchantModelComparator(): MerchantModelComparator {
            return MerchantModelComparator()
        }
    }

    class MerchantModelComparator : Comparator<DiscoverMerchantModel> {
        override fun compare(lhs: DiscoverMerchantModel, rhs: DiscoverMerchantModel) =
                getDistance(lhs).compareTo(getDistance(rhs))

        private fun getDistance(model: DiscoverMerchantModel): Double {
            // An empty distance and any parse failure both give 0.0, so those models sort ahead of
            // every positive distance.
            if (StringUtils.isEmpty(model.distance)) {
                return 0.0
            } else {
                try {
                    // strip unit letters (e.g. "km") before parsing the numeric distance
                    return CHAR_REGEX.replace(model.distance, "").trim().toDouble()
                } catch (e: Exception) {
                    Logger.e(e)
                }

            }
            return 0.0
        }

        companion object {
            private val CHAR_REGEX = Regex("[A-Za-z]")
        }
    }
}
