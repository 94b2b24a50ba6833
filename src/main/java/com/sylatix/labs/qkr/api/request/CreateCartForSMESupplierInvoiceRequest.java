/*
 * Builds the XML body of a create-cart request for a supplier invoice. addRequestXml writes one
 * CreateCartForSMESupplierInvoice element that carries the cart access token as an attribute. When
 * an invoice map was given, it also writes a nested list of key/value invoice elements. The
 * constructor only stores the token and the map, and the companion holds no state beyond giving
 * private access to the tag name.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.xmlpull.v1.XmlSerializer;

public final class CreateCartForSMESupplierInvoiceRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "CreateCartForSMESupplierInvoice";
    public static final Companion Companion = new Companion(null);

    private final String cartAccessToken;
    private final Map<String, String> invoiceElements;

    public CreateCartForSMESupplierInvoiceRequest(RequestInfo requestInfo, String cartAccessToken, Map<String, String> invoiceElements) {
        super(requestInfo, false);
        // These non-null checks run after the superclass constructor, so requestInfo reaches the
        // base class before it is checked. The invoice map is not checked, because null means the
        // invoice section is left out.
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.invoiceElements = invoiceElements;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        // The serializer takes attributes only between startTag and the first child content, so
        // the token is written before any nested tag.
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        if (invoiceElements != null) {
            xmlSerializer.startTag("", "SMESupplierInvoice");
            xmlSerializer.startTag("", "InvoiceElements");
            // Entries are written in the map's own iteration order. For {"Amount"="12.50", "Ref"="
            // "}, only one InvoiceElement is written, with Key="Amount" and Value="12.50". If
            // every value is null or blank, the empty InvoiceElements wrapper is still emitted.
            for (String key : invoiceElements.keySet()) {
                String value = invoiceElements.get(key);
                // Skip null or blank values
                if (value != null && !StringsKt.isBlank(value)) {
                    xmlSerializer.startTag("", "InvoiceElement");
                    xmlSerializer.attribute("", "Key", key);
                    xmlSerializer.attribute("", "Value", value);
                    xmlSerializer.endTag("", "InvoiceElement");
                }
            }
            xmlSerializer.endTag("", "InvoiceElements");
            xmlSerializer.endTag("", "SMESupplierInvoice");
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private final String getREQUEST_TAG() {
            return REQUEST_TAG;
        }
    }
}
