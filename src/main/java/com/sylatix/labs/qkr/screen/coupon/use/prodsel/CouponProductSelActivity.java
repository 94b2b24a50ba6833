package com.sylatix.labs.qkr.screen.coupon.use.prodsel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.common.model.CouponProductModel;
import com.sylatix.labs.qkr.util.Navigator;

import kotlin.Metadata;

@Metadata(d1 = "\0h\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\0 62\u00020\u00012\u00020\u0002:\u00016B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0018\u0010\u001e\u001a\u00020\u001f2\u0006\u0010 \u001a\u00020!2\u0006\u0010\"\u001a\u00020#H\u0016J\b\u0010$\u001a\u00020\u001fH\u0016J\b\u0010%\u001a\u00020\u001fH\u0016J\u0010\u0010&\u001a\u00020\u001f2\u0006\u0010'\u001a\u00020(H\u0016J\"\u0010)\u001a\u00020\u001f2\u0006\u0010*\u001a\u00020\u00072\u0006\u0010+\u001a\u00020\u00072\b\u0010,\u001a\u0004\u0018\u00010-H\u0014J\u0012\u0010.\u001a\u00020\u001f2\b\u0010/\u001a\u0004\u0018\u000100H\u0014J\b\u00101\u001a\u00020\u001fH\u0014J\b\u00102\u001a\u00020\u001fH\u0014J\b\u00103\u001a\u00020\u001fH\u0014J\b\u00104\u001a\u00020\u001fH\u0002J\u0010\u00105\u001a\u00020\u001f2\u0006\u0010\u0004\u001a\u00020\u0005H\u0016R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0006\u001a\u00020\u00078VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\b\u0010\tR\u0010\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\f\u001a\u00020\r8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R\u001e\u0010\u0012\u001a\u00020\u00138\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\u0015\"\u0004\b\u0016\u0010\u0017R\u001e\u0010\u0018\u001a\u00020\u00198\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\u001b\"\u0004\b\u001c\u0010\u001d\u00a8\u00067", d2 = {"Lcom/sylatix/labs/qkr/screen/coupon/use/prodsel/CouponProductSelActivity;", "Lcom/sylatix/labs/qkr/screen/coupon/header/CouponHeadedActivity;", "Lcom/sylatix/labs/qkr/screen/coupon/use/prodsel/CouponProductSelContract$View;", "()V", "actionsListener", "Lcom/sylatix/labs/qkr/screen/coupon/use/prodsel/CouponProductSelContract$UserActionsListener;", "contentViewLayoutId", "", "getContentViewLayoutId", "()I", "presenter", "Lcom/sylatix/labs/qkr/screen/coupon/use/prodsel/CouponProductSelPresenter;", "productsView", "Landroid/widget/LinearLayout;", "getProductsView", "()Landroid/widget/LinearLayout;", "setProductsView", "(Landroid/widget/LinearLayout;)V", "toolbar", "Landroid/support/v7/widget/Toolbar;", "getToolbar", "()Landroid/support/v7/widget/Toolbar;", "setToolbar", "(Landroid/support/v7/widget/Toolbar;)V", "toolbarTitle", "Landroid/widget/TextView;", "getToolbarTitle", "()Landroid/widget/TextView;", "setToolbarTitle", "(Landroid/widget/TextView;)V", "addItem", "", "couponProductModel", "Lcom/sylatix/labs/qkr/common/model/CouponProductModel;", "selected", "", "clearItems", "closeScreen", "navigateToCouponProduct", "merchantName", "", "onActivityResult", "requestCode", "resultCode", "data", "Landroid/content/Intent;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onDestroy", "onPause", "onResume", "setUpToolbar", "setUserActionsListener", "Companion", "app_qkrProdKms"})
public final class CouponProductSelActivity extends com.sylatix.labs.qkr.screen.coupon.header.CouponHeadedActivity implements com.sylatix.labs.qkr.screen.coupon.use.prodsel.CouponProductSelContract.View {
    private com.sylatix.labs.qkr.screen.coupon.use.prodsel.CouponProductSelPresenter presenter;
    private com.sylatix.labs.qkr.screen.coupon.use.prodsel.CouponProductSelContract.UserActionsListener actionsListener;
    @butterknife.BindView(value = com.sylatix.labs.qkr.R.id.toolbar)
    @org.jetbrains.annotations.NotNull()
    public android.support.v7.widget.Toolbar toolbar;
    @butterknife.BindView(value = com.sylatix.labs.qkr.R.id.toolbarTitle)
    @org.jetbrains.annotations.NotNull()
    public android.widget.TextView toolbarTitle;
    @butterknife.BindView(value = com.sylatix.labs.qkr.R.id.productsView)
    @org.jetbrains.annotations.NotNull()
    public android.widget.LinearLayout productsView;
    public static final com.sylatix.labs.qkr.screen.coupon.use.prodsel.CouponProductSelActivity.Companion Companion = new com.sylatix.labs.qkr.screen.coupon.use.prodsel.CouponProductSelActivity.Companion();

