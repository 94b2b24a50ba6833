package com.sylatix.labs.qkr.screen.share;

import com.sylatix.labs.qkr.common.model.LinkModel;
import com.sylatix.labs.qkr.common.model.PerkModel;
import com.sylatix.labs.qkr.injection.AppPresenterInjector;
import com.sylatix.labs.qkr.injection.component.AppPresenterComponent;
import com.sylatix.labs.qkr.model.mapper.PerkModelUIMapper;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.Presenter;

import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0003\u0018\u00002\u00020\u00012\u00020\u0002B\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\b\u0010\f\u001a\u00020\rH\u0016J\b\u0010\u000e\u001a\u00020\rH\u0016J\b\u0010\u000f\u001a\u00020\rH\u0016J\b\u0010\u0010\u001a\u00020\rH\u0016J\u0010\u0010\u0011\u001a\u00020\r2\u0006\u0010\u0012\u001a\u00020\u0013H\u0016J\b\u0010\u0014\u001a\u00020\rH\u0016J\b\u0010\u0015\u001a\u00020\rH\u0016R\u000e\u0010\b\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0016", d2 = {"Lcom/sylatix/labs/qkr/screen/share/ShareWithFriendsPresenter;", "Lcom/sylatix/labs/qkr/util/Presenter;", "Lcom/sylatix/labs/qkr/screen/share/ShareWithFriendsContract$UserActionsListener;", "qkrLib", "Lcom/sylatix/labs/qkr/service/QkRLib;", "mView", "Lcom/sylatix/labs/qkr/screen/share/ShareWithFriendsContract$View;", "(Lcom/sylatix/labs/qkr/service/QkRLib;Lcom/sylatix/labs/qkr/screen/share/ShareWithFriendsContract$View;)V", "fromRegistration", "", "mgmPerk", "Lcom/sylatix/labs/qkr/common/model/PerkModel;", "onCreate", "", "onDestroy", "onDetailsClick", "onMaybeLaterClick", "onPromoCodeRedeemed", "message", "", "onPromoCodeSharedWithFriends", "onShareWithFriendsClick", "app_qkrProdKms"})
public final class ShareWithFriendsPresenter extends Presenter implements ShareWithFriendsContract.UserActionsListener {
  private boolean fromRegistration;
  private PerkModel mgmPerk;
  private final ShareWithFriendsContract.View mView;

  public ShareWithFriendsPresenter(QkRLib qkrLib, ShareWithFriendsContract.View mView) {
    super(qkrLib, (Presenter.View) mView);
    Intrinsics.checkParameterIsNotNull(qkrLib, "qkrLib");
    Intrinsics.checkParameterIsNotNull(mView, "mView");
    this.mView = mView;
    AppPresenterComponent component = AppPresenterInjector.INSTANCE.get();
    if (component != null) {
      component.inject(this);
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
    this.mView.setUserActionsListener((ShareWithFriendsContract.UserActionsListener)this);
    if (getQkrLib().getMgmPerk() != null) {
      this.mgmPerk = PerkModelUIMapper.INSTANCE.transform(getQkrLib().getMgmPerk());
      PerkModel perk = this.mgmPerk;
      if (perk == null) {
        Intrinsics.throwNpe();
      }
      this.mView.setPromoTitle(perk.getName());
      perk = this.mgmPerk;
      if (perk == null) {
        Intrinsics.throwNpe();
      }
      this.mView.setPromoSubTitle(perk.getShortDescription());
      perk = this.mgmPerk;
      if (perk == null) {
        Intrinsics.throwNpe();
      }
      this.mView.setPromoCode(perk.getUserCode());
      this.fromRegistration = this.mView.isFromRegistration();
      if (this.fromRegistration) {
        this.mView.showMaybeLater();
      }
      else {
        this.mView.hideMaybeLater();
      }
    }
    else {
      this.mView.closeScreen();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDetailsClick() {
    PerkModel perk = this.mgmPerk;
    if (perk == null) {
      Intrinsics.throwNpe();
    }
    if (perk.getLinks() != null) {
      perk = this.mgmPerk;
      if (perk == null) {
        Intrinsics.throwNpe();
      }
      List<LinkModel> links = perk.getLinks();
      if (links == null) {
        Intrinsics.throwNpe();
      }
      if (!((Collection) links).isEmpty()) {
        perk = this.mgmPerk;
        if (perk == null) {
          Intrinsics.throwNpe();
        }
        links = perk.getLinks();
        if (links == null) {
          Intrinsics.throwNpe();
        }
        String url = links.get(0).getUrl();
        if (url != null) {
          mView.showDetails(url);
        }
      }
    }
  }

  @Override
  public void onShareWithFriendsClick() {
    PerkModel perk = this.mgmPerk;
    if (perk == null) {
      Intrinsics.throwNpe();
    }
    String referMessage = perk.getReferMessage();
    if (referMessage != null) {
      mView.showShareBottomSheet(referMessage);
    }
  }

  @Override
  public void onMaybeLaterClick() {
    mView.closeScreen();
  }

  @Override
  public void onPromoCodeSharedWithFriends() {
  }

  @Override
  public void onPromoCodeRedeemed(String message) {
    Intrinsics.checkParameterIsNotNull(message, "message");
    if (mView.isFromRegistration()) {
      mView.navigateToHomePageAfterRedeemingCode(message);
    }
    else {
      mView.closeScreenAfterReedemingCode(message);
    }
  }
}
