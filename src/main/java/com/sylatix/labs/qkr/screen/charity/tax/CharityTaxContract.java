package com.sylatix.labs.qkr.screen.charity.tax;

import kotlin.Metadata;

@Metadata(d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001:\u0001\u0002\u00a8\u0006\u0003"}, d2 = {"Lcom/sylatix/labs/qkr/screen/charity/tax/CharityTaxContract;", "", "View", "app_qkrProdKms"})
public abstract interface CharityTaxContract {

	@Metadata(d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\b\u0010\u0004\u001a\u00020\u0003H&\u00a8\u0006\u0005"}, d2 = {"Lcom/sylatix/labs/qkr/screen/charity/tax/CharityTaxContract$View;", "Lcom/sylatix/labs/qkr/util/Presenter$View;", "setUpToolbar", "", "setUpViews", "app_qkrProdKms"})
	public static abstract interface View extends com.sylatix.labs.qkr.util.Presenter.View {

		public abstract void setUpToolbar();

		public abstract void setUpViews();

		/**
		 * Delegates the default method bodies to the presenter view contract.
		 */
		@Metadata
		public static final class DefaultImpls {

			public static void dismissProgress(CharityTaxContract.View view) {
				com.sylatix.labs.qkr.util.Presenter.View.DefaultImpls.dismissProgress(view);
			}

			public static void showLoginDialog(CharityTaxContract.View view, @org.jetbrains.annotations.NotNull()
					java.lang.String username) {
				com.sylatix.labs.qkr.util.Presenter.View.DefaultImpls.showLoginDialog(view, username);
			}
		}
	}
}
