package com.sylatix.labs.qkr.screen.charity.donate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.method.TransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.Unbinder;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.api.data.CharityInfo;
import com.sylatix.labs.qkr.api.data.OptionSetOpt;
import com.sylatix.labs.qkr.base.BasePresenterActivity;
import com.sylatix.labs.qkr.common.model.PaymentDataModel;
import com.sylatix.labs.qkr.common.utils.MyImageLoader;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.dialog.EnterAmountDialog;
import com.sylatix.labs.qkr.screen.charity.tax.CharityTaxActivity;
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils;
import com.sylatix.labs.qkr.util.DialogUtils;
import com.sylatix.labs.qkr.util.Navigator;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Metadata;

@Metadata(d1 = "\0\u00ae\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u000f\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0011\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 r2\u00020\u00012\u00020\u00022\u00020\u00032\u00020\u0004:\u0001rB\u0005\u00a2\u0006\u0002\u0010\u0005J\u0016\u0010F\u001a\u00020G2\f\u0010H\u001a\b\u0012\u0004\u0012\u00020J0IH\u0002J\u0010\u0010K\u001a\u00020G2\u0006\u0010\u0006\u001a\u00020\u0007H\u0002J\u0010\u0010L\u001a\u00020G2\u0006\u0010M\u001a\u00020NH\u0016J\"\u0010O\u001a\u00020G2\u0006\u0010P\u001a\u00020Q2\u0006\u0010R\u001a\u00020Q2\b\u0010S\u001a\u0004\u0018\u00010TH\u0014J\b\u0010U\u001a\u00020GH\u0016J\u0010\u0010V\u001a\u00020G2\u0006\u0010W\u001a\u00020+H\u0007J\u0010\u0010X\u001a\u00020G2\u0006\u0010Y\u001a\u00020-H\u0016J\u0012\u0010Z\u001a\u00020G2\b\u0010[\u001a\u0004\u0018\u00010\\H\u0014J\b\u0010]\u001a\u00020GH\u0014J$\u0010^\u001a\u00020G2\b\u0010_\u001a\u0004\u0018\u00010\u00072\b\u0010`\u001a\u0004\u0018\u00010\u00072\u0006\u0010\u0006\u001a\u00020\u0007H\u0016J\b\u0010a\u001a\u00020GH\u0014J\b\u0010b\u001a\u00020GH\u0016J\u0010\u0010c\u001a\u00020G2\u0006\u0010d\u001a\u00020EH\u0016J\u0010\u0010e\u001a\u00020G2\u0006\u0010M\u001a\u00020NH\u0016J\u0010\u0010f\u001a\u00020G2\u0006\u0010g\u001a\u00020\u0007H\u0016J \u0010h\u001a\u00020G2\u0006\u0010_\u001a\u00020\u00072\u0006\u0010`\u001a\u00020\u00072\u0006\u0010i\u001a\u00020\u0007H\u0016J\u0010\u0010j\u001a\u00020G2\u0006\u0010k\u001a\u00020QH\u0016J<\u0010l\u001a\u00020G2\u0006\u0010m\u001a\u00020n2\b\u0010o\u001a\u0004\u0018\u00010\u00072\b\u0010p\u001a\u0004\u0018\u00010\u00072\b\u0010\u0014\u001a\u0004\u0018\u00010\u00072\f\u0010H\u001a\b\u0012\u0004\u0012\u00020J0IH\u0016J\u0010\u0010q\u001a\u00020G2\u0006\u0010\u0006\u001a\u00020\u0007H\u0016R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\b\u001a\u00020\t8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\rR\u001e\u0010\u000e\u001a\u00020\u000f8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013R\u001e\u0010\u0014\u001a\u00020\u00158\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\u0017\"\u0004\b\u0018\u0010\u0019R\u0010\u0010\u001a\u001a\u0004\u0018\u00010\u001bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u001c\u001a\u00020\u001d8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001e\u0010\u001f\"\u0004\b \u0010!R\u0010\u0010\"\u001a\u0004\u0018\u00010#X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010$\u001a\u00020%8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b&\u0010'\"\u0004\b(\u0010)R\u000e\u0010*\u001a\u00020+X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010,\u001a\u00020-8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b.\u0010/\"\u0004\b0\u00101R\u001e\u00102\u001a\u00020\u00158\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b3\u0010\u0017\"\u0004\b4\u0010\u0019R\u001e\u00105\u001a\u00020\u000f8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b6\u0010\u0011\"\u0004\b7\u0010\u0013R\u0010\u00108\u001a\u0004\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u00109\u001a\u00020\u00158\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b:\u0010\u0017\"\u0004\b;\u0010\u0019R\u001e\u0010<\u001a\u00020=8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b>\u0010?\"\u0004\b@\u0010AR\u0010\u0010B\u001a\u0004\u0018\u00010CX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010D\u001a\u0004\u0018\u00010EX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006s", d2 = {"Lcom/sylatix/labs/qkr/screen/charity/donate/CharityActivity;",
        "Lcom/sylatix/labs/qkr/base/BasePresenterActivity;",
        "Lcom/sylatix/labs/qkr/screen/charity/donate/CharityContract$View;", "Landroid/view/View$OnClickListener;",
        "Lcom/sylatix/labs/qkr/dialog/EnterAmountDialog$Callback;", "()V", "amount", "", "charityImg",
        "Landroid/widget/ImageView;", "getCharityImg", "()Landroid/widget/ImageView;", "setCharityImg",
        "(Landroid/widget/ImageView;)V", "container", "Landroid/widget/LinearLayout;", "getContainer",
        "()Landroid/widget/LinearLayout;", "setContainer", "(Landroid/widget/LinearLayout;)V", "description",
        "Landroid/widget/TextView;", "getDescription", "()Landroid/widget/TextView;", "setDescription",
        "(Landroid/widget/TextView;)V", "imageLoader", "Lcom/sylatix/labs/qkr/common/utils/MyImageLoader;",
        "nestedScrollView", "Landroid/support/v4/widget/NestedScrollView;", "getNestedScrollView",
        "()Landroid/support/v4/widget/NestedScrollView;", "setNestedScrollView",
        "(Landroid/support/v4/widget/NestedScrollView;)V", "presenter",
        "Lcom/sylatix/labs/qkr/screen/charity/donate/CharityPresenter;", "relativeLayout",
        "Landroid/widget/RelativeLayout;", "getRelativeLayout", "()Landroid/widget/RelativeLayout;",
        "setRelativeLayout", "(Landroid/widget/RelativeLayout;)V", "shareTax", "", "snackbarHolder",
        "Landroid/view/View;", "getSnackbarHolder", "()Landroid/view/View;", "setSnackbarHolder",
        "(Landroid/view/View;)V", "subDescription", "getSubDescription", "setSubDescription", "taxContainer",
        "getTaxContainer", "setTaxContainer", "taxTag", "taxText", "getTaxText", "setTaxText", "toolbar",
        "Landroid/support/v7/widget/Toolbar;", "getToolbar", "()Landroid/support/v7/widget/Toolbar;", "setToolbar",
        "(Landroid/support/v7/widget/Toolbar;)V", "unbinder", "Lbutterknife/Unbinder;", "userActionsListener",
        "Lcom/sylatix/labs/qkr/screen/charity/donate/CharityContract$UserActionsListener;", "buildButtonViews", "",
        "optionSetOptList", "", "Lcom/sylatix/labs/qkr/api/data/OptionSetOpt;", "donateToCharity",
        "navigateToPaymentSelection", "paymentDataModel", "Lcom/sylatix/labs/qkr/common/model/PaymentDataModel;",
        "onActivityResult", "requestCode", "", "resultCode", "data", "Landroid/content/Intent;", "onCancel",
        "onCheckSelected", "checked", "onClick", "view", "onCreate", "savedInstanceState", "Landroid/os/Bundle;",
        "onDestroy", "onEnterAmount", "optionSetId", "optionSetOptId", "onResume", "setUpToolbar",
        "setUserActionsListener", "actionsListener", "showAddCard", "showAddToCartError", "message",
        "showEnterAmountDialog", "currency", "showErrorSnackBar", "msg", "showProductOptions", "charityInfo",
        "Lcom/sylatix/labs/qkr/api/data/CharityInfo;", "imageUrl", "smallDescription", "updateAfterCustomAmount",
        "Companion", "app_qkrProdKms"})
