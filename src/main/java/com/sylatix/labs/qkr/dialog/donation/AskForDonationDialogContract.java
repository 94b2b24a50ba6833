package com.sylatix.labs.qkr.dialog.donation;

import com.sylatix.labs.qkr.screen.merchant.navigator.MerchantNavigatorContract;

import kotlin.Metadata;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004", d2 = {"Lcom/sylatix/labs/qkr/dialog/donation/AskForDonationDialogContract;",
        "", "UserActionsListener", "View", "app_qkrProdKms"})
public interface AskForDonationDialogContract {

    @Metadata(d1 = "\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&\u00a8\u0006\u0004", d2 = {"Lcom/sylatix/labs/qkr/dialog/donation/AskForDonationDialogContract$UserActionsListener;",
            "", "onDonateClicked", "", "app_qkrProdKms"})
    public static abstract interface UserActionsListener {
        
        public abstract void onDonateClicked();
    }

    @Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\b\u0010\u0004\u001a\u00020\u0003H&J\b\u0010\u0005\u001a\u00020\u0003H&\u00a8\u0006\u0006", d2 = {"Lcom/sylatix/labs/qkr/dialog/donation/AskForDonationDialogContract$View;",
            "Lcom/sylatix/labs/qkr/screen/merchant/navigator/MerchantNavigatorContract$View;",
            "navigateToCharityList", "", "setupTextViews", "showNoCharitiesDialog", "app_qkrProdKms"})
    public static abstract interface View extends MerchantNavigatorContract.View {
        
        public abstract void showNoCharitiesDialog();
        
        public abstract void navigateToCharityList();
        
        public abstract void setupTextViews();

        // Default implementations delegated to the merchant navigator contract.
        @Metadata
        final class DefaultImpls {
            public static void dismissProgress(View view) {
                MerchantNavigatorContract.View.DefaultImpls.dismissProgress(view);
            }

            public static void showLoginDialog(View view, String username) {
                MerchantNavigatorContract.View.DefaultImpls.showLoginDialog(view, username);
            }
        }
    }
}
