package com.sylatix.labs.qkr.screen.charity.list;

import com.sylatix.labs.qkr.common.model.DiscoverMerchantModel;
import com.sylatix.labs.qkr.screen.merchant.navigator.MerchantNavigatorContract;

import kotlin.Metadata;

@Metadata(d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004"}, d2 = {"Lcom/sylatix/labs/qkr/screen/charity/list/CharityMerchantsContract;", "", "UserActionsListener", "View", "app_qkrProdKms"})
public abstract interface CharityMerchantsContract {

	@Metadata(d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\u0010\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u0005\u001a\u00020\u0006H&J\b\u0010\u0007\u001a\u00020\u0003H&J\u0016\u0010\b\u001a\u00020\u00032\f\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\nH&\u00a8\u0006\f"}, d2 = {"Lcom/sylatix/labs/qkr/screen/charity/list/CharityMerchantsContract$View;", "Lcom/sylatix/labs/qkr/screen/merchant/navigator/MerchantNavigatorContract$View;", "setUpToolbar", "", "setUserActionsListener", "actionsListener", "Lcom/sylatix/labs/qkr/screen/charity/list/CharityMerchantsContract$UserActionsListener;", "setupTextViews", "showCharities", "discoverMerchantModel", "", "Lcom/sylatix/labs/qkr/common/model/DiscoverMerchantModel;", "app_qkrProdKms"})
	public static abstract interface View extends MerchantNavigatorContract.View {

		public abstract void setUpToolbar();

		public abstract void setupTextViews();

		public abstract void setUserActionsListener(@org.jetbrains.annotations.NotNull()
				CharityMerchantsContract.UserActionsListener actionsListener);

		public abstract void showCharities(@org.jetbrains.annotations.NotNull()
				java.util.List<DiscoverMerchantModel> discoverMerchantModel);

		/**
		 * Delegates the default method bodies to the parent navigator view contract.
		 */
		@Metadata
		public static final class DefaultImpls {

			public static void dismissProgress(CharityMerchantsContract.View view) {
				MerchantNavigatorContract.View.DefaultImpls.dismissProgress(view);
			}

			public static void showLoginDialog(CharityMerchantsContract.View view, @org.jetbrains.annotations.NotNull()
					java.lang.String username) {
				MerchantNavigatorContract.View.DefaultImpls.showLoginDialog(view, username);
			}
		}
	}

	/**
	 * Listens to user actions from the UI.
	 */
	@Metadata(d1 = {"\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006"}, d2 = {"Lcom/sylatix/labs/qkr/screen/charity/list/CharityMerchantsContract$UserActionsListener;", "", "onFeaturedLocationClicked", "", "discoverMerchantModel", "Lcom/sylatix/labs/qkr/common/model/DiscoverMerchantModel;", "app_qkrProdKms"})
	public static abstract interface UserActionsListener {

		public abstract void onFeaturedLocationClicked(@org.jetbrains.annotations.NotNull()
				DiscoverMerchantModel discoverMerchantModel);
	}
}
