package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.MenuInfo;
import com.sylatix.labs.qkr.common.model.MenuInfoModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007J\u0010\u0010\t\u001a\u00020\u00062\b\u0010\n\u001a\u0004\u0018\u00010\u0004J\u001c\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00060\u00072\u000e\u0010\u000b\u001a\n\u0012\u0004\u0012\u00020\u0004\u0018\u00010\u0007\u00a8\u0006\f", d2 = {"Lcom/sylatix/labs/qkr/model/mapper/MenuInfoModelUIMapper;",
        "", "()V", "reverseTransform", "Lcom/sylatix/labs/qkr/api/data/MenuInfo;", "menuInfoModel",
        "Lcom/sylatix/labs/qkr/common/model/MenuInfoModel;", "", "modelsCollection", "transform", "menuInfo",
        "itemsCollection", "app_qkrProdKms"})
public final class MenuInfoModelUIMapper {
    public static final MenuInfoModelUIMapper INSTANCE;

    private MenuInfoModelUIMapper() {
    }

    @NotNull
    public final MenuInfoModel transform(@Nullable MenuInfo menuInfo) {
        if (menuInfo == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        MenuInfoModel menuInfoModel = new MenuInfoModel();
        menuInfoModel.setDescription(menuInfo.getDescription());
        menuInfoModel.setImageUrl(menuInfo.getImageUrl());
        menuInfoModel.setProductGroupId(menuInfo.getProdGroupId());
        menuInfoModel.setVersion(menuInfo.getVersion());
        menuInfoModel.setTitle(menuInfo.getTitle());
        return menuInfoModel;
    }

    @NotNull
    public final MenuInfo reverseTransform(@Nullable MenuInfoModel menuInfoModel) throws Throwable {
        if (menuInfoModel == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        MenuInfo menuInfo = new MenuInfo();
        menuInfo.setTitle(menuInfoModel.getTitle());
        menuInfo.setProdGroupId(menuInfoModel.getProductGroupId());
        menuInfo.setImageUrl(menuInfoModel.getImageUrl());
        menuInfo.setDescription(menuInfoModel.getDescription());
        menuInfo.setVersion(menuInfoModel.getVersion());
        return menuInfo;
    }

    @NotNull
    public final List<MenuInfoModel> transform(@Nullable List<MenuInfo> list) {
        List<MenuInfoModel> arrayList;
        if (list == null || list.isEmpty()) {
            arrayList = new ArrayList<>();
        } else {
            List arrayList2 = new ArrayList(list.size());
            for (Object obj : list) {
                arrayList2.add(INSTANCE.transform((MenuInfo) obj));
            }
            arrayList = (List) arrayList2;
        }
        return arrayList;
    }

    @NotNull
    public final List<MenuInfo> reverseTransform(@Nullable List<MenuInfoModel> list) throws Throwable {
        List<MenuInfo> arrayList;
        if (list == null || list.isEmpty()) {
            arrayList = new ArrayList<>();
        } else {
            List arrayList2 = new ArrayList(list.size());
            for (Object obj : list) {
                arrayList2.add(INSTANCE.reverseTransform((MenuInfoModel) obj));
            }
            arrayList = (List) arrayList2;
        }
        return arrayList;
    }

    static {
        MenuInfoModelUIMapper menuInfoModelUIMapper = new MenuInfoModelUIMapper();
        INSTANCE = menuInfoModelUIMapper;
    }
}