public final class CharityActivity extends BasePresenterActivity implements View.OnClickListener, CharityContract.View, EnterAmountDialog.Callback {

    private static final int CHARITY_TAX_REQUEST = 1009;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /** The companion's intents, as Kotlin callers ask for them (CharityActivity.getCallingIntent). */
    public static Intent getCallingIntent(Context context) {
        return Companion.getCallingIntent(context);
    }
    @BindView(R.id.charity_img)
    public ImageView charityImg;
    @BindView(R.id.container)
    public LinearLayout container;
    private String amount = "";
    @BindView(R.id.description)
    public TextView description;
    private MyImageLoader imageLoader;
    @BindView(R.id.layDonations)
    public NestedScrollView nestedScrollView;
    private CharityPresenter presenter;
    @BindView(R.id.layLogos)
    public RelativeLayout relativeLayout;
    private boolean shareTax;
    @BindView(R.id.snackbar_holder)
    public View snackbarHolder;
    @BindView(R.id.sub_description)
    public TextView subDescription;
    @BindView(R.id.tax_container)
    public LinearLayout taxContainer;
    private String taxTag;
    @BindView(R.id.tax_text)
    public TextView taxText;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    private Unbinder unbinder;
    private CharityContract.UserActionsListener userActionsListener;

    public final NestedScrollView getNestedScrollView() {
        NestedScrollView nestedScrollView = this.nestedScrollView;
        if (nestedScrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nestedScrollView");
        }
        return nestedScrollView;
    }

