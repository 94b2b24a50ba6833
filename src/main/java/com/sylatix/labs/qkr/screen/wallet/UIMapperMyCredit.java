package com.sylatix.labs.qkr.screen.wallet;

import android.content.Context;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.api.data.CartCreditSummary;
import com.sylatix.labs.qkr.api.data.Credit;
import com.sylatix.labs.qkr.api.data.CreditGroup;
import com.sylatix.labs.qkr.api.data.CreditSummary;
import com.sylatix.labs.qkr.api.data.CreditTotal;
import com.sylatix.labs.qkr.api.data.OriginatingUser;
import com.sylatix.labs.qkr.api.response.GetCartCreditSummaryForUserResponse;
import com.sylatix.labs.qkr.api.response.GetCreditSummaryForUserResponse;
import com.sylatix.labs.qkr.common.QkrCommon;
import com.sylatix.labs.qkr.common.model.AvailableCreditsModel;
import com.sylatix.labs.qkr.common.model.MyCreditOfferModel;
import com.sylatix.labs.qkr.common.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Metadata;

@Metadata(d1 = "\0H\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J&\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\f\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\nH\u0002J\u001c\u0010\f\u001a\b\u0012\u0004\u0012\u00020\r0\n2\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u000e\u001a\u00020\u000fJ&\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\r0\n2\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0011\u001a\u00020\u0012H\u0002J\u001c\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\r0\n2\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u000e\u001a\u00020\u000fJ\u001c\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\r0\n2\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u000e\u001a\u00020\u000fJ\u0018\u0010\u0015\u001a\u00020\r2\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0002J\u001e\u0010\u0015\u001a\n\u0012\u0004\u0012\u00020\u0016\u0018\u00010\n2\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u000e\u001a\u00020\u0017J\u001c\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u000b0\n2\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u000e\u001a\u00020\u000f\u00a8\u0006\u0018", d2 = {"Lcom/sylatix/labs/qkr/screen/wallet/UIMapperMyCredit;", "", "()V", "addCreditToModel", "", "context", "Landroid/content/Context;", "c", "Lcom/sylatix/labs/qkr/api/data/Credit;", "data", "", "Lcom/sylatix/labs/qkr/screen/wallet/MyCreditModel;", "getExpired", "Lcom/sylatix/labs/qkr/common/model/MyCreditOfferModel;", "response", "Lcom/sylatix/labs/qkr/api/response/GetCreditSummaryForUserResponse;", "getOffers", "type", "", "getUnused", "getUsed", "transform", "Lcom/sylatix/labs/qkr/common/model/AvailableCreditsModel;", "Lcom/sylatix/labs/qkr/api/response/GetCartCreditSummaryForUserResponse;", "app_qkrProdKms"})
public final class UIMapperMyCredit {
   public static final UIMapperMyCredit INSTANCE = new UIMapperMyCredit();

   private UIMapperMyCredit() {
   }

   public final List<MyCreditModel> transform(Context context, GetCreditSummaryForUserResponse response) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(response, "response");
      ArrayList<MyCreditModel> models = new ArrayList<>();
      CreditSummary creditSummary = response.getCreditSummary();
      if(creditSummary != null && creditSummary.getCreditTotals() != null) {
         List<CreditTotal> creditTotals = creditSummary.getCreditTotals();
         Collection<CreditTotal> unusedTotals = new ArrayList<>();
         Iterator<CreditTotal> totalIterator = creditTotals.iterator();

         while(totalIterator.hasNext()) {
            CreditTotal total = totalIterator.next();
            if(Intrinsics.areEqual((Object)total.getStatus(), (Object)"UNUSED")) {
               unusedTotals.add(total);
            }
         }

         Iterator<CreditTotal> unusedIterator = unusedTotals.iterator();

         while(unusedIterator.hasNext()) {
            CreditTotal total = unusedIterator.next();
            String amount = Utils.INSTANCE.getLocaleFormattedMUAmountWithoutCurrency(total.getAmountMinorUnits());
            String formattedCurrency = Utils.INSTANCE.getFormattedCurrency(total.getCurrency());
            String currency = total.getCurrency();
            models.add(new MyCreditModel(amount, formattedCurrency, currency, false, null));
         }

         if(creditSummary.getCredits() != null) {
            Iterator<Credit> creditIterator = creditSummary.getCredits().iterator();

            while(creditIterator.hasNext()) {
               Credit credit = creditIterator.next();
               addCreditToModel(context, credit, models);
            }
         }
      }

