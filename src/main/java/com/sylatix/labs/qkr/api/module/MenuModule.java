/*
 * Gives callers one method per menu endpoint, each taking a typed request and, for the
 * asynchronous forms, a Retrofit Callback. Every method builds a fresh function object bound to
 * the current getQkrService() and passes it with the request to BaseModule's enqueue or execute.
 * This keeps the request-to-call plumbing in BaseModule and in the function classes of this
 * package. Only getMenu has a synchronous overload returning a Response; the rest report solely
 * through their callback.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.request.AddProductToMenuFavoritesRequest;
import com.sylatix.labs.qkr.api.request.DeleteProductFromUserMenuFavoritesRequest;
import com.sylatix.labs.qkr.api.request.GetMenuRequest;
import com.sylatix.labs.qkr.api.request.GetOrderAheadTimeSlotsRequest;
import com.sylatix.labs.qkr.api.request.GetProductRequest;
import com.sylatix.labs.qkr.api.request.GetUserMenuFavoritesRequest;
import com.sylatix.labs.qkr.api.request.SetUserOrderAheadTimeSlotForOutletRequest;
import com.sylatix.labs.qkr.api.response.AddProductToMenuFavoritesResponse;
import com.sylatix.labs.qkr.api.response.DeleteProductFromUserMenuFavoritesResponse;
import com.sylatix.labs.qkr.api.response.GetMenuResponse;
import com.sylatix.labs.qkr.api.response.GetOrderAheadTimeSlotsResponse;
import com.sylatix.labs.qkr.api.response.GetProductResponse;
import com.sylatix.labs.qkr.api.response.GetUserMenuFavoritesResponse;
import com.sylatix.labs.qkr.api.response.SetUserOrderAheadTimeSlotForOutletResponse;

import retrofit2.Callback;
import retrofit2.Response;

public final class MenuModule extends BaseModule {

  /**
   * Both collaborators go straight to BaseModule; this class keeps no fields of its own.
   */
  public MenuModule(QkrService qkrService, ICallExecutor callExecutor) {
    super(qkrService, callExecutor);
  }

  /**
   * Get Menu
   */
  public final void getMenu(final GetMenuRequest request, Callback<GetMenuResponse> callback) {
    // The function object is created per call, so it binds whatever service getQkrService returns
    // at that moment.
    enqueue(request, callback, new GetMenuEnqueueFunction(getQkrService()));
  }

  /**
   * Get Menu synchronously
   */
  public final Response<GetMenuResponse> getMenu(final GetMenuRequest request) {
    // Uses a different function class from the callback overload and returns the Response to the
    // caller instead of delivering it to a callback.
    return execute(request, new GetMenuExecuteFunction(getQkrService()));
  }

  /**
   * Get Menu Product
   */
  public final void getProduct(final GetProductRequest request, Callback<GetProductResponse> callback) {
    enqueue(request, callback, new GetProductFunction(getQkrService()));
  }

  /**
   * Add Favorite Product
   */
  public final void addProductToMenuFavorites(final AddProductToMenuFavoritesRequest request, Callback<AddProductToMenuFavoritesResponse> callback) {
    // Adding and deleting favorites use separate service methods and response types; neither
    // changes any state in this class.
    enqueue(request, callback, new AddProductToMenuFavoritesFunction(getQkrService()));
  }

  /**
   * Delete Favorite Product
   */
  public final void deleteProductFromUserMenuFavorites(final DeleteProductFromUserMenuFavoritesRequest request, Callback<DeleteProductFromUserMenuFavoritesResponse> callback) {
    enqueue(request, callback, new DeleteProductFromUserMenuFavoritesFunction(getQkrService()));
  }

  /**
   * Get User Favorites
   */
  public final void getUserMenuFavorites(final GetUserMenuFavoritesRequest request, Callback<GetUserMenuFavoritesResponse> callback) {
    enqueue(request, callback, new GetUserMenuFavoritesFunction(getQkrService()));
  }

  /**
   * Get Order Ahead Time Slots
   */
  public final void getOrderAheadTimeSlots(final GetOrderAheadTimeSlotsRequest request, Callback<GetOrderAheadTimeSlotsResponse> callback) {
    enqueue(request, callback, new GetOrderAheadTimeSlotsFunction(getQkrService()));
  }

  /**
   * Set User Order Ahead Time Slot for an Outlet
   */
  public final void setUserOrderAheadTimeSlotForOutlet(final SetUserOrderAheadTimeSlotForOutletRequest request, Callback<SetUserOrderAheadTimeSlotForOutletResponse> callback) {
    // As with the other callback methods, the result or failure reaches the caller only through
    // callback; this method itself returns nothing.
    enqueue(request, callback, new SetUserOrderAheadTimeSlotForOutletFunction(getQkrService()));
  }
}
