package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.call.ServerEvent;
import com.sylatix.labs.qkr.api.request.OrbiscomRequest;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Metadata(d1 = {"\u0000:\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\bf\u0018\u00002\u00020\u0001J>\u0010\n\u001a\u00020\u0005\"\u0004\b\u0000\u0010\u000b2\u0006\u0010\f\u001a\u00020\r2\f\u0010\u000e\u001a\b\u0012\u0004\u0012\u0002H\u000b0\u000f2\u0018\u0010\u0010\u001a\u0014\u0012\u0004\u0012\u00020\u0011\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\u000b0\u00120\u0003H&J0\u0010\n\u001a\u00020\u0005\"\u0004\b\u0000\u0010\u000b2\f\u0010\u000e\u001a\b\u0012\u0004\u0012\u0002H\u000b0\u000f2\u0012\u0010\u0010\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\u000b0\u00120\u0013H&J(\u0010\u0014\u001a\b\u0012\u0004\u0012\u0002H\u000b0\u0015\"\u0004\b\u0000\u0010\u000b2\u0012\u0010\u0010\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\u000b0\u00120\u0013H&J6\u0010\u0014\u001a\b\u0012\u0004\u0012\u0002H\u000b0\u0015\"\u0004\b\u0000\u0010\u000b2\u0006\u0010\f\u001a\u00020\r2\u0018\u0010\u0010\u001a\u0014\u0012\u0004\u0012\u00020\u0011\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\u000b0\u00120\u0003H&R&\u0010\u0002\u001a\u0010\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u0003X¦\u000e¢\u0006\f\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\t¨\u0006\u0016"},
        d2 = {"Lcom/sylatix/labs/qkr/api/module/ICallExecutor;", "", "eventCallback", "Lkotlin/Function1;", "Lcom/sylatix/labs/qkr/api/call/ServerEvent;", "", "getEventCallback", "()Lkotlin/jvm/functions/Function1;", "setEventCallback", "(Lkotlin/jvm/functions/Function1;)V", "enqueue", "ResponseType", "request", "Lcom/sylatix/labs/qkr/api/request/OrbiscomRequest;", "callback", "Lretrofit2/Callback;", "call", "Lokhttp3/RequestBody;", "Lretrofit2/Call;", "Lkotlin/Function0;", "execute", "Lretrofit2/Response;", "api_prodRelease"})
public interface ICallExecutor {
   @Nullable
   Function1<ServerEvent, Unit> getEventCallback();

   void setEventCallback(@Nullable Function1<? super ServerEvent, Unit> eventCallback);

   @NotNull
   <ResponseType> Response<ResponseType> execute(@NotNull Function0<? extends Call<ResponseType>> call);

   @NotNull
   <ResponseType> Response<ResponseType> execute(@NotNull OrbiscomRequest request, @NotNull Function1<? super RequestBody, ? extends Call<ResponseType>> call);

   <ResponseType> void enqueue(@NotNull Callback<ResponseType> callback, @NotNull Function0<? extends Call<ResponseType>> call);

   <ResponseType> void enqueue(@NotNull OrbiscomRequest request, @NotNull Callback<ResponseType> callback, @NotNull Function1<? super RequestBody, ? extends Call<ResponseType>> call);
}
