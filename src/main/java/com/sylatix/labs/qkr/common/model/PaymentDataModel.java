package com.sylatix.labs.qkr.common.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.Metadata;

@Metadata(d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\f\n\u0002\u0018\u0002\n\u0002\u0010\u0006\n\u0002\b\u0006\n\u0002\u0010\b\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0002R\u001c\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0086\u000e¢\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001c\u0010\t\u001a\u0004\u0018\u00010\nX\u0086\u000e¢\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001a\u0010\u000f\u001a\u00020\u0010X\u0086\u000e¢\u0006\u000e\n\0\u001a\u0004\b\u000f\u0010\u0011\"\u0004\b\u0012\u0010\u0013R\u001a\u0010\u0014\u001a\u00020\u0010X\u0086\u000e¢\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\u0011\"\u0004\b\u0015\u0010\u0013R\u001c\u0010\u0016\u001a\u0004\u0018\u00010\nX\u0086\u000e¢\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\f\"\u0004\b\u0018\u0010\u000eR\u001c\u0010\u0019\u001a\u0004\u0018\u00010\nX\u0086\u000e¢\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\f\"\u0004\b\u001b\u0010\u000eR\u001d\u0010\u001c\u001a\u000e\u0012\u0004\u0012\u00020\n\u0012\u0004\u0012\u00020\u001e0\u001d8F¢\u0006\u0006\u001a\u0004\b\u001f\u0010 R\u001c\u0010!\u001a\u0004\u0018\u00010\nX\u0086\u000e¢\u0006\u000e\n\0\u001a\u0004\b\"\u0010\f\"\u0004\b#\u0010\u000eR\u001a\u0010$\u001a\u00020%X\u0086\u000e¢\u0006\u000e\n\0\u001a\u0004\b&\u0010'\"\u0004\b(\u0010)¨\u0006*", d2 = {"Lcom/sylatix/labs/qkr/common/model/PaymentDataModel;", "Lcom/sylatix/labs/qkr/common/model/SerializableModel;", "()V", "cartModel", "Lcom/sylatix/labs/qkr/common/model/CartModel;", "getCartModel", "()Lcom/sylatix/labs/qkr/common/model/CartModel;", "setCartModel", "(Lcom/sylatix/labs/qkr/common/model/CartModel;)V", "currentUser", "", "getCurrentUser", "()Ljava/lang/String;", "setCurrentUser", "(Ljava/lang/String;)V", "isCharity", "", "()Z", "setCharity", "(Z)V",
        "isNoTip", "setNoTip", "phoneNumber", "getPhoneNumber", "setPhoneNumber", "taxDonationNumber", "getTaxDonationNumber", "setTaxDonationNumber", "taxList", "Ljava/util/HashMap;", "", "getTaxList", "()Ljava/util/HashMap;", "tipAmount", "getTipAmount", "setTipAmount", "tipPercentage", "", "getTipPercentage", "()I", "setTipPercentage", "(I)V", "common_prodRelease"})
public final class PaymentDataModel extends SerializableModel {
    private CartModel cartModel;
    private String currentUser;
    private boolean isCharity;
    private boolean isNoTip;
    private String phoneNumber;
    private String taxDonationNumber;
    private String tipAmount;
    private int tipPercentage;

    public final CartModel getCartModel() {
        return this.cartModel;
    }

    public final void setCartModel(CartModel cartModel) {
        this.cartModel = cartModel;
    }

    public final String getCurrentUser() {
        return this.currentUser;
    }

    public final void setCurrentUser(String currentUser) {
        this.currentUser = currentUser;
    }

    public final String getTipAmount() {
        return this.tipAmount;
    }

    public final void setTipAmount(String tipAmount) {
        this.tipAmount = tipAmount;
    }

    public final int getTipPercentage() {
        return this.tipPercentage;
    }

    public final void setTipPercentage(int tipPercentage) {
        this.tipPercentage = tipPercentage;
    }

    public final boolean isNoTip() {
        return this.isNoTip;
    }

    public final void setNoTip(boolean isNoTip) {
        this.isNoTip = isNoTip;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final String getTaxDonationNumber() {
        return this.taxDonationNumber;
    }

    public final void setTaxDonationNumber(String taxDonationNumber) {
        this.taxDonationNumber = taxDonationNumber;
    }

    public final boolean isCharity() {
        return this.isCharity;
    }

    public final void setCharity(boolean isCharity) {
        this.isCharity = isCharity;
    }

    public final HashMap<String, Double> getTaxList() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (this.cartModel != null) {
            CartModel cartModel = this.cartModel;
            if (cartModel == null) {
                Intrinsics.throwNpe();
            }

            if (cartModel.isTaxCalculationsEnabled()) {
                CartModel cartModel2 = this.cartModel;
                if (cartModel2 == null) {
                    Intrinsics.throwNpe();
                }

                if (cartModel2.getCartItems() != null) {
                    CartModel cartModel3 = this.cartModel;
                    if (cartModel3 == null) {
                        Intrinsics.throwNpe();
                    }

                    if (cartModel3.getTotalAmountsAtCheckout()) {
                        CartModel cartModel4 = this.cartModel;
                        LinkedHashMap linkedHashMap2 = cartModel4 != null ? cartModel4.getTaxList() : null;
                        if (linkedHashMap2 != null) {
                            linkedHashMap = linkedHashMap2;
                        }
                    } else {
                        CartModel cartModel5 = this.cartModel;
                        if (cartModel5 == null) {
                            Intrinsics.throwNpe();
                        }

                        List cartItems = cartModel5.getCartItems();
                        if (cartItems == null) {
                            Intrinsics.throwNpe();
                        }

                        Iterator iterator = cartItems.iterator();

                        while(true) {
                            while(true) {
                                while(iterator.hasNext()) {
                                    CartItemModel cartItem = (CartItemModel)iterator.next();
                                    CartModel cartModel6 = this.cartModel;
                                    if (cartModel6 == null) {
                                        Intrinsics.throwNpe();
                                    }

                                    if (!cartModel6.isPosCart() || cartItem.isClaimedByUser(this.currentUser)) {
                                        if (cartItem.getTaxes() != null) {
                                            List taxes = cartItem.getTaxes();
                                            if (taxes == null) {
                                                Intrinsics.throwNpe();
                                            }

                                            Iterator iterator2 = taxes.iterator();

                                            while(iterator2.hasNext()) {
                                                TaxModel tax = (TaxModel)iterator2.next();
                                                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                                                Object[] arr = new Object[]{tax.getName(), tax.getFormattedPercent()};
                                                String format2 = String.format("%s %s", Arrays.copyOf(arr, arr.length));
                                                Intrinsics.checkExpressionValueIsNotNull(format2, "java.lang.String.format(format, *args)");
                                                if (linkedHashMap.get(format2) == null) {
                                                    Map map = (Map)linkedHashMap;
                                                    Double taxAmount = Double.valueOf(tax.getAmount());
                                                    Intrinsics.checkExpressionValueIsNotNull(taxAmount, "java.lang.Double.valueOf(tax.amount)");
                                                    map.put(format2, taxAmount);
                                                } else {
                                                    Double existing = (Double)linkedHashMap.get(format2);
                                                    if (existing != null) {
                                                        double amount = existing.doubleValue();
                                                        amount += Double.parseDouble(tax.getAmount());
                                                        Double previous = (Double)linkedHashMap.put(format2, amount);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                return (HashMap)linkedHashMap;
                            }
                        }
                    }
                }
            }
        }

        return (HashMap)linkedHashMap;
    }
}
