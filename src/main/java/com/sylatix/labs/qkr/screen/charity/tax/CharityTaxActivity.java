package com.sylatix.labs.qkr.screen.charity.tax;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;

import butterknife.ButterKnife;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;

import kotlin.Metadata;

@Metadata(d1 = {"\0P\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\b\u0018\0 /2\u00020\u00012\u00020\u0002:\u0001/B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0012\u0010%\u001a\u00020&2\b\u0010'\u001a\u0004\u0018\u00010(H\u0014J\b\u0010)\u001a\u00020&H\u0014J\b\u0010*\u001a\u00020&H\u0014J\b\u0010+\u001a\u00020&H\u0014J\b\u0010,\u001a\u00020&H\u0016J\b\u0010-\u001a\u00020&H\u0016J\b\u0010.\u001a\u00020&H\u0007R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u0006\u001a\u00020\u00078\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR\u001e\u0010\f\u001a\u00020\r8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R\u0010\u0010\u0012\u001a\u0004\u0018\u00010\u0013X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u0014\u001a\u00020\u00158\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\u0017\"\u0004\b\u0018\u0010\u0019R\u001e\u0010\u001a\u001a\u00020\u001b8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001c\u0010\u001d\"\u0004\b\u001e\u0010\u001fR\u001e\u0010 \u001a\u00020\u00158\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b!\u0010\u0017\"\u0004\b\"\u0010\u0019R\u0010\u0010#\u001a\u0004\u0018\u00010$X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u00060"}, d2 = {"Lcom/sylatix/labs/qkr/screen/charity/tax/CharityTaxActivity;", "Lcom/sylatix/labs/qkr/base/BasePresenterActivity;", "Lcom/sylatix/labs/qkr/screen/charity/tax/CharityTaxContract$View;", "()V", "presenter", "Lcom/sylatix/labs/qkr/screen/charity/tax/CharityTaxPresenter;", "tax", "Landroid/support/design/widget/TextInputLayout;", "getTax", "()Landroid/support/design/widget/TextInputLayout;", "setTax", "(Landroid/support/design/widget/TextInputLayout;)V", "taxInput", "Landroid/support/design/widget/TextInputEditText;", "getTaxInput", "()Landroid/support/design/widget/TextInputEditText;", "setTaxInput", "(Landroid/support/design/widget/TextInputEditText;)V", "taxTag", "", "taxWelcomeMsg", "Landroid/widget/TextView;", "getTaxWelcomeMsg", "()Landroid/widget/TextView;", "setTaxWelcomeMsg", "(Landroid/widget/TextView;)V", "toolbar", "Landroid/support/v7/widget/Toolbar;", "getToolbar", "()Landroid/support/v7/widget/Toolbar;", "setToolbar", "(Landroid/support/v7/widget/Toolbar;)V", "toolbarTitle", "getToolbarTitle", "setToolbarTitle", "unbinder", "Lbutterknife/Unbinder;", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "onDestroy", "onPause", "onResume", "setUpToolbar", "setUpViews", "submitTax", "Companion", "app_qkrProdKms"})
public final class CharityTaxActivity extends com.sylatix.labs.qkr.base.BasePresenterActivity implements com.sylatix.labs.qkr.screen.charity.tax.CharityTaxContract.View {
	@butterknife.BindView(value = R.id.input_tax)
	public android.support.design.widget.TextInputLayout tax;
	@butterknife.BindView(value = R.id.input_tax_edit)
	public android.support.design.widget.TextInputEditText taxInput;
	@butterknife.BindView(value = com.sylatix.labs.qkr.R.id.toolbar)
	public android.support.v7.widget.Toolbar toolbar;
	@butterknife.BindView(value = R.id.toolbar_title)
	public android.widget.TextView toolbarTitle;
	@butterknife.BindView(value = R.id.taxWelcomeMsg)
	public android.widget.TextView taxWelcomeMsg;
	private com.sylatix.labs.qkr.screen.charity.tax.CharityTaxPresenter presenter;
	private butterknife.Unbinder unbinder;
	private java.lang.String taxTag;
	private static final java.lang.String EXTRA_TAX_TAG = "extraTaxTag";
	private static final java.lang.String TAX_TAG_KEY = "tax_num";
	public static final com.sylatix.labs.qkr.screen.charity.tax.CharityTaxActivity.Companion Companion = new com.sylatix.labs.qkr.screen.charity.tax.CharityTaxActivity.Companion();

	@org.jetbrains.annotations.NotNull()
	public final android.support.design.widget.TextInputLayout getTax() {
		return tax;
	}

	public final void setTax(@org.jetbrains.annotations.NotNull()
	android.support.design.widget.TextInputLayout tax) {
		this.tax = tax;
	}

