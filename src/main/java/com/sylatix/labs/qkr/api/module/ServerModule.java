package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.request.GetPublicKeyRequest;
import com.sylatix.labs.qkr.api.response.GetPublicKeyResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import retrofit2.Callback;
import retrofit2.Response;

@Metadata(d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0014\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\b2\u0006\u0010\n\u001a\u00020\u000bJ\u001c\u0010\u0007\u001a\u00020\f2\u0006\u0010\n\u001a\u00020\u000b2\f\u0010\r\u001a\b\u0012\u0004\u0012\u00020\t0\u000e\u00a8\u0006\u000f", d2 = {"Lcom/sylatix/labs/qkr/api/module/ServerModule;", "Lcom/sylatix/labs/qkr/api/module/BaseModule;", "qkrService", "Lcom/sylatix/labs/qkr/api/QkrService;", "callExecutor", "Lcom/sylatix/labs/qkr/api/module/ICallExecutor;", "(Lcom/sylatix/labs/qkr/api/QkrService;Lcom/sylatix/labs/qkr/api/module/ICallExecutor;)V", "getPublicKey", "Lretrofit2/Response;", "Lcom/sylatix/labs/qkr/api/response/GetPublicKeyResponse;", "request", "Lcom/sylatix/labs/qkr/api/request/GetPublicKeyRequest;", "", "callback", "Lretrofit2/Callback;", "api_prodRelease"})
public final class ServerModule
  extends BaseModule
{
  public ServerModule(QkrService qkrService, ICallExecutor callExecutor)
  {
    super(qkrService, callExecutor);
  }
  
  public final Response<GetPublicKeyResponse> getPublicKey(GetPublicKeyRequest request)
  {
    Intrinsics.checkParameterIsNotNull(request, "request");
    return execute(request, new GetPublicKeyExecuteReference(getQkrService()));
  }
  
  public final void getPublicKey(GetPublicKeyRequest request, Callback<GetPublicKeyResponse> callback)
  {
    Intrinsics.checkParameterIsNotNull(request, "request");
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    enqueue(request, callback, new GetPublicKeyEnqueueReference(getQkrService()));
  }
}
