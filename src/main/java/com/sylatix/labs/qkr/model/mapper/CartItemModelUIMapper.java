/*
 * Converts a cart line between the API record and the UI model in both directions, singly or as
 * lists. Nested parts such as the claiming user, offer, taxes, variant, option sets and splits are
 * handed to their own mappers' INSTANCE. Inbound, missing amounts, ids and quantity get defaults,
 * the claiming status is derived, two formatted amount strings are built, and quantity and split
 * count are parsed as ints. Outbound, ints and booleans are written back as their string forms.
 * The methods declare Throwable, so callers must handle anything a delegated mapper raises.
 */
package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.CartItem;
import com.sylatix.labs.qkr.api.data.CartItemSplits;
import com.sylatix.labs.qkr.api.data.OfferData;
import com.sylatix.labs.qkr.common.model.CartItemModel;
import com.sylatix.labs.qkr.common.model.ClaimingStatus;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.common.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class CartItemModelUIMapper {
   /**
    * The single stateless instance, set in the static initializer and also used by the list
    * methods.
    */
   public static final CartItemModelUIMapper INSTANCE;

   private CartItemModelUIMapper() {
   }

   /**
    * Field order matters in one place: the amount is stored on the model first, and both the total
    * branch and the formatted amount read it back through getAmountMinorUnits.
    */
   public final CartItemModel transform(CartItem cartItem) throws Throwable {
      if (cartItem == null) {
         throw new IllegalArgumentException("Cannot transform a null value");
      } else {
         CartItemModel model = new CartItemModel();
         // The "0" default keeps the parsing and getFormattedMUAmount below working for items
         // sent without an amount.
         String value = cartItem.getAmountMinorUnits();
         if (value == null) {
            value = "0";
         }

         model.setAmountMinorUnits(value);
         // Ids default to an empty string rather than "0" because nothing here parses them.
         value = cartItem.getBeneficiaryId();
         if (value == null) {
            value = "";
         }

         model.setBeneficiaryId(value);
         value = cartItem.getCartItemId();
         if (value == null) {
            value = "";
         }

         model.setCartItemId(value);
         value = cartItem.getMenuSubsidised();
         // The subsidy flags follow the same rule as paid: a null or any text other than true,
         // ignoring case, gives false.
         model.setSubsidised(StringsKt.equals("true", value, true));
         value = cartItem.getBalancedSubsidyAmount();
         if (value == null) {
            value = "0";
         }

         model.setBalancedSubsidyAmount(value);
         value = cartItem.getBeneficiaryEligibleForSubsidy();
         model.setBeneficiaryEligibleForSubsidy(StringsKt.equals("true", value, true));
         // The claiming status depends only on whether a claiming user is present.
         // reverseTransform writes back the user but not the status, so the status is rebuilt from
         // the user on the next transform.
         if (cartItem.getClaimingUser() != null) {
            model.setClaimingUser(CartUserModelUIMapper.INSTANCE.transform(cartItem.getClaimingUser()));
            model.setClaimingStatus(ClaimingStatus.CLAIMED);
         } else {
            model.setClaimingStatus(ClaimingStatus.UNCLAIMED);
         }

         value = cartItem.getCurrency();
         model.setCurrency(value);
         value = cartItem.getDeliveryDate();
         model.setDeliveryDate(value);
         // Discounts receive the item's currency, while taxes are mapped without one.
         model.setDiscounts(ExternalDiscountModelUIMapper.INSTANCE.transform(cartItem.getDiscounts(), cartItem.getCurrency()));
         // Form, variant and reward points are mapped only when present; otherwise the model keeps
         // what its constructor set.
         if (cartItem.getForm() != null) {
            model.setForm(FormModelUIMapper.INSTANCE.transform(cartItem.getForm()));
         }

         model.setImageURL(cartItem.getImageURL());
         OfferData offer = cartItem.getOffer();
         String quantityText = cartItem.getQuantity();
         int quantity;
         // A missing quantity becomes 0. Any other non-integer text, for example "2.5", makes
         // parseInt throw NumberFormatException.
         if (quantityText == null) {
            quantityText = "0";
         }

         quantity = Integer.parseInt(quantityText);
         model.setQuantity(quantity);
         // With an offer, the total comes from the offer's productNow through getFormattedAmount
         // rather than getFormattedMUAmount, so the item's own amount does not feed into it.
         if (offer != null) {
            model.setOffer(OfferDataModelUIMapper.INSTANCE.transform(offer));
            model.setFormattedTotalAmount(Utils.INSTANCE.getFormattedAmount(offer.getProductNow(), cartItem.getCurrency()));
         } else {
            // without an offer the total is the item's amount: the line total in minor units
            value = model.getAmountMinorUnits();
            double total;
            // Amount text that is not numeric makes parseDouble throw NumberFormatException.
            if (value != null) {
               // The result is a double in minor units, e.g. "750" for 3 at 250 gives 750.0.
               total = Double.parseDouble(value);
            } else {
               total = 0.0D;
            }

            model.setFormattedTotalAmount(Utils.INSTANCE.getFormattedMUAmount(Double.valueOf(total), cartItem.getCurrency()));
         }

         // Unlike the total, the per-item amount goes to the formatter as the stored string, with
         // no parsing here.
         model.setFormattedAmount(Utils.INSTANCE.getFormattedMUAmount(model.getAmountMinorUnits(), cartItem.getCurrency()));
         boolean paid;
         // Paid is true only for the text true in any case; null or any other text gives false.
         if (cartItem.getPaid() != null && StringsKt.equals("true", cartItem.getPaid(), true)) {
            paid = true;
         } else {
            paid = false;
         }

         model.setPaid(paid);
         model.setProductGroupName(cartItem.getProductGroupName());
         model.setProductId(cartItem.getProductId());
         model.setProductGroupId(cartItem.getProductGroupId());
         model.setProductName(cartItem.getProductName());
         model.setPurchaseNote(cartItem.getPurchaseNote());
         model.setServiceCharges(ServiceChargeModelUIMapper.INSTANCE.transform(cartItem.getServiceCharges(), cartItem.getCurrency()));
         model.setSubTotal(cartItem.getSubTotal());
         model.setTaxAmount(cartItem.getTaxAmount());
         model.setTaxes(TaxModelUIMapper.INSTANCE.transform(cartItem.getTaxes()));
         model.setTaxName(cartItem.getTaxName());
         if (cartItem.getVariant() != null) {
            model.setVariant(VariantModelUIMapper.INSTANCE.transform(cartItem.getVariant()));
         }

         if (cartItem.getRewardSchemePoints() != null) {
            model.setRewardSchemePoints(RewardSchemePointsModelUIMapper.INSTANCE.transform(cartItem.getRewardSchemePoints()));
         }

         model.setOptionSetModels(SelectedOptionSetModelUIMapper.INSTANCE.transform(cartItem.getSelectedOptionSetList()));
         // The group is set only when StringUtils reports the name as non-empty; otherwise the
         // model keeps its default.
         if (!StringUtils.INSTANCE.isEmpty((CharSequence)cartItem.getGroupName())) {
            model.setGroup(cartItem.getGroupName());
         }

         // The split list and the count both come from the same CartItemSplits object. The split
         // models are already on the model when parseInt runs, so a null or non-numeric numSplits
         // throws after they are set.
         if (cartItem.getCartItemSplits() != null) {
            CartItemSplitModelUIMapper mapper = CartItemSplitModelUIMapper.INSTANCE;
            CartItemSplits cartItemSplits = cartItem.getCartItemSplits();

            List splitModels = mapper.transform(cartItemSplits.getCartItemSplits());
            model.setCartItemSplitModels(splitModels);
            CartItemSplits currentSplits = cartItem.getCartItemSplits();

            model.setNumSplits(Integer.parseInt(currentSplits.getNumSplits()));
         }

         return model;
      }
   }

   /**
    * Copies the model back field by field. Quantity 3 becomes "3" and paid false becomes "false",
    * which transform parses back to the same values.
    */
   public final CartItem reverseTransform(CartItemModel cartItemModel) throws Throwable {
      if (cartItemModel == null) {
         throw new IllegalArgumentException("Cannot transform a null value");
      } else {
         CartItem item = new CartItem();
         item.setAmountMinorUnits(cartItemModel.getAmountMinorUnits());
         item.setBeneficiaryId(cartItemModel.getBeneficiaryId());
         item.setCartItemId(cartItemModel.getCartItemId());
         item.setBalancedSubsidyAmount(cartItemModel.getBalancedSubsidyAmount());
         item.setMenuSubsidised(String.valueOf(cartItemModel.isSubsidised()));
         item.setBeneficiaryEligibleForSubsidy(String.valueOf(cartItemModel.isBeneficiaryEligibleForSubsidy()));
         if (cartItemModel.getClaimingUser() != null) {
            item.setClaimingUser(CartUserModelUIMapper.INSTANCE.reverseTransform(cartItemModel.getClaimingUser()));
         }

         item.setCurrency(cartItemModel.getCurrency());
         item.setDeliveryDate(cartItemModel.getDeliveryDate());
         item.setDiscounts(ExternalDiscountModelUIMapper.INSTANCE.reverseTransform(cartItemModel.getDiscounts()));
         if (cartItemModel.getForm() != null) {
            item.setForm(FormModelUIMapper.INSTANCE.reverseTransform(cartItemModel.getForm()));
         }

         item.setImageURL(cartItemModel.getImageURL());
         // The offer, claiming user and form are converted only when present, so a null on the
         // model leaves the record's field unset.
         if (cartItemModel.getOffer() != null) {
            OfferData offer = OfferDataModelUIMapper.INSTANCE.reverseTransform(cartItemModel.getOffer());
            item.setOffer(offer);
         }

         item.setPaid(String.valueOf(cartItemModel.isPaid()));
         item.setProductGroupName(cartItemModel.getProductGroupName());
         item.setProductId(cartItemModel.getProductId());
         item.setProductGroupId(cartItemModel.getProductGroupId());
         item.setProductName(cartItemModel.getProductName());
         item.setPurchaseNote(cartItemModel.getPurchaseNote());
         item.setQuantity(String.valueOf(cartItemModel.getQuantity()));
         item.setServiceCharges(ServiceChargeModelUIMapper.INSTANCE.reverseTransform(cartItemModel.getServiceCharges()));
         item.setSubTotal(cartItemModel.getSubTotal());
         item.setTaxAmount(cartItemModel.getTaxAmount());
         List mapped = TaxModelUIMapper.INSTANCE.reverseTransform(cartItemModel.getTaxes());
         item.setTaxes(mapped);
         item.setTaxName(cartItemModel.getTaxName());
         if (cartItemModel.getVariant() != null) {
            item.setVariant(VariantModelUIMapper.INSTANCE.reverseTransform(cartItemModel.getVariant()));
         }

         if (cartItemModel.getRewardSchemePoints() != null) {
            item.setRewardSchemePoints(RewardSchemePointsModelUIMapper.INSTANCE.reverseTransform(cartItemModel.getRewardSchemePoints()));
         }

         mapped = SelectedOptionSetModelUIMapper.INSTANCE.reverseTransform(cartItemModel.getOptionSetModels());
         item.setSelectedOptionSetList(mapped);
         // A fresh CartItemSplits is attached first and then read back through the getter, so both
         // the list and the count land on that new object.
         if (cartItemModel.getCartItemSplitModels() != null) {
            item.setCartItemSplits(new CartItemSplits());
            CartItemSplits cartItemSplits = item.getCartItemSplits();

            List splits = CartItemSplitModelUIMapper.INSTANCE.reverseTransform(cartItemModel.getCartItemSplitModels());
            cartItemSplits.setCartItemSplits(splits);
            cartItemSplits = item.getCartItemSplits();

            cartItemSplits.setNumSplits(String.valueOf(cartItemModel.getNumSplits()));
         }

         return item;
      }
   }

   /**
    * A null or empty input gives a new empty ArrayList. Otherwise there is one model per item, in
    * iteration order, and the first failing item aborts the whole call.
    */
   public final List<CartItemModel> transform(List<CartItem> itemsCollection) throws Throwable {
      List<CartItemModel> result;
      if (itemsCollection != null && !itemsCollection.isEmpty()) {
         Collection<CartItemModel> models = new ArrayList<>(itemsCollection.size());
         Iterator<CartItem> iterator = itemsCollection.iterator();

         while(iterator.hasNext()) {
            CartItem item = iterator.next();
            models.add(INSTANCE.transform(item));
         }

         result = (List<CartItemModel>)models;
      } else {
         result = new ArrayList<>();
      }

      return result;
   }

   /**
    * Mirrors the inbound list method. A null element throws IllegalArgumentException from the
    * single-item reverseTransform.
    */
   public final List<CartItem> reverseTransform(List<CartItemModel> modelsCollection) throws Throwable {
      List<CartItem> result;
      if (modelsCollection != null && !modelsCollection.isEmpty()) {
         Collection<CartItem> items = new ArrayList<>(modelsCollection.size());
         Iterator<CartItemModel> iterator = modelsCollection.iterator();

         while(iterator.hasNext()) {
            CartItemModel model = iterator.next();
            items.add(INSTANCE.reverseTransform(model));
         }

         result = (List<CartItem>)items;
      } else {
         result = new ArrayList<>();
      }

      return result;
   }

   static {
      // Created at class load; the constructor is private, so no other instance exists.
      CartItemModelUIMapper instance = new CartItemModelUIMapper();
      INSTANCE = instance;
   }
}
