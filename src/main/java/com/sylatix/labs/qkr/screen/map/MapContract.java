package com.sylatix.labs.qkr.screen.map;

import com.sylatix.labs.qkr.common.model.LocationModel;
import com.sylatix.labs.qkr.util.Presenter;

import kotlin.Metadata;

@Metadata(d1 = "\u0000\f\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004",
        d2 = {"Lcom/sylatix/labs/qkr/screen/map/MapContract;", "", "UserActionsListener", "View", "app_qkrProdKms"}
)
public interface MapContract {

    @Metadata(d1 = "\u0000*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\bf\u0018\u00002\u00020\u0001J\b\u0010\f\u001a\u00020\rH&J\u001c\u0010\u000e\u001a\u00020\r2\b\u0010\u0006\u001a\u0004\u0018\u00010\u00072\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003H&J\u0010\u0010\u000f\u001a\u00020\r2\u0006\u0010\u0010\u001a\u00020\u0011H&J\b\u0010\u0012\u001a\u00020\rH&J\u0012\u0010\u0013\u001a\u00020\r2\b\u0010\u0014\u001a\u0004\u0018\u00010\u0007H&J\b\u0010\u0015\u001a\u00020\rH&R\u0014\u0010\u0002\u001a\u0004\u0018\u00010\u0003X\u00a6\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0004\u0010\u0005R\u0014\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u00a6\u0004\u00a2\u0006\u0006\u001a\u0004\b\b\u0010\tR\u0014\u0010\n\u001a\u0004\u0018\u00010\u0007X\u00a6\u0004\u00a2\u0006\u0006\u001a\u0004\b\u000b\u0010\t\u00a8\u0006\u0016",
            d2 = {"Lcom/sylatix/labs/qkr/screen/map/MapContract$View;", "Lcom/sylatix/labs/qkr/util/Presenter$View;", "location", "Lcom/sylatix/labs/qkr/common/model/LocationModel;", "getLocation", "()Lcom/sylatix/labs/qkr/common/model/LocationModel;", "markerTitle", "", "getMarkerTitle", "()Ljava/lang/String;", "pageTitle", "getPageTitle", "hideMap", "", "setMapOptions", "setUserActionsListener", "actionsListener", "Lcom/sylatix/labs/qkr/screen/map/MapContract$UserActionsListener;", "setupMap", "setupToolbar", "title", "showMap", "app_qkrProdKms"}
    )
    public interface View extends com.sylatix.labs.qkr.util.Presenter.View {

        void setUserActionsListener(UserActionsListener actionsListener);

        void setupMap();

        void setMapOptions(String markerTitle, LocationModel location);

        void setupToolbar(String title);

        String getPageTitle();

        String getMarkerTitle();

        void showMap();

        void hideMap();

        LocationModel getLocation();

        @Metadata
        final class DefaultImpls {
            public static void dismissProgress(View view) {
                Presenter.View.DefaultImpls.dismissProgress(view);
            }

            public static void showLoginDialog(View view, String username) {
                Presenter.View.DefaultImpls.showLoginDialog(view, username);
            }
        }
    }

    @Metadata(d1 = "\u0000\u0010\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0010\u0002\n\u0000\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&\u00a8\u0006\u0004",
            d2 = {"Lcom/sylatix/labs/qkr/screen/map/MapContract$UserActionsListener;", "", "onMapReady", "", "app_qkrProdKms"}
    )
    public interface UserActionsListener {

        void onMapReady();
    }
}
