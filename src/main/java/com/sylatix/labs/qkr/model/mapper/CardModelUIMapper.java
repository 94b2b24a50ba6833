/*
 * Converts between the API card record and the UI card model in both directions, with a list form
 * for the inbound direction only. The inbound transform replaces a missing id or card number with
 * an empty string and turns the string flags into booleans. reverseTransform writes those booleans
 * back as "true" or "false", so the flags read the same after a round trip. Both single-item
 * methods reject null with IllegalArgumentException, and the list method relies on that for each
 * element. The mapper holds no state and is reached through the single INSTANCE built when the
 * class loads.
 */
package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.Card;
import com.sylatix.labs.qkr.common.model.CardModel;
import com.sylatix.labs.qkr.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class CardModelUIMapper {
   /**
    * Set once in the static initializer; the private constructor keeps this the only instance.
    */
   public static final CardModelUIMapper INSTANCE;

   private CardModelUIMapper() {
   }

   /**
    * Builds a new model on each call and never reuses one; only the id, label and card number get
    * defaults.
    */
   public final CardModel transform(Card card) {
      if (card == null) {
         throw new IllegalArgumentException("Cannot transform a null value");
      } else {
         CardModel model = new CardModel();
         String value = card.getCardId();
         if (value == null) {
            value = "";
         }

         model.setCardId(value);
         String label;
         // Only a label that StringUtils reports as non-empty is kept; otherwise the alias becomes
         // an empty string.
         if (!StringUtils.INSTANCE.isEmpty((CharSequence)card.getLabel())) {
            label = card.getLabel();
         } else {
            label = "";
         }

         model.setCardAlias(label);
         // Holder, expiry, CVC, zip, type, image and colour are copied as they arrive, so a null
         // in any of them stays null on the model.
         value = card.getCardHolder();
         model.setCardHolderName(value);
         value = card.getPan();
         if (value == null) {
            value = "";
         }

         model.setCardNumber(value);
         value = card.getExpiry();
         model.setExpirationDate(value);
         value = card.getCvc2();
         model.setCvv(value);
         value = card.getZip();
         model.setBillingZipCode(value);
         // flags arrive as strings and are compared to "true" ignoring case
         value = card.isDefault();
         // A null or any text other than true, such as "yes" or "1", gives false.
         model.setDefault(StringsKt.equals("true", value, true));
         value = card.getType();
         model.setCardType(value);
         value = card.isVerified();
         model.setVerified(StringsKt.equals("true", value, true));
         value = card.isExpired();
         model.setExpired(StringsKt.equals("true", value, true));
         value = card.getImage();
         model.setCardImage(value);
         value = card.getBgColour();
         model.setBgColour(value);
         return model;
      }
   }

   /**
    * Copies each field back unchanged, so an id or number that was null on the way in comes back
    * as "". The three flags come back as String.valueOf text, for example false becomes "false".
    */
   public final Card reverseTransform(CardModel cardModel) {
      if (cardModel == null) {
         throw new IllegalArgumentException("Cannot transform a null value");
      } else {
         Card card = new Card();
         card.setCardId(cardModel.getCardId());
         card.setLabel(cardModel.getCardAlias());
         card.setCardHolder(cardModel.getCardHolderName());
         card.setPan(cardModel.getCardNumber());
         card.setExpiry(cardModel.getExpirationDate());
         card.setCvc2(cardModel.getCvv());
         card.setZip(cardModel.getBillingZipCode());
         card.setDefault(String.valueOf(cardModel.isDefault()));
         card.setType(cardModel.getCardType());
         card.setVerified(String.valueOf(cardModel.isVerified()));
         card.setExpired(String.valueOf(cardModel.isExpired()));
         card.setImage(cardModel.getCardImage());
         card.setBgColour(cardModel.getBgColour());
         return card;
      }
   }

   /**
    * A null or empty input gives a new empty ArrayList. Otherwise there is one model per card, in
    * iteration order. A null element makes the single-item transform throw, and no list is
    * returned.
    */
   public final List<CardModel> transform(List<Card> itemsCollection) {
      List<CardModel> result;
      if (itemsCollection != null && !itemsCollection.isEmpty()) {
         Collection<CardModel> models = new ArrayList<>(itemsCollection.size());
         Iterator<Card> iterator = itemsCollection.iterator();

         while(iterator.hasNext()) {
            Card card = iterator.next();
            models.add(INSTANCE.transform(card));
         }

         result = (List<CardModel>)models;
      } else {
         result = new ArrayList<>();
      }

      return result;
   }

   static {
      // Created at class load, before any caller can reach INSTANCE.
      CardModelUIMapper instance = new CardModelUIMapper();
      INSTANCE = instance;
   }
}
