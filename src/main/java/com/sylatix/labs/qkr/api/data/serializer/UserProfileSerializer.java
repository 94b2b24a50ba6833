/*
 * Writes a UserProfile as a single UserProfile XML element that carries only attributes. The user
 * name is always written twice, as ExtUserId and as UserName. Text fields such as password, names,
 * national ID and phone details are skipped when null or blank, while the opt-in and consent flags
 * are skipped only when null. Both arguments must be non-null, or the Intrinsics checks throw
 * before anything is written.
 */
package com.sylatix.labs.qkr.api.data.serializer;

import com.sylatix.labs.qkr.api.data.UserProfile;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.xmlpull.v1.XmlSerializer;

public final class UserProfileSerializer {
    public static final UserProfileSerializer INSTANCE = new UserProfileSerializer();

    private UserProfileSerializer() {
    }

    public final void addNode(XmlSerializer serializer, UserProfile user) throws Exception {
        Intrinsics.checkParameterIsNotNull(serializer, "serializer");
        Intrinsics.checkParameterIsNotNull(user, "user");

        serializer.startTag("", "UserProfile");
        // ExtUserId here and UserName below both take getUserName with no null or blank check.
        serializer.attribute("", "ExtUserId", user.getUserName());
        // Optional text attributes are only written when non-null and not blank
        CharSequence value = (CharSequence) user.getPassword();
        // Blank means empty or whitespace only, so a password of "   " is left out just like null.
        boolean blank = value == null || StringsKt.isBlank(value);
        if (!blank) {
            serializer.attribute("", "Password", user.getPassword());
        }

        serializer.attribute("", "UserName", user.getUserName());
        value = (CharSequence) user.getFirstName();
        blank = value == null || StringsKt.isBlank(value);
        if (!blank) {
            serializer.attribute("", "FirstName", user.getFirstName());
        }

        value = (CharSequence) user.getLastName();
        blank = value == null || StringsKt.isBlank(value);
        if (!blank) {
            serializer.attribute("", "LastName", user.getLastName());
        }

        // The flags use a plain null check, so an empty string is still written as an empty
        // attribute.
        if (user.getNewsletterOptIn() != null) {
            serializer.attribute("", "NewsletterOptIn", user.getNewsletterOptIn());
        }

        if (user.getMarCommsOptIn() != null) {
            serializer.attribute("", "MarCommsOptIn", user.getMarCommsOptIn());
        }

        if (user.getMarketingConsent() != null) {
            serializer.attribute("", "MarketingConsent", user.getMarketingConsent());
        }

        if (user.getAnalyticsOptOut() != null) {
            serializer.attribute("", "AnalyticsOptOut", user.getAnalyticsOptOut());
        }

        if (user.getAskForNationalId() != null) {
            serializer.attribute("", "AskForNationalId", user.getAskForNationalId());
        }

        value = (CharSequence) user.getNationalId();
        blank = value == null || StringsKt.isBlank(value);
        if (!blank) {
            serializer.attribute("", "NationalId", user.getNationalId());
        }

        value = (CharSequence) user.getPhoneNumberCountryCode();
        blank = value == null || StringsKt.isBlank(value);
        if (!blank) {
            // The attribute name is PhoneNumberCountrycode with a lowercase "code", which differs
            // from the getter's casing.
            serializer.attribute("", "PhoneNumberCountrycode", user.getPhoneNumberCountryCode());
        }

        value = (CharSequence) user.getCountryOfResidence();
        blank = value == null || StringsKt.isBlank(value);
        if (!blank) {
            serializer.attribute("", "CountryOfResidence", user.getCountryOfResidence());
        }

        value = (CharSequence) user.getPhoneNumber();
        blank = value == null || StringsKt.isBlank(value);
        if (!blank) {
            serializer.attribute("", "PhoneNumber", user.getPhoneNumber());
        }

        // The attributes appear in the output in the same order as these calls.
        serializer.endTag("", "UserProfile");
    }
}
