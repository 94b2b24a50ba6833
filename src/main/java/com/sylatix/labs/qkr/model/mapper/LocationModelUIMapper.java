package com.sylatix.labs.qkr.model.mapper;

import android.location.Location;

import com.sylatix.labs.qkr.common.model.LocationModel;

import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

@Metadata(d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u0012\u0010\u0007\u001a\u0004\u0018\u00010\u00062\b\u0010\b\u001a\u0004\u0018\u00010\u0004\u00a8\u0006\t", d2 = {"Lcom/sylatix/labs/qkr/model/mapper/LocationModelUIMapper;",
        "", "()V", "reverseTransform", "Landroid/location/Location;", "locationModel",
        "Lcom/sylatix/labs/qkr/common/model/LocationModel;", "transform", "location", "app_qkrProdKms"})
public final class LocationModelUIMapper {
    public static final LocationModelUIMapper INSTANCE;

    private LocationModelUIMapper() {
    }

    @Nullable
    public final LocationModel transform(@Nullable Location location) {
        if (location == null) {
            return null;
        }
        LocationModel locationModel = new LocationModel();
        locationModel.setTime(location.getTime());
        locationModel.setLatitude(location.getLatitude());
        locationModel.setLongitude(location.getLongitude());
        return locationModel;
    }

    @Nullable
    public final Location reverseTransform(@Nullable LocationModel locationModel) {
        if (locationModel == null) {
            return null;
        }
        Location location = new Location("qkr");
        location.setLatitude(locationModel.getLatitude());
        location.setLongitude(locationModel.getLongitude());
        return location;
    }

    static {
        LocationModelUIMapper locationModelUIMapper = new LocationModelUIMapper();
        INSTANCE = locationModelUIMapper;
    }
}