    public final void setNestedScrollView(NestedScrollView nestedScrollView) {
        Intrinsics.checkParameterIsNotNull(nestedScrollView, "<set-?>");
        this.nestedScrollView = nestedScrollView;
    }

    public final RelativeLayout getRelativeLayout() {
        RelativeLayout relativeLayout = this.relativeLayout;
        if (relativeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("relativeLayout");
        }
        return relativeLayout;
    }

    public final void setRelativeLayout(RelativeLayout relativeLayout) {
        Intrinsics.checkParameterIsNotNull(relativeLayout, "<set-?>");
        this.relativeLayout = relativeLayout;
    }

    public final Toolbar getToolbar() {
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        }
        return toolbar;
    }

    public final void setToolbar(Toolbar toolbar) {
        Intrinsics.checkParameterIsNotNull(toolbar, "<set-?>");
        this.toolbar = toolbar;
    }

    public final TextView getDescription() {
        TextView textView = this.description;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("description");
        }
        return textView;
    }

    public final void setDescription(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.description = textView;
    }

    public final TextView getSubDescription() {
        TextView textView = this.subDescription;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subDescription");
        }
        return textView;
    }

    public final void setSubDescription(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.subDescription = textView;
    }

    public final LinearLayout getContainer() {
        LinearLayout linearLayout = this.container;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("container");
        }
        return linearLayout;
    }

    public final void setContainer(LinearLayout linearLayout) {
        Intrinsics.checkParameterIsNotNull(linearLayout, "<set-?>");
        this.container = linearLayout;
    }

    public final LinearLayout getTaxContainer() {
        LinearLayout linearLayout = this.taxContainer;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("taxContainer");
        }
        return linearLayout;
    }

    public final void setTaxContainer(LinearLayout linearLayout) {
        Intrinsics.checkParameterIsNotNull(linearLayout, "<set-?>");
        this.taxContainer = linearLayout;
    }

    public final TextView getTaxText() {
        TextView textView = this.taxText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("taxText");
        }
        return textView;
    }

    public final void setTaxText(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.taxText = textView;
    }

    public final ImageView getCharityImg() {
        ImageView imageView = this.charityImg;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("charityImg");
        }
        return imageView;
    }

    public final void setCharityImg(ImageView imageView) {
        Intrinsics.checkParameterIsNotNull(imageView, "<set-?>");
        this.charityImg = imageView;
    }

    public final View getSnackbarHolder() {
        View view = this.snackbarHolder;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackbarHolder");
        }
        return view;
    }

    public final void setSnackbarHolder(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.snackbarHolder = view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_charity);
        this.unbinder = ButterKnife.bind((Activity) this);
        this.imageLoader = MyImageLoader.INSTANCE;
        this.presenter = new CharityPresenter(QkrApplication.Companion.getApiLib(), this);
        CharityPresenter charityPresenter = this.presenter;
        if (charityPresenter == null) {
            Intrinsics.throwNpe();
        }
        charityPresenter.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CharityPresenter charityPresenter = this.presenter;
        if (charityPresenter == null) {
            Intrinsics.throwNpe();
        }
        charityPresenter.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Unbinder unbinder = this.unbinder;
        if (unbinder == null) {
            Intrinsics.throwNpe();
        }
        unbinder.unbind();
        CharityPresenter charityPresenter = this.presenter;
        if (charityPresenter == null) {
            Intrinsics.throwNpe();
        }
        charityPresenter.onDestroy();
    }

    @Override
    public void setUpToolbar() {
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        }
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void showProductOptions(CharityInfo charityInfo, String imageUrl, String descriptionText, String subDescriptionText, List<OptionSetOpt> list) {
        Intrinsics.checkParameterIsNotNull(charityInfo, "charityInfo");
        Intrinsics.checkParameterIsNotNull(list, "optionSetOptList");
        NestedScrollView nestedScrollView = this.nestedScrollView;
        if (nestedScrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nestedScrollView");
        }
        nestedScrollView.setVisibility(0);
        RelativeLayout relativeLayout = this.relativeLayout;
        if (relativeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("relativeLayout");
        }
        relativeLayout.setVisibility(0);
        this.taxTag = charityInfo.getSocialSecurityDisplayName();
        if (StringsKt.equals("true", charityInfo.getShareTaxId(), true)) {
            LinearLayout linearLayout = this.taxContainer;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("taxContainer");
            }
            linearLayout.setVisibility(0);
            TextView textView = this.taxText;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("taxText");
            }
            textView.setText(getString(R.string.check_tax_description, new Object[]{charityInfo.getSocialSecurityDisplayName()}));
        } else {
            LinearLayout linearLayout = this.taxContainer;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("taxContainer");
            }
            linearLayout.setVisibility(8);
        }
        TextView descriptionView = this.description;
        if (descriptionView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("description");
        }
        descriptionView.setText(descriptionText);
        TextView subDescriptionView = this.subDescription;
        if (subDescriptionView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subDescription");
        }
        subDescriptionView.setText(subDescriptionText);
        if (imageUrl == null || StringUtils.INSTANCE.isEmpty(imageUrl)) {
            ImageView imageView = this.charityImg;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("charityImg");
            }
            imageView.setVisibility(8);
        } else {
            MyImageLoader myImageLoader = this.imageLoader;
            if (myImageLoader == null) {
                Intrinsics.throwNpe();
            }
            CharityActivity charityActivity = this;
            Drawable placeholder = ContextCompat.getDrawable(charityActivity, R.drawable.ic_placeholder_img);
            ImageView imageView = this.charityImg;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("charityImg");
            }
            myImageLoader.loadImage(charityActivity, imageUrl, placeholder, imageView);
        }
        buildButtonViews(list);
    }

    @Override
    public void setUserActionsListener(CharityContract.UserActionsListener actionsListener) {
        Intrinsics.checkParameterIsNotNull(actionsListener, "actionsListener");
        this.userActionsListener = actionsListener;
    }

    @Override
    public void navigateToPaymentSelection(PaymentDataModel paymentDataModel) {
        Intrinsics.checkParameterIsNotNull(paymentDataModel, "paymentDataModel");
        CharityActivity charityActivity = this;
        Navigator.INSTANCE.navigateToPaymentMethodSelection(charityActivity, paymentDataModel);
    }

    @Override
    public void showAddCard(PaymentDataModel paymentDataModel) {
        Intrinsics.checkParameterIsNotNull(paymentDataModel, "paymentDataModel");
        Navigator.INSTANCE.navigateToAddCardFromCheckout((Activity) this, paymentDataModel);
    }

    @Override
    public void updateAfterCustomAmount(String amount) {
        Intrinsics.checkParameterIsNotNull(amount, "amount");
        this.amount = amount;
        donateToCharity(amount);
    }

    @Override
    public void showAddToCartError(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        DialogUtils.INSTANCE.showGenericError(this, message);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        CharityOptionButton charityOptionButton = (CharityOptionButton) view;
        OptionSetOpt optionSetOpt = charityOptionButton.getOptionSetOpt();
        if (optionSetOpt != null) {
            CharityContract.UserActionsListener actionsListener = this.userActionsListener;
            if (actionsListener == null) {
                Intrinsics.throwNpe();
            }
            actionsListener.onCharityOptionClick(optionSetOpt, charityOptionButton.isCustom());
        }
    }

    /** Donates once the tax screen returns successfully, passing on the tax tag it entered. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1009 && resultCode == -1) {
            CharityContract.UserActionsListener actionsListener = this.userActionsListener;
            if (actionsListener == null) {
                Intrinsics.throwNpe();
            }
            actionsListener.onDonateClick(this.amount, data != null ? data.getStringExtra(CharityTaxActivity.Companion.getTAX_TAG_KEY()) : null);
        }
    }

    @OnCheckedChanged(R.id.taxSwitch)
    public final void onCheckSelected(boolean shareTax) {
        this.shareTax = shareTax;
    }

    @Override
    public void onEnterAmount(String optionSetId, String optionSetOptId, String amount) {
        Intrinsics.checkParameterIsNotNull(amount, "amount");
        CharityContract.UserActionsListener actionsListener = this.userActionsListener;
        if (actionsListener == null) {
            Intrinsics.throwNpe();
        }
        actionsListener.onOptionSetEnterAmount(optionSetId, optionSetOptId, amount);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void showErrorSnackBar(int messageResId) {
        SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
        View view = this.snackbarHolder;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackbarHolder");
        }
        snackbarUtils.showErrorSnackbar(view, messageResId);
    }

    @Override
    public void showEnterAmountDialog(String optionSetId, String optionSetOptId, String currency) {
        Intrinsics.checkParameterIsNotNull(optionSetId, "optionSetId");
        Intrinsics.checkParameterIsNotNull(optionSetOptId, "optionSetOptId");
        Intrinsics.checkParameterIsNotNull(currency, "currency");
        DialogUtils.INSTANCE.showOAEnterAmountDialog((FragmentActivity) this, optionSetId, optionSetOptId, currency, R.string.charity_amount_hint);
    }

    private final void buildButtonViews(List<OptionSetOpt> list) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        CharityActivity charityActivity = this;
        Resources resources = charityActivity.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        // 16dp, used both as top margin and as padding of each button
        int spacing = (int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics());
        layoutParams.setMargins(0, spacing, 0, 0);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            OptionSetOpt optionSetOpt = (OptionSetOpt) it.next();
            CharityOptionButton charityOptionButton = new CharityOptionButton(charityActivity);
            charityOptionButton.setBackground(ContextCompat.getDrawable(charityActivity, R.drawable.selector_btn_white_to_grey_round_corners));
            charityOptionButton.setPadding(spacing, spacing, spacing, spacing);
            if (Build.VERSION.SDK_INT >= 23) {
                charityOptionButton.setTextAppearance(R.style.CharityButtonText);
            } else {
                charityOptionButton.setTextAppearance(charityActivity, R.style.CharityButtonText);
            }
            charityOptionButton.setTransformationMethod((TransformationMethod) null);
            charityOptionButton.setText(optionSetOpt.getName());
            charityOptionButton.setOptionSetOpt(optionSetOpt);
            charityOptionButton.setLayoutParams(layoutParams);
            charityOptionButton.setOnClickListener(this);
            LinearLayout linearLayout = this.container;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("container");
            }
            linearLayout.addView(charityOptionButton);
        }
    }

    private final void donateToCharity(String amount) {
        if (this.shareTax) {
            CharityActivity charityActivity = this;
            startActivityForResult(CharityTaxActivity.Companion.getCallingIntent(charityActivity, this.taxTag), 1009);
            return;
        }
        CharityContract.UserActionsListener actionsListener = this.userActionsListener;
        if (actionsListener == null) {
            Intrinsics.throwNpe();
        }
        actionsListener.onDonateClick(amount, null);
    }

    @Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\t", d2 = {"Lcom/sylatix/labs/qkr/screen/charity/donate/CharityActivity$Companion;",
            "", "()V", "CHARITY_TAX_REQUEST", "", "getCallingIntent", "Landroid/content/Intent;", "context",
            "Landroid/content/Context;", "app_qkrProdKms"})
    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Intent getCallingIntent(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return new Intent(context, CharityActivity.class);
        }
    }
}
