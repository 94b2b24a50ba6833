package com.sylatix.labs.qkr.screen.merchant.school.menu;

import android.arch.lifecycle.LifecycleOwner;

import com.sylatix.labs.qkr.api.data.DepartmentInfo;
import com.sylatix.labs.qkr.api.data.OutletInfo;
import com.sylatix.labs.qkr.api.response.GetMenuResponse;
import com.sylatix.labs.qkr.base.BaseUserPresenter;
import com.sylatix.labs.qkr.common.event.GoToMarketPlaceEvent;
import com.sylatix.labs.qkr.common.model.BeneficiaryModel;
import com.sylatix.labs.qkr.common.model.DepartmentInfoModel;
import com.sylatix.labs.qkr.common.model.MenuInfoModel;
import com.sylatix.labs.qkr.common.service.repository.OpenedMenu;
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.injection.AppPresenterInjector;
import com.sylatix.labs.qkr.injection.component.AppPresenterComponent;
import com.sylatix.labs.qkr.model.mapper.BeneficiaryModelUIMapper;
import com.sylatix.labs.qkr.model.mapper.DepartmentInfoModelUIMapper;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;
import com.sylatix.labs.qkr.util.Presenter;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;
import rx.Subscription;

@Metadata(d1 = "\0b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\u0018\u00002\u00020\u00012\u00020\u0002B\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\u0016\u0010\u0014\u001a\u00020\u00152\f\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\u000f0\tH\u0002J\u0016\u0010\u0017\u001a\u00020\u00152\f\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\u000f0\tH\u0002J\b\u0010\u0018\u001a\u00020\u0015H\u0016J\b\u0010\u0019\u001a\u00020\u0015H\u0016J\u0010\u0010\u001a\u001a\u00020\u00152\u0006\u0010\u001b\u001a\u00020\u001cH\u0007J\u0010\u0010\u001a\u001a\u00020\u00152\u0006\u0010\u001b\u001a\u00020\u001dH\u0007J\u001a\u0010\u001e\u001a\u00020\u00152\u0006\u0010\u001f\u001a\u00020 2\b\u0010!\u001a\u0004\u0018\u00010\"H\u0016J\b\u0010#\u001a\u00020\u0015H\u0016J\b\u0010$\u001a\u00020\u0015H\u0016R\u0016\u0010\b\u001a\n\u0012\u0004\u0012\u00020\n\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\r\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0010\u001a\u0004\u0018\u00010\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0012\u001a\u0004\u0018\u00010\u0013X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006%", d2 = {"Lcom/sylatix/labs/qkr/screen/merchant/school/menu/SchoolDepartmentPresenter;",
        "Lcom/sylatix/labs/qkr/base/BaseUserPresenter;",
        "Lcom/sylatix/labs/qkr/screen/merchant/school/menu/SchoolDepartmentContract$UserActionsListener;", "qkrLib",
        "Lcom/sylatix/labs/qkr/service/QkRLib;", "mView",
        "Lcom/sylatix/labs/qkr/screen/merchant/school/menu/SchoolDepartmentContract$View;",
        "(Lcom/sylatix/labs/qkr/service/QkRLib;Lcom/sylatix/labs/qkr/screen/merchant/school/menu/SchoolDepartmentContract$View;)V",
        "beneficiaryModels", "", "Lcom/sylatix/labs/qkr/common/model/BeneficiaryModel;", "getMarketPlaceDeptSub",
        "Lrx/Subscription;", "isMarketPlaceEnabledSub", "marketplaceDept",
        "Lcom/sylatix/labs/qkr/common/model/DepartmentInfoModel;", "openedMerchant",
        "Lcom/sylatix/labs/qkr/common/service/repository/OpenedMerchant;", "outletInfo",
        "Lcom/sylatix/labs/qkr/api/data/OutletInfo;", "getMarketPlaceDept", "", "departmentInfoModels",
        "isMarketPlaceEnabled", "onCreate", "onDestroy", "onEvent", "event",
        "Lcom/sylatix/labs/qkr/api/response/GetMenuResponse;",
        "Lcom/sylatix/labs/qkr/common/event/GoToMarketPlaceEvent;", "onMenuClicked", "menuInfoModel",
        "Lcom/sylatix/labs/qkr/common/model/MenuInfoModel;", "departmentName", "", "onPause", "onResume",
        "app_qkrProdKms"})
