package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.request.OrbiscomRequest;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

@Metadata(
   d1 = {"\0D\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0016\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J>\u0010\u000b\u001a\u00020\f\"\u0004\b\0\u0010\r2\u0006\u0010\u000e\u001a\u00020\u000f2\f\u0010\u0010\u001a\b\u0012\u0004\u0012\u0002H\r0\u00112\u0018\u0010\u0012\u001a\u0014\u0012\u0004\u0012\u00020\u0014\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\r0\u00150\u0013H\u0004J0\u0010\u000b\u001a\u00020\f\"\u0004\b\0\u0010\r2\f\u0010\u0010\u001a\b\u0012\u0004\u0012\u0002H\r0\u00112\u0012\u0010\u0012\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\r0\u00150\u0016H\u0004J(\u0010\u0017\u001a\b\u0012\u0004\u0012\u0002H\r0\u0018\"\u0004\b\0\u0010\r2\u0012\u0010\u0012\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\r0\u00150\u0016H\u0004J6\u0010\u0017\u001a\b\u0012\u0004\u0012\u0002H\r0\u0018\"\u0004\b\0\u0010\r2\u0006\u0010\u000e\u001a\u00020\u000f2\u0018\u0010\u0012\u001a\u0014\u0012\u0004\u0012\u00020\u0014\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\r0\u00150\u0013H\u0004R\u0014\u0010\u0004\u001a\u00020\u0005X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\n\u00a8\u0006\u0019"},
   d2 = {"Lcom/sylatix/labs/qkr/api/module/BaseModule;", "", "qkrService", "Lcom/sylatix/labs/qkr/api/QkrService;", "callExecutor", "Lcom/sylatix/labs/qkr/api/module/ICallExecutor;", "(Lcom/sylatix/labs/qkr/api/QkrService;Lcom/sylatix/labs/qkr/api/module/ICallExecutor;)V", "getCallExecutor$api_prodRelease", "()Lcom/sylatix/labs/qkr/api/module/ICallExecutor;", "getQkrService", "()Lcom/sylatix/labs/qkr/api/QkrService;", "enqueue", "", "ResponseType", "request", "Lcom/sylatix/labs/qkr/api/request/OrbiscomRequest;", "callback", "Lretrofit2/Callback;", "call", "Lkotlin/Function1;", "Lokhttp3/RequestBody;", "Lretrofit2/Call;", "Lkotlin/Function0;", "execute", "Lretrofit2/Response;", "api_prodRelease"}
)
public class BaseModule {
   private final QkrService qkrService;
   private final ICallExecutor callExecutor;

   public BaseModule(QkrService qkrService, ICallExecutor callExecutor) {
      super();
      Intrinsics.checkParameterIsNotNull(qkrService, "qkrService");
      Intrinsics.checkParameterIsNotNull(callExecutor, "callExecutor");
      this.qkrService = qkrService;
      this.callExecutor = callExecutor;
   }

   public final ICallExecutor getCallExecutor() {
      return this.callExecutor;
   }

   public final QkrService getQkrService() {
      return this.qkrService;
   }

   protected final <ResponseType> void enqueue(OrbiscomRequest request, Callback<ResponseType> callback,
         Function1<? super RequestBody, ? extends Call<ResponseType>> call) {
      Intrinsics.checkParameterIsNotNull(request, "request");
      Intrinsics.checkParameterIsNotNull(callback, "callback");
      Intrinsics.checkParameterIsNotNull(call, "call");
      this.callExecutor.enqueue(request, callback, call);
   }

   protected final <ResponseType> Response<ResponseType> execute(OrbiscomRequest request,
         Function1<? super RequestBody, ? extends Call<ResponseType>> call) {
      Intrinsics.checkParameterIsNotNull(request, "request");
      Intrinsics.checkParameterIsNotNull(call, "call");
      return this.callExecutor.execute(request, call);
   }

   protected final <ResponseType> void enqueue(Callback<ResponseType> callback,
         Function0<? extends Call<ResponseType>> call) {
      Intrinsics.checkParameterIsNotNull(callback, "callback");
      Intrinsics.checkParameterIsNotNull(call, "call");
      this.callExecutor.enqueue(callback, call);
   }

   protected final <ResponseType> Response<ResponseType> execute(Function0<? extends Call<ResponseType>> call) {
      Intrinsics.checkParameterIsNotNull(call, "call");
      return this.callExecutor.execute(call);
   }
}
