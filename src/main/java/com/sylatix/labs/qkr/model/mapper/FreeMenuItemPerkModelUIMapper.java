/*
 * Converts an API FreeMenuItemPerk into a FreeMenuItemPerkModel by mapping its product list
 * through PerkProductModelUIMapper and copying the total eligible quantity, throwing
 * IllegalArgumentException when the perk itself is null.
 */
package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.FreeMenuItemPerk;
import com.sylatix.labs.qkr.common.model.FreeMenuItemPerkModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FreeMenuItemPerkModelUIMapper {
    /**
     * The one shared instance, reached through INSTANCE; the private constructor means no other
     * instance is created.
     */
    public static final FreeMenuItemPerkModelUIMapper INSTANCE = new FreeMenuItemPerkModelUIMapper();
    
    private FreeMenuItemPerkModelUIMapper() {
    }
    
    @NotNull
    public final FreeMenuItemPerkModel transform(@Nullable FreeMenuItemPerk t) {
        if (t == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        } else {
            FreeMenuItemPerkModel freeMenuItemPerkModel = new FreeMenuItemPerkModel();
            PerkProductModelUIMapper productMapper = PerkProductModelUIMapper.INSTANCE;
            freeMenuItemPerkModel.setProducts(productMapper.transform(t.getProducts()));
            freeMenuItemPerkModel.setTotalEligibleQuantity(t.getTotalEligibleQuantity());
            return freeMenuItemPerkModel;
        }
    }
}