	@org.jetbrains.annotations.NotNull()
	public final android.support.design.widget.TextInputEditText getTaxInput() {
		return taxInput;
	}

	public final void setTaxInput(@org.jetbrains.annotations.NotNull()
	android.support.design.widget.TextInputEditText taxInput) {
		this.taxInput = taxInput;
	}

	@org.jetbrains.annotations.NotNull()
	public final android.support.v7.widget.Toolbar getToolbar() {
		return toolbar;
	}

	public final void setToolbar(@org.jetbrains.annotations.NotNull()
	android.support.v7.widget.Toolbar toolbar) {
		this.toolbar = toolbar;
	}

	@org.jetbrains.annotations.NotNull()
	public final android.widget.TextView getToolbarTitle() {
		return toolbarTitle;
	}

	public final void setToolbarTitle(@org.jetbrains.annotations.NotNull()
	android.widget.TextView toolbarTitle) {
		this.toolbarTitle = toolbarTitle;
	}

	@org.jetbrains.annotations.NotNull()
	public final android.widget.TextView getTaxWelcomeMsg() {
		return taxWelcomeMsg;
	}

	public final void setTaxWelcomeMsg(@org.jetbrains.annotations.NotNull()
	android.widget.TextView taxWelcomeMsg) {
		this.taxWelcomeMsg = taxWelcomeMsg;
	}

	@java.lang.Override()
	protected void onCreate(@org.jetbrains.annotations.Nullable()
	android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_charity_tax);
		unbinder = ButterKnife.bind(this);
		Bundle extras = getIntent().getExtras();
		taxTag = extras.getString(Companion.getEXTRA_TAX_TAG());
		presenter = new CharityTaxPresenter(QkrApplication.Companion.getApiLib(), this);
		presenter.onCreate();
	}

	@java.lang.Override()
	protected void onResume() {
		super.onResume();
		if (presenter != null) {
			presenter.onResume();
		}
	}

	@java.lang.Override()
	protected void onPause() {
		super.onPause();
		if (presenter != null) {
			presenter.onPause();
		}
	}

	@java.lang.Override()
	protected void onDestroy() {
		super.onDestroy();
		unbinder.unbind();
		presenter.onDestroy();
	}

	/**
	 * Returns the entered tax number to the calling activity.
	 */
	@butterknife.OnClick(value = R.id.btn_submit)
	public final void submitTax() {
		Intent intent = new Intent();
		intent.putExtra(Companion.getTAX_TAG_KEY(), taxInput.getText().toString());
		setResult(RESULT_OK, intent);
		finish();
	}

	@java.lang.Override()
	public void setUpToolbar() {
		toolbarTitle.setText(getString(R.string.charity_tax_activity_title, taxTag));
		setSupportActionBar(toolbar);
		ActionBar supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setDisplayHomeAsUpEnabled(true);
			supportActionBar.setDisplayShowHomeEnabled(true);
			supportActionBar.setDisplayShowTitleEnabled(false);
		}
	}

	@java.lang.Override()
	public void setUpViews() {
		taxWelcomeMsg.setText(getString(R.string.tax_welcome_msg, taxTag));
		tax.setHint(taxTag);
	}

	public CharityTaxActivity() {
		super();
	}

	@kotlin.Metadata(d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\f2\b\u0010\r\u001a\u0004\u0018\u00010\u0004R\u0014\u0010\u0003\u001a\u00020\u0004X\u0082D\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0014\u0010\u0007\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\u0006\u00a8\u0006\u000e"}, d2 = {"Lcom/sylatix/labs/qkr/screen/charity/tax/CharityTaxActivity$Companion;", "", "()V", "EXTRA_TAX_TAG", "", "getEXTRA_TAX_TAG", "()Ljava/lang/String;", "TAX_TAG_KEY", "getTAX_TAG_KEY", "getCallingIntent", "Landroid/content/Intent;", "context", "Landroid/content/Context;", "taxTag", "app_qkrProdKms"})
	public static final class Companion {

		private final java.lang.String getEXTRA_TAX_TAG() {
			return EXTRA_TAX_TAG;
		}

		public final java.lang.String getTAX_TAG_KEY() {
			return TAX_TAG_KEY;
		}

		@org.jetbrains.annotations.NotNull()
		public final android.content.Intent getCallingIntent(@org.jetbrains.annotations.NotNull()
		android.content.Context context, @org.jetbrains.annotations.Nullable()
		java.lang.String taxTag) {
			Intent intent = new Intent(context, CharityTaxActivity.class);
			intent.putExtra(getEXTRA_TAX_TAG(), taxTag);
			return intent;
		}

		private Companion() {
			super();
		}
	}
}
