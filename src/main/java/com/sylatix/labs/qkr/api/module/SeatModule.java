package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.request.GetSeatInfoRequest;
import com.sylatix.labs.qkr.api.request.SetUserSeatForOutletRequest;
import com.sylatix.labs.qkr.api.response.GetSeatInfoResponse;
import com.sylatix.labs.qkr.api.response.SetUserSeatForOutletResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import retrofit2.Callback;

@Metadata(d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u001c\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\r0\fJ\u001c\u0010\u000e\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u000f2\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00100\f\u00a8\u0006\u0011", d2 = {"Lcom/sylatix/labs/qkr/api/module/SeatModule;", "Lcom/sylatix/labs/qkr/api/module/BaseModule;", "qkrService", "Lcom/sylatix/labs/qkr/api/QkrService;", "callExecutor", "Lcom/sylatix/labs/qkr/api/module/ICallExecutor;", "(Lcom/sylatix/labs/qkr/api/QkrService;Lcom/sylatix/labs/qkr/api/module/ICallExecutor;)V", "getSeatInfo", "", "request", "Lcom/sylatix/labs/qkr/api/request/GetSeatInfoRequest;", "callback", "Lretrofit2/Callback;", "Lcom/sylatix/labs/qkr/api/response/GetSeatInfoResponse;", "setUserSeatForOutlet", "Lcom/sylatix/labs/qkr/api/request/SetUserSeatForOutletRequest;", "Lcom/sylatix/labs/qkr/api/response/SetUserSeatForOutletResponse;", "api_prodRelease"})
public final class SeatModule
  extends BaseModule
{
  public SeatModule(QkrService qkrService, ICallExecutor callExecutor)
  {
    super(qkrService, callExecutor);
  }
  
  public final void getSeatInfo(GetSeatInfoRequest request, Callback<GetSeatInfoResponse> callback)
  {
    Intrinsics.checkParameterIsNotNull(request, "request");
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    enqueue(request, callback, new GetSeatInfoReference(getQkrService()));
  }
  
  public final void setUserSeatForOutlet(SetUserSeatForOutletRequest request, Callback<SetUserSeatForOutletResponse> callback)
  {
    Intrinsics.checkParameterIsNotNull(request, "request");
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    enqueue(request, callback, new SetUserSeatForOutletReference(getQkrService()));
  }
}
