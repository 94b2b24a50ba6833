package com.sylatix.labs.qkr.screen.map;

import com.sylatix.labs.qkr.common.model.LocationModel;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.Presenter;

import kotlin.Metadata;

@Metadata(d1 = "\u0000$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\b\u0000\u0018\u00002\u00020\u00012\u00020\u0002B\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\b\u0010\b\u001a\u00020\tH\u0016J\b\u0010\n\u001a\u00020\tH\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u000b",
        d2 = {"Lcom/sylatix/labs/qkr/screen/map/MapPresenter;", "Lcom/sylatix/labs/qkr/util/Presenter;", "Lcom/sylatix/labs/qkr/screen/map/MapContract$UserActionsListener;", "qkrLib", "Lcom/sylatix/labs/qkr/service/QkRLib;", "mView", "Lcom/sylatix/labs/qkr/screen/map/MapContract$View;", "(Lcom/sylatix/labs/qkr/service/QkRLib;Lcom/sylatix/labs/qkr/screen/map/MapContract$View;)V", "onCreate", "", "onMapReady", "app_qkrProdKms"}
)
public final class MapPresenter extends Presenter implements MapContract.UserActionsListener {
    private final MapContract.View mView;

    public MapPresenter(QkRLib qkrLib, MapContract.View mView) {
        super(qkrLib, mView);
        this.mView = mView;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.setUserActionsListener(this);
        mView.setupToolbar(mView.getPageTitle());
        LocationModel location = mView.getLocation();
        // The map is only shown when both coordinates are non-zero
        if (location != null && location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
            mView.showMap();
            mView.setupMap();
        } else {
            mView.hideMap();
        }
    }

    @Override
    public void onMapReady() {
        mView.setMapOptions(mView.getMarkerTitle(), mView.getLocation());
    }
}
