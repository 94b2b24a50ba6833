/*
 * Turns an API card-verification record into the UI model, one at a time or as a list, with no
 * reverse direction. Card details are copied only when a card is attached. The expiry timestamp is
 * formatted as a day/month/year date, the attempts count is parsed to an int, and the status
 * string is resolved through CardVerificationModel's companion. A null record or a bad attempts
 * count throws, and that exception ends a list conversion as well.
 */
package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.Card;
import com.sylatix.labs.qkr.api.data.CardVerification;
import com.sylatix.labs.qkr.common.model.CardVerificationModel;
import com.sylatix.labs.qkr.common.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public final class CardVerificationModelUIMapper {
   /**
    * The single stateless instance, set in the static initializer.
    */
   public static final CardVerificationModelUIMapper INSTANCE;

   private CardVerificationModelUIMapper() {
   }

   public final CardVerificationModel transform(CardVerification cardVerification) {
      if (cardVerification == null) {
         throw new IllegalArgumentException("Cannot transform a null value");
      } else {
         CardVerificationModel model = new CardVerificationModel();
         model.setId(cardVerification.getId());
         Card card = cardVerification.getCard();
         // With no card attached, name, masked PAN, image URL and background colour are left as
         // the new model holds them.
         if (card != null) {
            String value = card.getLabel();
            model.setCardName(value);
            value = card.getPan();
            model.setMaskedPan(value);
            value = card.getImage();
            model.setCardImageUrl(value);
            value = card.getBgColour();
            model.setCardBgColour(value);
         }

         String expiryTimeStamp = cardVerification.getExpiryTimeStamp();
         String text;
         // A missing timestamp leaves the formatted expiry null and skips the formatter entirely.
         if (expiryTimeStamp != null) {
            Utils utils = Utils.INSTANCE;
            TimeZone zone = TimeZone.getDefault();
            // formatDate receives the zone as its ID string, for example "Europe/London", not the
            // TimeZone object.
            text = zone.getID();
            // expiry shown in the device's time zone
            text = utils.formatDate("dd/MM/yyyy", text, expiryTimeStamp);
         } else {
            text = null;
         }

         model.setFormattedExpiryDate(text);
         // parseInt throws NumberFormatException when the count is null or not a whole number, for
         // example "3.0", which aborts this record.
         model.setNumAttemptsRemaining(Integer.parseInt(cardVerification.getNumAttemptsRemaining()));
         // The raw status string is not kept; only the enum value the companion returns for it is
         // stored.
         model.setStatus(CardVerificationModel.CardVerificationStatus.Companion.getCardVerificationStatus(cardVerification.getStatus()));
         text = cardVerification.getBankStatementDescription();
         model.setDescription(text);
         text = cardVerification.getCurrency();
         model.setCurrency(text);
         return model;
      }
   }

   /**
    * A null or empty input gives a new empty ArrayList. Otherwise the records are mapped in
    * iteration order, and a single failing record stops the whole list.
    */
   public final List<CardVerificationModel> transform(List<CardVerification> itemsCollection) {
      List<CardVerificationModel> result;
      if (itemsCollection != null && !itemsCollection.isEmpty()) {
         Collection<CardVerificationModel> models = new ArrayList<>(itemsCollection.size());
         Iterator<CardVerification> iterator = itemsCollection.iterator();

         while(iterator.hasNext()) {
            CardVerification verification = iterator.next();
            models.add(INSTANCE.transform(verification));
         }

         result = (List<CardVerificationModel>)models;
      } else {
         result = new ArrayList<>();
      }

      return result;
   }

   static {
      // Created at class load, so INSTANCE is never null when the list method calls back through
      // it.
      CardVerificationModelUIMapper instance = new CardVerificationModelUIMapper();
      INSTANCE = instance;
   }
}
