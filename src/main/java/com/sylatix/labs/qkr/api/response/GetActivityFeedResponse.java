/*
 * Reads one combined reply into four section status objects and four lists, all taken from nested
 * paths under the MasterCardServicesResponse root. Simple XML fills the private fields while
 * parsing, and the getters only hand them back. Callers check each section's own OrbiscomResponse
 * before trusting that section's list. Any section may be absent, which leaves both its status and
 * its list null.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.CardVerification;
import com.sylatix.labs.qkr.api.data.Cart;
import com.sylatix.labs.qkr.api.data.CheckIn;
import com.sylatix.labs.qkr.api.data.TransactionSummary;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * A bundle: the user's activity answered by four operations at once. Each section carries its own
 * status ({@code <Response ReturnCode="..."><Error .../></Response>}), so one failed part leaves
 * the others readable:
 * <pre>
 * &lt;GetCheckInDetailsResponse&gt;&lt;Response/&gt;&lt;CheckIns&gt;&lt;CheckIn/&gt;...&lt;/CheckIns&gt;&lt;/GetCheckInDetailsResponse&gt;
 * &lt;GetCartsResponse&gt;&lt;Response/&gt;&lt;Carts&gt;&lt;Cart/&gt;...&lt;/Carts&gt;&lt;/GetCartsResponse&gt;
 * &lt;GetTransactionsResponse&gt;&lt;Response/&gt;&lt;Transactions&gt;&lt;TransactionSummary/&gt;...&lt;/Transactions&gt;&lt;/GetTransactionsResponse&gt;
 * &lt;GetCardVerificationsResponse&gt;&lt;Response/&gt;&lt;CardVerifications&gt;&lt;CardVerification/&gt;...&lt;/CardVerifications&gt;&lt;/GetCardVerificationsResponse&gt;
 * </pre>
 */
@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetActivityFeedResponse extends OrbiscomResponse {
    @Element(name = "Response", required = false)
    @Path("GetCheckInDetailsResponse")
    private OrbiscomResponse getCheckInDetailsResponse;

    /**
     * Because the list is inline under the path, CheckIn entries are read directly inside
     * CheckIns. A missing section leaves the field null rather than empty.
     */
    @ElementList(entry = "CheckIn", inline = true, required = false)
    @Path("GetCheckInDetailsResponse/CheckIns")
    private List<CheckIn> checkIns;

    /**
     * Same pattern as the check-in section, scoped to GetCartsResponse.
     */
    @Element(name = "Response", required = false)
    @Path("GetCartsResponse")
    private OrbiscomResponse getCartsResponse;

    @ElementList(entry = "Cart", inline = true, required = false)
    @Path("GetCartsResponse/Carts")
    private List<Cart> carts;

    @Element(name = "Response", required = false)
    @Path("GetTransactionsResponse")
    private OrbiscomResponse getTransactionsResponse;

    @ElementList(entry = "TransactionSummary", inline = true, required = false)
    @Path("GetTransactionsResponse/Transactions")
    private List<TransactionSummary> transactions;

    @Element(name = "Response", required = false)
    @Path("GetCardVerificationsResponse")
    private OrbiscomResponse getCardVerificationsResponse;

    /**
     * Like the other lists, this is null when its section is absent, so null-check it before
     * iterating.
     */
    @ElementList(entry = "CardVerification", inline = true, required = false)
    @Path("GetCardVerificationsResponse/CardVerifications")
    private List<CardVerification> cardVerifications;

    /**
     * Returns null when GetCheckInDetailsResponse or its Response is absent, which is a different
     * case from a status that is present but reports failure.
     */
    public final OrbiscomResponse getGetCheckInDetailsResponse() {
        return this.getCheckInDetailsResponse;
    }

    public final List<CheckIn> getCheckIns() {
        return this.checkIns;
    }

    public final OrbiscomResponse getGetCartsResponse() {
        return this.getCartsResponse;
    }

    public final List<Cart> getCarts() {
        return this.carts;
    }

    public final OrbiscomResponse getGetTransactionsResponse() {
        return this.getTransactionsResponse;
    }

    public final List<TransactionSummary> getTransactions() {
        return this.transactions;
    }

    public final OrbiscomResponse getGetCardVerificationsResponse() {
        return this.getCardVerificationsResponse;
    }

    public final List<CardVerification> getCardVerifications() {
        return this.cardVerifications;
    }
}