public final class SchoolDepartmentPresenter extends BaseUserPresenter
        implements SchoolDepartmentContract.UserActionsListener {
    private List<BeneficiaryModel> beneficiaryModels;
    private Subscription getMarketPlaceDeptSub;
    private Subscription isMarketPlaceEnabledSub;
    private DepartmentInfoModel marketplaceDept;
    private OpenedMerchant openedMerchant;
    private OutletInfo outletInfo;
    private final SchoolDepartmentContract.View mView;

    public SchoolDepartmentPresenter(QkRLib qkrLib, SchoolDepartmentContract.View mView) {
        super(qkrLib, (Presenter.View) mView);
        Intrinsics.checkParameterIsNotNull(qkrLib, "qkrLib");
        Intrinsics.checkParameterIsNotNull(mView, "mView");
        this.mView = mView;
        AppPresenterComponent component = AppPresenterInjector.INSTANCE.get();
        if (component != null) {
            component.inject(this);
        }
    }

    public void onCreate() {
        super.onCreate();
        this.mView.setUserActionsListener((SchoolDepartmentContract.UserActionsListener) this);
        this.openedMerchant = getQkrLib().getOpenedMerchant();
        OpenedMerchant openedMerchant = this.openedMerchant;
        this.outletInfo = openedMerchant != null ? openedMerchant.getOutletInfo() : null;
        if (this.openedMerchant != null && this.openedMerchant.getMerchant() != null && this.outletInfo != null) {
            this.beneficiaryModels = BeneficiaryModelUIMapper.INSTANCE.transform(this.openedMerchant.getBeneficiaries());
            List<BeneficiaryModel> beneficiaryModels = this.beneficiaryModels;
            if (beneficiaryModels == null) {
                Intrinsics.throwNpe();
            }
            if (!beneficiaryModels.isEmpty()) {
                OutletInfo outletInfo = this.outletInfo;
                if (outletInfo.getDepartmentInfoList() != null) {
                    List<DepartmentInfo> departmentInfoList = outletInfo.getDepartmentInfoList();
                    if (departmentInfoList == null) {
                        Intrinsics.throwNpe();
                    }
                    if (!departmentInfoList.isEmpty()) {
                        List<DepartmentInfoModel> departmentInfoModels = DepartmentInfoModelUIMapper.INSTANCE.transform(outletInfo.getDepartmentInfoList());

                        isMarketPlaceEnabled(departmentInfoModels);
                        getMarketPlaceDept(departmentInfoModels);

                        this.mView.loadDepartments(departmentInfoModels);
                    }
                }
            }
            return;
        }
        this.mView.finishActivity();
    }

    public void onResume() {
        super.onResume();
        BusProvider.INSTANCE.getEventBus().register(this);
    }

    public void onPause() {
        super.onPause();
        this.mView.dismissProgress();
        BusProvider.INSTANCE.getEventBus().unregister(this);
    }

    public void onDestroy() {
        super.onDestroy();
        if (this.isMarketPlaceEnabledSub != null) {
            Subscription lVar = this.isMarketPlaceEnabledSub;
            if (lVar == null) {
                Intrinsics.throwNpe();
            }
            lVar.unsubscribe();
        }
        if (this.getMarketPlaceDeptSub != null) {
            Subscription lVar2 = this.getMarketPlaceDeptSub;
            if (lVar2 == null) {
                Intrinsics.throwNpe();
            }
            lVar2.unsubscribe();
        }
    }

    public void onMenuClicked(MenuInfoModel menuInfoModel, String departmentName) {
        Intrinsics.checkParameterIsNotNull(menuInfoModel, "menuInfoModel");
        if (this.openedMerchant != null && this.outletInfo != null) {
            String outletId = this.outletInfo.getOutletId();
            if (outletId != null) {
                this.mView.showProgress();
                String productGroupId = menuInfoModel.getProductGroupId();
                if (productGroupId == null) {
                    Intrinsics.throwNpe();
                }
                getQkrLib().getMenu((LifecycleOwner) this, productGroupId, outletId, menuInfoModel.getVersion());
            }
        }
    }

    @Subscribe
    public final void onEvent(GetMenuResponse event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        this.mView.dismissProgress();
        if (event.getError() != null) {
            this.mView.showFailedToOpenMenuError();
        } else if (event.getProductDataList() == null || event.getProductDataList().isEmpty()) {
            this.mView.showNoProductsError();
        } else if (event.getProductGroup() != null) {
            this.openedMerchant.setOpenedMenu(event.getProductGroup(), event.getProductDataList());
            OpenedMenu openedMenu = this.openedMerchant.getOpenedMenu();
            if (openedMenu == null) {
                Intrinsics.throwNpe();
            }
            if (kotlin.text.StringsKt.equals("true", openedMenu.getProductGroup().getRequiresDeliveryDate(), true)) {
                this.mView.navigateToCalendarPage();
            } else {
                this.mView.navigateToSchoolMenuPage(this.beneficiaryModels.get(0));
            }
        }
    }

    @Subscribe(sticky = true)
    public final void onEvent(GoToMarketPlaceEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        BusProvider.INSTANCE.getEventBus().removeStickyEvent(event);
        if (getQkrLib().getOpenedMerchant() == null || getQkrLib().getOpenedMerchant().getOutletInfo() == null || this.marketplaceDept == null) {
            this.mView.showFailedToOpenMenuError();
            return;
        }
        this.mView.showProgress();
        QkRLib qkrLib = getQkrLib();
        LifecycleOwner owner = (LifecycleOwner) this;
        DepartmentInfoModel departmentInfoModel = this.marketplaceDept;
        if (departmentInfoModel == null) {
            Intrinsics.throwNpe();
        }
        String productGroupId = ((MenuInfoModel) departmentInfoModel.getMenuInfoList().get(0)).getProductGroupId();
        if (productGroupId == null) {
            Intrinsics.throwNpe();
        }
        OpenedMerchant openedMerchant = getQkrLib().getOpenedMerchant();
        if (openedMerchant == null) {
            Intrinsics.throwNpe();
        }
        OutletInfo outletInfo = openedMerchant.getOutletInfo();
        if (outletInfo == null) {
            Intrinsics.throwNpe();
        }
        String outletId = outletInfo.getOutletId();
        if (outletId == null) {
            Intrinsics.throwNpe();
        }
        DepartmentInfoModel departmentInfoModel2 = this.marketplaceDept;
        if (departmentInfoModel2 == null) {
            Intrinsics.throwNpe();
        }
        qkrLib.getMenu(owner, productGroupId, outletId, ((MenuInfoModel) departmentInfoModel2.getMenuInfoList().get(0)).getVersion());
    }

    private final void isMarketPlaceEnabled(List<DepartmentInfoModel> list) {
        this.isMarketPlaceEnabledSub = Observable.from((Iterable) list).exists((Func1) new Func1<DepartmentInfoModel, Boolean>() {
            public final Boolean call(DepartmentInfoModel it) {
                return it.getMarketPlaceEnabled();
            }
        }).subscribe((Action1) new Action1<Boolean>() {
            public final void call(Boolean it) {
                if (it == null) {
                    Intrinsics.throwNpe();
                }
                if (it.booleanValue()) {
                    String format = String.format("%s_%s_%s", Arrays.copyOf(new Object[]{Constants.INSTANCE.getFEATURES_ANNOUNCEMENT_PREF(), SchoolDepartmentPresenter.this.getUserRepo().getCachedUserName(), ((OutletInfo) SchoolDepartmentPresenter.this.getQkrLib().getOpenedMerchant().getOutletInfo()).getOutletId()}, 3));
                    Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
                    SchoolDepartmentPresenter.this.mView.showMarketPlaceInfo(format);
                }
            }
        });
    }

    private final void getMarketPlaceDept(List<DepartmentInfoModel> list) {
        this.getMarketPlaceDeptSub = Observable.from((Iterable) list).filter((Func1) new Func1<DepartmentInfoModel, Boolean>() {
            public final Boolean call(DepartmentInfoModel it) {
                return it.getMarketPlaceEnabled();
            }
        }).take(1).subscribe((Action1) new Action1<DepartmentInfoModel>() {
            public final void call(DepartmentInfoModel it) {
                SchoolDepartmentPresenter.this.marketplaceDept = it;
            }
        });
    }
}
