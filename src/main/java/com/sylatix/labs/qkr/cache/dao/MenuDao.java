package com.sylatix.labs.qkr.cache.dao;

import android.arch.lifecycle.LiveData;

import com.sylatix.labs.qkr.api.response.GetMenuResponse;

import kotlin.Metadata;

@Metadata(d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\bg\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H'J\u001e\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00050\u00072\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\tH'J\u0010\u0010\u000b\u001a\u00020\u00032\u0006\u0010\b\u001a\u00020\tH'\u00a8\u0006\f", d2 = {"Lcom/sylatix/labs/qkr/cache/dao/MenuDao;", "", "bulkInsert", "", "menu", "Lcom/sylatix/labs/qkr/api/response/GetMenuResponse;", "getMenu", "Landroid/arch/lifecycle/LiveData;", "prodGroupId", "", "version", "remove", "cache_prodRelease"})
public abstract interface MenuDao
{
	
	public abstract void bulkInsert(GetMenuResponse menu);
	
	
	public abstract LiveData<GetMenuResponse> getMenu(String prodGroupId, String version);
	
	
	public abstract void remove(String prodGroupId);
	
}
