package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.data.Favorite;
import com.sylatix.labs.qkr.api.data.SelectedOption;
import com.sylatix.labs.qkr.api.data.SelectedOptionSet;
import com.sylatix.labs.qkr.api.data.Variant;
import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Metadata;

import org.xmlpull.v1.XmlSerializer;

@Metadata(d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u001f\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007\u00a2\u0006\u0002\u0010\bJ\u0010\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fH\u0017R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\r", d2 = {"Lcom/sylatix/labs/qkr/api/request/AddProductToMenuFavoritesRequest;", "Lcom/sylatix/labs/qkr/api/request/OrbiscomRequest;", "requestInfo", "Lcom/sylatix/labs/qkr/api/request/dependencies/RequestInfo;", "cartAccessToken", "", "favorite", "Lcom/sylatix/labs/qkr/api/data/Favorite;", "(Lcom/sylatix/labs/qkr/api/request/dependencies/RequestInfo;Ljava/lang/String;Lcom/sylatix/labs/qkr/api/data/Favorite;)V", "addRequestXml", "", "xmlSerializer", "Lorg/xmlpull/v1/XmlSerializer;", "api_prodRelease"})
public final class AddProductToMenuFavoritesRequest extends OrbiscomRequest {
    private final String cartAccessToken;
    private final Favorite favorite;



    public AddProductToMenuFavoritesRequest(RequestInfo requestInfo, String cartAccessToken, Favorite favorite) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.favorite = favorite;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", "AddProductToMenuFavorites");
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        if (favorite != null) {
            xmlSerializer.startTag("", "Favorite");
            if (favorite.getPurchaseNote() != null) {
                xmlSerializer.attribute("", "PurchaseNote", favorite.getPurchaseNote());
            }
            if (favorite.getProductGroupId() != null) {
                xmlSerializer.attribute("", "ProductGroupId", favorite.getProductGroupId());
            }
            if (favorite.getProductId() != null) {
                xmlSerializer.attribute("", "ProductId", favorite.getProductId());
            }
            if (favorite.getOutletId() != null) {
                xmlSerializer.attribute("", "OutletId", favorite.getOutletId());
            }

            Variant variant = favorite.getVariant();
            if (variant != null) {
                if (variant.getId() != null) {
                    xmlSerializer.startTag("", "Variant");
                    Variant tmp = favorite.getVariant();
                    if (tmp == null) {
                        Intrinsics.throwNpe();
                    }

                    xmlSerializer.attribute("", "Id", tmp.getId());
                    xmlSerializer.endTag("", "Variant");
                }
            }

            xmlSerializer.startTag("", "SelectedOptionSets");
            if (favorite.getSelectedOptionSetList() != null) {
                List<SelectedOptionSet> selectedOptionSetList = favorite.getSelectedOptionSetList();
                if (selectedOptionSetList == null) {
                    Intrinsics.throwNpe();
                }

                Iterator optionSetIterator = selectedOptionSetList.iterator();

                optionSets:
                while (true) {
                    while (true) {
                        SelectedOptionSet selectedOptionSet;
                        // skip option sets without an option list
                        do {
                            if (!optionSetIterator.hasNext()) {
                                break optionSets;
                            }

                            selectedOptionSet = (SelectedOptionSet) optionSetIterator.next();
                        } while (selectedOptionSet.getSelectedOptionList() == null);

                        List selectedOptionList = selectedOptionSet.getSelectedOptionList();
                        if (selectedOptionList == null) {
                            Intrinsics.throwNpe();
                        }

                        if (!selectedOptionList.isEmpty()) {
                            xmlSerializer.startTag("", "SelectedOptionSet");
                            xmlSerializer.attribute("", "Id", selectedOptionSet.getId());
                            List selectedOptions = selectedOptionSet.getSelectedOptionList();
                            if (selectedOptions == null) {
                                Intrinsics.throwNpe();
                            }

                            Iterator optionIterator = selectedOptions.iterator();

                            while (optionIterator.hasNext()) {
                                SelectedOption selectedOption = (SelectedOption) optionIterator.next();
                                xmlSerializer.startTag("", "SelectedOption");
                                xmlSerializer.attribute("", "Id", selectedOption.getId());
                                CharSequence paymentAdjust = (CharSequence) selectedOption.getPaymentAdjust();
                                boolean isBlank;
                                if (paymentAdjust != null && !StringsKt.isBlank(paymentAdjust)) {
                                    isBlank = false;
                                } else {
                                    isBlank = true;
                                }

                                if (!isBlank) {
                                    xmlSerializer.attribute("", "CustomPaymentAdjust", selectedOption.getPaymentAdjust());
                                }

                                xmlSerializer.endTag("", "SelectedOption");
                            }

                            xmlSerializer.endTag("", "SelectedOptionSet");
                        }
                    }
                }
            }

            xmlSerializer.endTag("", "SelectedOptionSets");
            xmlSerializer.endTag("", "Favorite");
        }

        xmlSerializer.endTag("", "AddProductToMenuFavorites");
    }
}