    /** The companion's intents, as Kotlin callers ask for them (CouponProductSelActivity.getCallingIntent). */
    public static Intent getCallingIntent(Activity activity) {
        return Companion.getCallingIntent(activity);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final android.support.v7.widget.Toolbar getToolbar() {
        return this.toolbar;
    }
    
    public final void setToolbar(@org.jetbrains.annotations.NotNull()
    android.support.v7.widget.Toolbar p0) {
        this.toolbar = p0;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final android.widget.TextView getToolbarTitle() {
        return this.toolbarTitle;
    }
    
    public final void setToolbarTitle(@org.jetbrains.annotations.NotNull()
    android.widget.TextView p0) {
        this.toolbarTitle = p0;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final android.widget.LinearLayout getProductsView() {
        return this.productsView;
    }
    
    public final void setProductsView(@org.jetbrains.annotations.NotNull()
    android.widget.LinearLayout p0) {
        this.productsView = p0;
    }
    
    @java.lang.Override()
    public int getContentViewLayoutId() {
        return com.sylatix.labs.qkr.R.layout.activity_coupon_product_sel;
    }
    
    @java.lang.Override()
    protected void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar();
        this.presenter = new CouponProductSelPresenter(QkrApplication.Companion.getApiLib(), this);
        presenter.onCreate();
    }
    
    @java.lang.Override()
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
    
    @java.lang.Override()
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }
    
    @java.lang.Override()
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }
    
    @java.lang.Override()
    public void closeScreen() {
        finish();
    }
    
    @java.lang.Override()
    public void clearItems() {
        productsView.removeAllViews();
    }
    
    @java.lang.Override()
    public void addItem(@org.jetbrains.annotations.NotNull()
    com.sylatix.labs.qkr.common.model.CouponProductModel couponProductModel, boolean selected) {
        View view = View.inflate(this, com.sylatix.labs.qkr.R.layout.coupon_item_sel_cell, null);
        final TextView tvItem = (TextView) view.findViewById(com.sylatix.labs.qkr.R.id.tvItem);
        TextView tvItemAmountDiscount = (TextView) view.findViewById(com.sylatix.labs.qkr.R.id.tvItemAmountDiscount);
        tvItem.setText(couponProductModel.getName());
        // The product id is kept on the view for the click handler
        tvItem.setTag(couponProductModel.getProductId());
        if (selected) {
            tvItem.setCompoundDrawablesWithIntrinsicBounds(com.sylatix.labs.qkr.R.drawable.ic_active_tick, 0, 0, 0);
        }
        tvItemAmountDiscount.setText(couponProductModel.getDiscountedPrice());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                actionsListener.onProductClicked(tvItem.getTag().toString());
            }
        });
        productsView.addView(view);
    }
    
    @java.lang.Override()
    public void navigateToCouponProduct(@org.jetbrains.annotations.NotNull()
    java.lang.String merchantName) {
        Navigator.INSTANCE.navigateToCouponProduct(this, merchantName);
    }
    
    @java.lang.Override()
    public void setUserActionsListener(@org.jetbrains.annotations.NotNull()
    com.sylatix.labs.qkr.screen.coupon.use.prodsel.CouponProductSelContract.UserActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }
    
    @java.lang.Override()
    protected void onActivityResult(int requestCode, int resultCode, @org.jetbrains.annotations.Nullable()
    android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == 1) {
            finish();
        }
    }
    
    private final void setUpToolbar() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText(com.sylatix.labs.qkr.R.string.coupon_title);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
    }
    
    public CouponProductSelActivity() {
        super();
    }
    
    @Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007", d2 = {"Lcom/sylatix/labs/qkr/screen/coupon/use/prodsel/CouponProductSelActivity$Companion;", "", "()V", "getCallingIntent", "Landroid/content/Intent;", "activity", "Landroid/app/Activity;", "app_qkrProdKms"})
    public static final class Companion {
        
        @org.jetbrains.annotations.NotNull()
        public final android.content.Intent getCallingIntent(@org.jetbrains.annotations.NotNull()
        android.app.Activity activity) {
            return new Intent(activity, CouponProductSelActivity.class);
        }
        
        private Companion() {
            super();
        }
    }
}
