package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.ProductRewardScheme;
import com.sylatix.labs.qkr.common.model.ProductModel;
import com.sylatix.labs.qkr.common.service.repository.OpenedProduct;
import com.sylatix.labs.qkr.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1 = {"\u0000\u001e\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007\u00a8\u0006\t"}, d2 = {"Lcom/sylatix/labs/qkr/model/mapper/ProductModelUIMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/ProductModel;", "openedProduct", "Lcom/sylatix/labs/qkr/common/service/repository/OpenedProduct;", "", "itemsCollection", "app_qkrProdKms"})
public final class ProductModelUIMapper {
    public static final ProductModelUIMapper INSTANCE;
    
    @org.jetbrains.annotations.Nullable()
    public final com.sylatix.labs.qkr.common.model.ProductModel transform(@org.jetbrains.annotations.Nullable()
    com.sylatix.labs.qkr.common.service.repository.OpenedProduct openedProduct) {
        if (openedProduct == null) {
            return null;
        }
        ProductModel model = new ProductModel();
        model.setImageUrl(openedProduct.getProductData().getSmallImageURL());
        model.setName(openedProduct.getProductData().getName());
        model.setCategory(openedProduct.getProductData().getCategory());
        model.setDescription(openedProduct.getProductData().getDescription());
        ProductRewardScheme productRewards = openedProduct.getProductData().getProductRewards();
        model.setRewards(productRewards != null);
        model.setImageUrls(openedProduct.imageList());
        model.setHasMultipleImages(openedProduct.hasMultipleImages());
        if (!StringUtils.INSTANCE.isEmpty(openedProduct.getProductData().getAgeRestriction())) {
            model.setAgeRestricted(Integer.parseInt(openedProduct.getProductData().getAgeRestriction()) > 0);
        }
        if (!StringUtils.INSTANCE.isEmpty(openedProduct.getProductData().getMaxQuantity())) {
            model.setMaxQuantity(Integer.parseInt(openedProduct.getProductData().getMaxQuantity()));
        }
        return model;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.sylatix.labs.qkr.common.model.ProductModel> transform(@org.jetbrains.annotations.Nullable()
    java.util.List<com.sylatix.labs.qkr.common.service.repository.OpenedProduct> itemsCollection) {
        List<ProductModel> models;
        if (itemsCollection != null && !itemsCollection.isEmpty()) {
            models = new ArrayList<>(itemsCollection.size());
            for (OpenedProduct product : itemsCollection) {
                ProductModel model = transform(product);
                if (model != null) {
                    models.add(model);
                }
            }
        } else {
            models = new ArrayList<>();
        }
        return models;
    }
    
    private ProductModelUIMapper() {
        super();
    }
    
    static {
        INSTANCE = new ProductModelUIMapper();
    }
}
