package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.request.CancelOrderRequest;
import com.sylatix.labs.qkr.api.request.GetTransactionDetailRequest;
import com.sylatix.labs.qkr.api.request.HistoryRequest;
import com.sylatix.labs.qkr.api.request.ReBuyTransactionRequest;
import com.sylatix.labs.qkr.api.request.SendReceiptEmailRequest;
import com.sylatix.labs.qkr.api.response.CancelOrderResponse;
import com.sylatix.labs.qkr.api.response.GetTransactionDetailResponse;
import com.sylatix.labs.qkr.api.response.GetTransactionsResponse;
import com.sylatix.labs.qkr.api.response.ReBuyTransactionResponse;
import com.sylatix.labs.qkr.api.response.SendReceiptEmailResponse;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Metadata;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

import retrofit2.Callback;

@Metadata(d1 = "\0V\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u001c\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\r0\fJ\u001c\u0010\u000e\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u000f2\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00100\fJ\u001c\u0010\u0011\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u00122\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00130\fJ\u001c\u0010\u0014\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u00152\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00160\fJ\u001c\u0010\u0017\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u00182\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00190\f\u00a8\u0006\u001a", d2 = {"Lcom/sylatix/labs/qkr/api/module/ReceiptModule;", "Lcom/sylatix/labs/qkr/api/module/BaseModule;", "qkrService", "Lcom/sylatix/labs/qkr/api/QkrService;", "callExecutor", "Lcom/sylatix/labs/qkr/api/module/ICallExecutor;", "(Lcom/sylatix/labs/qkr/api/QkrService;Lcom/sylatix/labs/qkr/api/module/ICallExecutor;)V", "cancelOrder", "", "request", "Lcom/sylatix/labs/qkr/api/request/CancelOrderRequest;", "callback", "Lretrofit2/Callback;", "Lcom/sylatix/labs/qkr/api/response/CancelOrderResponse;", "emailReceipt", "Lcom/sylatix/labs/qkr/api/request/SendReceiptEmailRequest;", "Lcom/sylatix/labs/qkr/api/response/SendReceiptEmailResponse;", "loadHistory", "Lcom/sylatix/labs/qkr/api/request/HistoryRequest;", "Lcom/sylatix/labs/qkr/api/response/GetTransactionsResponse;", "loadTransactionDetails", "Lcom/sylatix/labs/qkr/api/request/GetTransactionDetailRequest;", "Lcom/sylatix/labs/qkr/api/response/GetTransactionDetailResponse;", "reBuy", "Lcom/sylatix/labs/qkr/api/request/ReBuyTransactionRequest;", "Lcom/sylatix/labs/qkr/api/response/ReBuyTransactionResponse;", "api_prodRelease"})
public final class ReceiptModule
  extends BaseModule
{
  public ReceiptModule(QkrService qkrService, ICallExecutor callExecutor)
  {
    super(qkrService, callExecutor);
  }
  
  public final void cancelOrder(CancelOrderRequest request, Callback<CancelOrderResponse> callback)
  {
    Intrinsics.checkParameterIsNotNull(request, "request");
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    // Function reference to QkrService.cancelOrder bound to the module's service
    final class CancelOrderReference extends ServiceCallReference
    {
      CancelOrderReference(QkrService service)
      {
        super(1, service);
      }
      
      public final String getName()
      {
        return "cancelOrder";
      }
      
      public final KDeclarationContainer getOwner()
      {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
      }
      
      public final String getSignature()
      {
        return "cancelOrder(Lokhttp3/RequestBody;)Lretrofit2/Call;";
      }
      
      public final retrofit2.Call<CancelOrderResponse> invoke(RequestBody requestBody)
      {
        Intrinsics.checkParameterIsNotNull(requestBody, "p1");
        return ((QkrService)this.receiver).cancelOrder(requestBody);
      }
    }
    enqueue(request, callback, new CancelOrderReference(getQkrService()));
  }
  
  public final void loadHistory(HistoryRequest request, Callback<GetTransactionsResponse> callback)
  {
    Intrinsics.checkParameterIsNotNull(request, "request");
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    // Function reference to QkrService.loadHistory bound to the module's service
    final class LoadHistoryReference extends ServiceCallReference
    {
      LoadHistoryReference(QkrService service)
      {
        super(1, service);
      }
      
      public final String getName()
      {
        return "loadHistory";
      }
      
      public final KDeclarationContainer getOwner()
      {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
      }
      
      public final String getSignature()
      {
        return "loadHistory(Lokhttp3/RequestBody;)Lretrofit2/Call;";
      }
      
      public final retrofit2.Call<GetTransactionsResponse> invoke(RequestBody requestBody)
      {
        Intrinsics.checkParameterIsNotNull(requestBody, "p1");
        return ((QkrService)this.receiver).loadHistory(requestBody);
      }
    }
    enqueue(request, callback, new LoadHistoryReference(getQkrService()));
  }
  
  public final void loadTransactionDetails(GetTransactionDetailRequest request, Callback<GetTransactionDetailResponse> callback)
  {
    Intrinsics.checkParameterIsNotNull(request, "request");
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    // Function reference to QkrService.loadTransactionDetails bound to the module's service
    final class LoadTransactionDetailsReference extends ServiceCallReference
    {
      LoadTransactionDetailsReference(QkrService service)
      {
        super(1, service);
      }
      
      public final String getName()
      {
        return "loadTransactionDetails";
      }
      
      public final KDeclarationContainer getOwner()
      {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
      }
      
      public final String getSignature()
      {
        return "loadTransactionDetails(Lokhttp3/RequestBody;)Lretrofit2/Call;";
      }
      
      public final retrofit2.Call<GetTransactionDetailResponse> invoke(RequestBody requestBody)
      {
        Intrinsics.checkParameterIsNotNull(requestBody, "p1");
        return ((QkrService)this.receiver).loadTransactionDetails(requestBody);
      }
    }
    enqueue(request, callback, new LoadTransactionDetailsReference(getQkrService()));
  }
  
  public final void reBuy(ReBuyTransactionRequest request, Callback<ReBuyTransactionResponse> callback)
  {
    Intrinsics.checkParameterIsNotNull(request, "request");
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    // Function reference to QkrService.reBuy bound to the module's service
    final class ReBuyReference extends ServiceCallReference
    {
      ReBuyReference(QkrService service)
      {
        super(1, service);
      }
      
      public final String getName()
      {
        return "reBuy";
      }
      
      public final KDeclarationContainer getOwner()
      {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
      }
      
      public final String getSignature()
      {
        return "reBuy(Lokhttp3/RequestBody;)Lretrofit2/Call;";
      }
      
      public final retrofit2.Call<ReBuyTransactionResponse> invoke(RequestBody requestBody)
      {
        Intrinsics.checkParameterIsNotNull(requestBody, "p1");
        return ((QkrService)this.receiver).reBuy(requestBody);
      }
    }
    enqueue(request, callback, new ReBuyReference(getQkrService()));
  }
  
  public final void emailReceipt(SendReceiptEmailRequest request, Callback<SendReceiptEmailResponse> callback)
  {
    Intrinsics.checkParameterIsNotNull(request, "request");
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    // Function reference to QkrService.emailReceipt bound to the module's service
    final class EmailReceiptReference extends ServiceCallReference
    {
      EmailReceiptReference(QkrService service)
      {
        super(1, service);
      }
      
      public final String getName()
      {
        return "emailReceipt";
      }
      
      public final KDeclarationContainer getOwner()
      {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
      }
      
      public final String getSignature()
      {
        return "emailReceipt(Lokhttp3/RequestBody;)Lretrofit2/Call;";
      }
      
      public final retrofit2.Call<SendReceiptEmailResponse> invoke(RequestBody requestBody)
      {
        Intrinsics.checkParameterIsNotNull(requestBody, "p1");
        return ((QkrService)this.receiver).emailReceipt(requestBody);
      }
    }
    enqueue(request, callback, new EmailReceiptReference(getQkrService()));
  }
}
