package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.MgMPerk;
import com.sylatix.labs.qkr.api.data.Perk;
import com.sylatix.labs.qkr.common.model.PerkModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1 = {"\u0000\u001e\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007\u00a8\u0006\t"}, d2 = {"Lcom/sylatix/labs/qkr/model/mapper/PerkModelUIMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/PerkModel;", "perkProduct", "Lcom/sylatix/labs/qkr/api/data/Perk;", "", "itemsCollection", "app_qkrProdKms"})
public final class PerkModelUIMapper {
    public static final PerkModelUIMapper INSTANCE;
    
    @org.jetbrains.annotations.NotNull()
    public final com.sylatix.labs.qkr.common.model.PerkModel transform(@org.jetbrains.annotations.Nullable()
    com.sylatix.labs.qkr.api.data.Perk perk) {
        try {
            if (perk == null) {
                throw new IllegalArgumentException("Cannot transform a null value");
            }
            PerkModel model = new PerkModel();
            model.setId(perk.getId());
            model.setName(perk.getName());
            model.setImageUrl(perk.getImageUrl());
            model.setMerchantLocId(perk.getMerchantLocId());
            model.setStartDate(perk.getStartDate());
            model.setEndDate(perk.getEndDate());
            model.setLongDescription(perk.getLongDescription());
            model.setShortDescription(perk.getShortDescription());
            model.setRemainingDays(perk.getRemainingDays());
            model.setType(perk.getType());
            if (perk.getFreeMenuItemPerk() != null) {
                model.setFreeMenuItemPerk(FreeMenuItemPerkModelUIMapper.INSTANCE.transform(perk.getFreeMenuItemPerk()));
            }
            model.setLinks(LinkModelUIMapper.INSTANCE.transform(perk.getLinks()));
            model.setGreetingMessage(perk.getGreetingMessage());
            MgMPerk mgmPerk = perk.getMgmPerk();
            model.setUserCode(mgmPerk != null ? mgmPerk.getUserCode() : null);
            MgMPerk referrerPerk = perk.getMgmPerk();
            model.setReferMessage(referrerPerk != null ? referrerPerk.getReferrerMessage() : null);
            return model;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.sylatix.labs.qkr.common.model.PerkModel> transform(@org.jetbrains.annotations.Nullable()
    java.util.List<com.sylatix.labs.qkr.api.data.Perk> itemsCollection) {
        List<PerkModel> models;
        if (itemsCollection != null && !itemsCollection.isEmpty()) {
            models = new ArrayList<>(itemsCollection.size());
            for (Perk perk : itemsCollection) {
                models.add(INSTANCE.transform(perk));
            }
        } else {
            models = new ArrayList<>();
        }
        return models;
    }
    
    // Rethrows the given throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    private PerkModelUIMapper() {
        super();
    }
    
    static {
        INSTANCE = new PerkModelUIMapper();
    }
}
