/*
 * Models a reward scheme parsed from XML. Identity, name and expiry come from attributes; a card
 * design (RewardCard) and message texts (RewardMessages) come from child elements; coupons and
 * events each come from a wrapper element. The user's score and the threshold are raw strings too,
 * so callers work out progress after parsing; for example, UserScore "7" against Threshold "10"
 * leaves 3 to go. There are no setters, and every field may be null.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "RewardScheme", strict = false)
public final class RewardScheme implements Serializable {

    @Element(name = "Card", required = false)
    private RewardCard card;

    /**
     * Holds each <Coupon> found under <Coupons>. The list is null when the wrapper is absent.
     */
    @Path("Coupons")
    @ElementList(entry = "Coupon", inline = true, required = false)
    private List<Coupon> coupons;

    /**
     * The entries are <RewardSchemeEvent> elements inside <Events>, each optionally carrying a
     * Points pair or a Coupon.
     */
    @Path("Events")
    @ElementList(entry = "RewardSchemeEvent", inline = true, required = false)
    private List<RewardSchemeEvent> events;

    @Attribute(name = "ExpiryDate", required = false)
    private String expiryDate;

    @Attribute(name = "IsActive", required = false)
    private String isActive;

    /**
     * Read from <MessageList>, not <RewardMessages>, because the name given here overrides the
     * class's root name when the element is a field.
     */
    @Element(name = "MessageList", required = false)
    private RewardMessages messageList;

    @Attribute(name = "Name", required = false)
    private String name;

    @Attribute(name = "SchemeId", required = false)
    private String schemeId;

    @Attribute(name = "Threshold", required = false)
    private String threshold;

    @Attribute(name = "UserScore", required = false)
    private String userScore;

    public final RewardCard getCard() {
        return this.card;
    }

    public final List<Coupon> getCoupons() {
        return this.coupons;
    }

    public final List<RewardSchemeEvent> getEvents() {
        return this.events;
    }

    public final String getExpiryDate() {
        return this.expiryDate;
    }

    /**
     * Returns the IsActive attribute text, not a boolean, despite the is- prefix. Callers compare
     * the string and must handle null.
     */
    public final String isActive() {
        return this.isActive;
    }

    public final RewardMessages getMessageList() {
        return this.messageList;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSchemeId() {
        return this.schemeId;
    }

    public final String getThreshold() {
        return this.threshold;
    }

    public final String getUserScore() {
        return this.userScore;
    }
}
