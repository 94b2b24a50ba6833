package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.ContactUs;
import com.sylatix.labs.qkr.api.data.UserProfile;
import com.sylatix.labs.qkr.common.model.UserProfileModel;

import kotlin.Metadata;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\u0000 \n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0000\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0002J\u0010\u0010\u0007\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0002J\u0010\u0010\b\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0002J\u0010\u0010\t\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0002J\u0010\u0010\n\u001a\u00020\u000b2\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a8\u0006\f"}, d2 = {"Lcom/sylatix/labs/qkr/model/mapper/UserProfileModelUIMapper;", "", "()V", "isMasterPassUser", "", "userProfile", "Lcom/sylatix/labs/qkr/api/data/UserProfile;", "isRequestCvcInAddCard", "isRequestZipInAddCard", "showZipInAddCard", "transform", "Lcom/sylatix/labs/qkr/common/model/UserProfileModel;", "app_qkrProdKms"})
public final class UserProfileModelUIMapper {
   @NotNull
   public static final UserProfileModelUIMapper INSTANCE;

   @NotNull
   public final UserProfileModel transform(@Nullable UserProfile userProfile) {
      boolean flag;
      if (userProfile == null) {
         throw new IllegalArgumentException("Cannot transform a null value");
      } else {
         UserProfileModel model = new UserProfileModel();
         model.setFirstName(userProfile.getFirstName());
         model.setLastName(userProfile.getLastName());
         model.setImageData(userProfile.getImageData());
         model.setEmail(userProfile.getExtUserId());
         model.setPassword(userProfile.getPassword());
         if (StringsKt.equals("true", userProfile.getMarCommsOptIn(), true)) {
            flag = true;
         } else {
            flag = false;
         }

         model.setOfferOptInChecked(flag);
         if (StringsKt.equals("true", userProfile.getMarketingConsent(), true)) {
            flag = true;
         } else {
            flag = false;
         }

         model.setMpOptInChecked(flag);
         if (StringsKt.equals("true", userProfile.getAskForNationalId(), true)) {
            flag = true;
         } else {
            flag = false;
         }

         model.setAskForNationalID(flag);
         model.setNationalID(userProfile.getNationalId());
         model.setCountryOfResidence(userProfile.getCountryOfResidence());
         model.setMasterPassUser(INSTANCE.isMasterPassUser(userProfile));
         if (StringsKt.equals("true", userProfile.getAutomaticEmailReceipts(), true)) {
            flag = true;
         } else {
            flag = false;
         }

         model.setAutomaticEmailReceipts(flag);
         model.setResetPasswordUrl(userProfile.getForgotPasswordURL());
         model.setCvvRequired(INSTANCE.isRequestCvcInAddCard(userProfile));
         model.setZipRequired(INSTANCE.isRequestZipInAddCard(userProfile));
         model.setShowZipCode(INSTANCE.showZipInAddCard(userProfile));
         ContactUsItemModelUIMapper mapper = ContactUsItemModelUIMapper.INSTANCE;
         ContactUs contactUs = userProfile.getContactUs();
         model.setContactUsItems(mapper.transform(contactUs != null ? contactUs.getContactUsItems() : null));
         model.setPhoneNumberCountryCode(userProfile.getPhoneNumberCountryCode());
         model.setPhoneNumber(userProfile.getPhoneNumber());
         if (StringsKt.equals("true", userProfile.getGdprCompliantCountry(), true)) {
            flag = true;
         } else {
            flag = false;
         }

         model.setGdprCompliantCountry(flag);
         return model;
      }
   }

   private final boolean isMasterPassUser(UserProfile userProfile) {
      boolean result;
      if (userProfile.getMasterPassUser() != null && !StringsKt.equals("false", userProfile.getMasterPassUser(), true)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   private final boolean isRequestCvcInAddCard(UserProfile userProfile) {
      boolean result;
      if (userProfile.getRequestCvcInAddCard() != null && !StringsKt.equals("false", userProfile.getRequestCvcInAddCard(), true)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   private final boolean isRequestZipInAddCard(UserProfile userProfile) {
      boolean result;
      if (StringsKt.equals("required", userProfile.getRequestZipInAddCard(), true)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   private final boolean showZipInAddCard(UserProfile userProfile) {
      boolean result;
      if (!StringsKt.equals("dont_show", userProfile.getRequestZipInAddCard(), true)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   private UserProfileModelUIMapper() {
   }

   static {
      UserProfileModelUIMapper mapper = new UserProfileModelUIMapper();
      INSTANCE = mapper;
   }
}
