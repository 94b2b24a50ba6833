package com.sylatix.labs.qkr.screen.charity.tax;

import kotlin.Metadata;

@Metadata(d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\u0018\u00002\u00020\u0001B\u0017\b\0\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\u0007\u001a\u00020\bH\u0016R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\t"}, d2 = {"Lcom/sylatix/labs/qkr/screen/charity/tax/CharityTaxPresenter;", "Lcom/sylatix/labs/qkr/util/Presenter;", "qkrLib", "Lcom/sylatix/labs/qkr/service/QkRLib;", "mView", "Lcom/sylatix/labs/qkr/screen/charity/tax/CharityTaxContract$View;", "(Lcom/sylatix/labs/qkr/service/QkRLib;Lcom/sylatix/labs/qkr/screen/charity/tax/CharityTaxContract$View;)V", "onCreate", "", "app_qkrProdKms"})
public final class CharityTaxPresenter extends com.sylatix.labs.qkr.util.Presenter {
	private final com.sylatix.labs.qkr.screen.charity.tax.CharityTaxContract.View mView;

	@java.lang.Override()
	public void onCreate() {
		super.onCreate();
		mView.setUpToolbar();
		mView.setUpViews();
	}

	public CharityTaxPresenter(@org.jetbrains.annotations.NotNull()
	com.sylatix.labs.qkr.service.QkRLib qkrLib, @org.jetbrains.annotations.NotNull()
	com.sylatix.labs.qkr.screen.charity.tax.CharityTaxContract.View mView) {
		super(qkrLib, mView);
		this.mView = mView;
	}
}
