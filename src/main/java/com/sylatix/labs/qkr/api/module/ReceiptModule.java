package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.request.CancelOrderRequest;
import com.sylatix.labs.qkr.api.request.GetTransactionDetailRequest;
import com.sylatix.labs.qkr.api.request.HistoryRequest;
import com.sylatix.labs.qkr.api.request.OrbiscomRequest;
import com.sylatix.labs.qkr.api.request.ReBuyTransactionRequest;
import com.sylatix.labs.qkr.api.request.SendReceiptEmailRequest;
import com.sylatix.labs.qkr.api.response.CancelOrderResponse;
import com.sylatix.labs.qkr.api.response.GetTransactionDetailResponse;
import com.sylatix.labs.qkr.api.response.GetTransactionsResponse;
import com.sylatix.labs.qkr.api.response.ReBuyTransactionResponse;
import com.sylatix.labs.qkr.api.response.SendReceiptEmailResponse;

import kotlin.d.a.b_2;
import kotlin.d.b.i;
import kotlin.d.b.j;
import kotlin.d.b.v;
import kotlin.h_2;
import kotlin.reflect.e;

import okhttp3.ab;

import retrofit2.d;

@h_2(a = "\0V\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u001c\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\r0\fJ\u001c\u0010\u000e\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u000f2\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00100\fJ\u001c\u0010\u0011\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u00122\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00130\fJ\u001c\u0010\u0014\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u00152\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00160\fJ\u001c\u0010\u0017\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u00182\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00190\f\u00a8\u0006\u001a", b = {"Lcom/sylatix/labs/qkr/api/module/ReceiptModule;", "Lcom/sylatix/labs/qkr/api/module/BaseModule;", "qkrService", "Lcom/sylatix/labs/qkr/api/QkrService;", "callExecutor", "Lcom/sylatix/labs/qkr/api/module/ICallExecutor;", "(Lcom/sylatix/labs/qkr/api/QkrService;Lcom/sylatix/labs/qkr/api/module/ICallExecutor;)V", "cancelOrder", "", "request", "Lcom/sylatix/labs/qkr/api/request/CancelOrderRequest;", "callback", "Lretrofit2/Callback;", "Lcom/sylatix/labs/qkr/api/response/CancelOrderResponse;", "emailReceipt", "Lcom/sylatix/labs/qkr/api/request/SendReceiptEmailRequest;", "Lcom/sylatix/labs/qkr/api/response/SendReceiptEmailResponse;", "loadHistory", "Lcom/sylatix/labs/qkr/api/request/HistoryRequest;", "Lcom/sylatix/labs/qkr/api/response/GetTransactionsResponse;", "loadTransactionDetails", "Lcom/sylatix/labs/qkr/api/request/GetTransactionDetailRequest;", "Lcom/sylatix/labs/qkr/api/response/GetTransactionDetailResponse;", "reBuy", "Lcom/sylatix/labs/qkr/api/request/ReBuyTransactionRequest;", "Lcom/sylatix/labs/qkr/api/response/ReBuyTransactionResponse;", "api_prodRelease"})
public final class ReceiptModule
  extends BaseModule
{
  public ReceiptModule(QkrService qkrService, ICallExecutor callExecutor)
  {
    super(qkrService, callExecutor);
  }
  
  public final void cancelOrder(CancelOrderRequest request, d<CancelOrderResponse> callback)
  {
    j.b(request, "request");
    j.b(callback, "callback");
    // Function reference to QkrService.cancelOrder bound to the module's service
    final class CancelOrderReference extends i implements b_2<ab, retrofit2.b_2<CancelOrderResponse>>
    {
      CancelOrderReference(QkrService service)
      {
        super(1, service);
      }
      
      public final String getName()
      {
        return "cancelOrder";
      }
      
      public final e getOwner()
      {
        return v.a(QkrService.class);
      }
      
      public final String getSignature()
      {
        return "cancelOrder(Lokhttp3/RequestBody;)Lretrofit2/Call;";
      }
      
      public final retrofit2.b_2<CancelOrderResponse> invoke(ab requestBody)
      {
        j.b(requestBody, "p1");
        return ((QkrService)this.receiver).cancelOrder(requestBody);
      }
    }
    enqueue((OrbiscomRequest)request, callback, (b_2)new CancelOrderReference(getQkrService()));
  }
  
  public final void loadHistory(HistoryRequest request, d<GetTransactionsResponse> callback)
  {
    j.b(request, "request");
    j.b(callback, "callback");
    // Function reference to QkrService.loadHistory bound to the module's service
    final class LoadHistoryReference extends i implements b_2<ab, retrofit2.b_2<GetTransactionsResponse>>
    {
      LoadHistoryReference(QkrService service)
      {
        super(1, service);
      }
      
      public final String getName()
      {
        return "loadHistory";
      }
      
      public final e getOwner()
      {
        return v.a(QkrService.class);
      }
      
      public final String getSignature()
      {
        return "loadHistory(Lokhttp3/RequestBody;)Lretrofit2/Call;";
      }
      
      public final retrofit2.b_2<GetTransactionsResponse> invoke(ab requestBody)
      {
        j.b(requestBody, "p1");
        return ((QkrService)this.receiver).loadHistory(requestBody);
      }
    }
    enqueue((OrbiscomRequest)request, callback, (b_2)new LoadHistoryReference(getQkrService()));
  }
  
  public final void loadTransactionDetails(GetTransactionDetailRequest request, d<GetTransactionDetailResponse> callback)
  {
    j.b(request, "request");
    j.b(callback, "callback");
    // Function reference to QkrService.loadTransactionDetails bound to the module's service
    final class LoadTransactionDetailsReference extends i implements b_2<ab, retrofit2.b_2<GetTransactionDetailResponse>>
    {
      LoadTransactionDetailsReference(QkrService service)
      {
        super(1, service);
      }
      
      public final String getName()
      {
        return "loadTransactionDetails";
      }
      
      public final e getOwner()
      {
        return v.a(QkrService.class);
      }
      
      public final String getSignature()
      {
        return "loadTransactionDetails(Lokhttp3/RequestBody;)Lretrofit2/Call;";
      }
      
      public final retrofit2.b_2<GetTransactionDetailResponse> invoke(ab requestBody)
      {
        j.b(requestBody, "p1");
        return ((QkrService)this.receiver).loadTransactionDetails(requestBody);
      }
    }
    enqueue((OrbiscomRequest)request, callback, (b_2)new LoadTransactionDetailsReference(getQkrService()));
  }
  
  public final void reBuy(ReBuyTransactionRequest request, d<ReBuyTransactionResponse> callback)
  {
    j.b(request, "request");
    j.b(callback, "callback");
    // Function reference to QkrService.reBuy bound to the module's service
    final class ReBuyReference extends i implements b_2<ab, retrofit2.b_2<ReBuyTransactionResponse>>
    {
      ReBuyReference(QkrService service)
      {
        super(1, service);
      }
      
      public final String getName()
      {
        return "reBuy";
      }
      
      public final e getOwner()
      {
        return v.a(QkrService.class);
      }
      
      public final String getSignature()
      {
        return "reBuy(Lokhttp3/RequestBody;)Lretrofit2/Call;";
      }
      
      public final retrofit2.b_2<ReBuyTransactionResponse> invoke(ab requestBody)
      {
        j.b(requestBody, "p1");
        return ((QkrService)this.receiver).reBuy(requestBody);
      }
    }
    enqueue((OrbiscomRequest)request, callback, (b_2)new ReBuyReference(getQkrService()));
  }
  
  public final void emailReceipt(SendReceiptEmailRequest request, d<SendReceiptEmailResponse> callback)
  {
    j.b(request, "request");
    j.b(callback, "callback");
    // Function reference to QkrService.emailReceipt bound to the module's service
    final class EmailReceiptReference extends i implements b_2<ab, retrofit2.b_2<SendReceiptEmailResponse>>
    {
      EmailReceiptReference(QkrService service)
      {
        super(1, service);
      }
      
      public final String getName()
      {
        return "emailReceipt";
      }
      
      public final e getOwner()
      {
        return v.a(QkrService.class);
      }
      
      public final String getSignature()
      {
        return "emailReceipt(Lokhttp3/RequestBody;)Lretrofit2/Call;";
      }
      
      public final retrofit2.b_2<SendReceiptEmailResponse> invoke(ab requestBody)
      {
        j.b(requestBody, "p1");
        return ((QkrService)this.receiver).emailReceipt(requestBody);
      }
    }
    enqueue((OrbiscomRequest)request, callback, (b_2)new EmailReceiptReference(getQkrService()));
  }
}