      return models;
   }

   public final List<AvailableCreditsModel> transform(Context context, GetCartCreditSummaryForUserResponse response) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(response, "response");
      List<AvailableCreditsModel> result = null;
      CartCreditSummary cartCreditSummary = response.getCartCreditSummary();
      if(cartCreditSummary != null) {
         List<CreditGroup> creditGroups = cartCreditSummary.getCreditGroups();
         if(creditGroups != null) {
            result = new ArrayList<>(creditGroups.size());
            Iterator groupIterator = CollectionsKt.withIndex((Iterable)creditGroups).iterator();

            while(groupIterator.hasNext()) {
               IndexedValue indexedGroup = (IndexedValue)groupIterator.next();
               int position = indexedGroup.getIndex();
               CreditGroup group = (CreditGroup)indexedGroup.getValue();
               List<Credit> credits = group.getCredits();
               if(credits != null) {
                  AvailableCreditsModel groupModel = new AvailableCreditsModel();
                  ArrayList<MyCreditOfferModel> offers = new ArrayList<>(credits.size());
                  Iterator<Credit> creditIterator = credits.iterator();

                  while(creditIterator.hasNext()) {
                     Credit credit = creditIterator.next();
                     if(Intrinsics.areEqual((Object)credit.getStatus(), (Object)"UNUSED")) {
                        MyCreditOfferModel offer = INSTANCE.transform(context, credit);
                        offer.setCardRestriction(credit.getCardRestrictionName());
                        boolean appliedToCart = StringsKt.equals("true", credit.getAppliedToCart(), true);
                        offer.setSelected(appliedToCart);
                        offer.setAppliedToCart(appliedToCart);
                        offers.add(offer);
                     }
                  }

                  groupModel.setGroupName(context.getString(R.string.available_credit_section_title, new Object[]{group.getName()}));
                  groupModel.setSingleSelection(StringsKt.equals("APPLY_ONE", group.getRule(), true));
                  groupModel.setLast(position == creditGroups.size() - 1);
                  groupModel.setPosition(position);
                  groupModel.setCredits(offers);
                  result.add(groupModel);
               }
            }
         }
      }

      return result;
   }

   private final void addCreditToModel(Context context, Credit credit, List<MyCreditModel> data) {
      Collection<MyCreditModel> matching = new ArrayList<>();
      Iterator<MyCreditModel> modelIterator = data.iterator();

      while(modelIterator.hasNext()) {
         MyCreditModel model = modelIterator.next();
         boolean matches;
         if(Intrinsics.areEqual((Object)credit.getStatus(), (Object)"UNUSED") && Intrinsics.areEqual((Object)model.getOldCurrency(), (Object)credit.getCurrency())) {
            matches = true;
         } else {
            matches = false;
         }

         if(matches) {
            matching.add(model);
         }
      }

      Iterator<MyCreditModel> matchingIterator = matching.iterator();

      while(matchingIterator.hasNext()) {
         MyCreditModel model = matchingIterator.next();
         model.addOffer(INSTANCE.transform(context, credit));
      }

   }

   private final MyCreditOfferModel transform(Context context, Credit credit) {
      String statusText = "";
      String status = credit.getStatus();
      if(status != null) {
         switch(status.hashCode()) {
         case -1786840618:
            if(status.equals("UNUSED")) {
               if(Intrinsics.areEqual((Object)credit.getDaysUntilExpiry(), (Object)"0")) {
                  statusText = context.getString(R.string.my_credit_expires_today);
                  Intrinsics.checkExpressionValueIsNotNull((Object)statusText, "context.getString(R.stri….my_credit_expires_today)");
               } else {
                  String daysUntilExpiry = credit.getDaysUntilExpiry();
                  statusText = context.getString(R.string.my_credit_expires_in, new Object[]{daysUntilExpiry != null?daysUntilExpiry:"NULL"});
                  Intrinsics.checkExpressionValueIsNotNull((Object)statusText, "context.getString(R.stri…aysUntilExpiry ?: \"NULL\")");
               }
            }
            break;
         case -591252731:
            if(status.equals("EXPIRED")) {
               Utils utils = Utils.INSTANCE;
               TimeZone zone = TimeZone.getDefault();
               Intrinsics.checkExpressionValueIsNotNull((Object)zone, "TimeZone.getDefault()");
               String zoneId = zone.getID();
               String expiryTimestamp = credit.getExpiryTimestamp();
               String timestamp = "NULL";
               if(expiryTimestamp != null) {
                  timestamp = expiryTimestamp;
               }

               String expiryDate = utils.formatDate("dd/MM/yyyy", zoneId, timestamp);
               statusText = context.getString(R.string.my_credit_expired_on, new Object[]{expiryDate});
               Intrinsics.checkExpressionValueIsNotNull((Object)statusText, "context.getString(R.stri…piryTimestamp ?: \"NULL\"))");
            }
            break;
         case 2614205:
            if(status.equals("USED")) {
               Utils utils = Utils.INSTANCE;
               TimeZone zone = TimeZone.getDefault();
               Intrinsics.checkExpressionValueIsNotNull((Object)zone, "TimeZone.getDefault()");
               String zoneId = zone.getID();
               String usedTimestamp = credit.getUsedTimestamp();
               String timestamp = "NULL";
               if(usedTimestamp != null) {
                  timestamp = usedTimestamp;
               }

               String usedDate = utils.formatDate("dd/MM/yyyy", zoneId, timestamp);
               statusText = context.getString(R.string.my_credit_used_on, new Object[]{usedDate});
               Intrinsics.checkExpressionValueIsNotNull((Object)statusText, "context.getString(R.stri…usedTimestamp ?: \"NULL\"))");
            }
         }
      }

      String formattedCurrency = Utils.INSTANCE.getFormattedCurrency(credit.getCurrency());
      Object[] thresholdArgs = new Object[]{formattedCurrency, Utils.INSTANCE.getLocaleFormattedMUAmountWithoutCurrency(credit.getSpendThresholdAmountMinorUnits())};
      String threshold = String.format("%s%s", Arrays.copyOf(thresholdArgs, thresholdArgs.length));
      Intrinsics.checkExpressionValueIsNotNull((Object)threshold, "java.lang.String.format(format, *args)");
      String spendText = context.getString(R.string.you_must_spend, new Object[]{threshold});
      String name = credit.getName();
      String acquisitionText = "";
      if(Intrinsics.areEqual((Object)credit.getAcquisition(), (Object)"CODE_ENTERED")) {
         String firstName = "";
         OriginatingUser originatingUser = credit.getOriginatingUser();
         if(originatingUser != null) {
            String userFirstName = originatingUser.getFirstName();
            if(userFirstName != null) {
               firstName = userFirstName;
            }
         }

         acquisitionText = context.getString(R.string.someone_entered_code, new Object[]{firstName, QkrCommon.INSTANCE.getAppName()});
         Intrinsics.checkExpressionValueIsNotNull((Object)acquisitionText, "context.getString(R.stri…       QkrCommon.appName)");
      } else if(Intrinsics.areEqual((Object)credit.getAcquisition(), (Object)"MGM_CODE_ENTERED")) {
         String firstName = "";
         OriginatingUser originatingUser = credit.getOriginatingUser();
         if(originatingUser != null) {
            String userFirstName = originatingUser.getFirstName();
            if(userFirstName != null) {
               firstName = userFirstName;
            }
         }

         acquisitionText = context.getString(R.string.entered_code_from, new Object[]{firstName});
         Intrinsics.checkExpressionValueIsNotNull((Object)acquisitionText, "context.getString(R.stri…ingUser?.firstName ?: \"\")");
      }

      // Credits from another user are titled with that user's name
      if(credit.getOriginatingUser() != null) {
         name = context.getString(R.string.my_credit_from, new Object[]{credit.getOriginatingUser().getFirstName()});
      } else {
         acquisitionText = "";
      }

      String amount = Utils.INSTANCE.getLocaleFormattedMUAmountWithoutCurrency(credit.getAmountMinorUnits());
      return new MyCreditOfferModel(name, statusText, credit.getIconUrl(), amount, formattedCurrency, credit.getPerkId(), credit.getCreditId(), credit.getStatus(), credit.getImageUrl(), spendText, credit.getCardRestrictionName(), credit.getTermsUrl(), credit.getCode(), acquisitionText);
   }

   private final List<MyCreditOfferModel> getOffers(Context context, GetCreditSummaryForUserResponse response, String type) {
      ArrayList<MyCreditOfferModel> offers = new ArrayList<>();
      CreditSummary creditSummary = response.getCreditSummary();
      if(creditSummary != null && creditSummary.getCredits() != null) {
         List<Credit> credits = creditSummary.getCredits();
         Collection<Credit> matching = new ArrayList<>();
         Iterator<Credit> creditIterator = credits.iterator();

         while(creditIterator.hasNext()) {
            Credit credit = creditIterator.next();
            if(Intrinsics.areEqual((Object)credit.getStatus(), (Object)type)) {
               matching.add(credit);
            }
         }

         Iterator<Credit> matchingIterator = matching.iterator();

         while(matchingIterator.hasNext()) {
            Credit credit = matchingIterator.next();
            offers.add(INSTANCE.transform(context, credit));
         }
      }

      return offers;
   }

   public final List<MyCreditOfferModel> getUsed(Context context, GetCreditSummaryForUserResponse response) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(response, "response");
      return this.getOffers(context, response, "USED");
   }

   public final List<MyCreditOfferModel> getExpired(Context context, GetCreditSummaryForUserResponse response) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(response, "response");
      return this.getOffers(context, response, "EXPIRED");
   }

   public final List<MyCreditOfferModel> getUnused(Context context, GetCreditSummaryForUserResponse response) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(response, "response");
      return this.getOffers(context, response, "UNUSED");
   }
}
