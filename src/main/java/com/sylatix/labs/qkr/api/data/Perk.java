/*
 * Reads a <Perk> element through Simple XML: the text attributes become String fields, the nested
 * FreeMenuItemPerk and MgmPerk children become objects, and the Link entries are collected from
 * inside a <Links> wrapper. The root is not strict, so extra attributes or children in the XML are
 * skipped instead of failing the parse. Every member is optional, so any getter may return null.
 * There are no setters, so values arrive only through deserialisation.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "Perk", strict = false)
public final class Perk implements Serializable {

    /**
     * The dates and RemainingDays are kept as the raw attribute text. No date or number parsing
     * happens here, so callers convert them and must handle null.
     */
    @Attribute(name = "EndDate", required = false)
    private String endDate;

    @Element(name = "FreeMenuItemPerk", required = false)
    private FreeMenuItemPerk freeMenuItemPerk;

    @Attribute(name = "GreetingMessage", required = false)
    private String greetingMessage;

    @Attribute(name = "Id", required = false)
    private String id;

    @Attribute(name = "ImageUrl", required = false)
    private String imageUrl;

    /**
     * The Link entries sit inside a <Links> element. When that wrapper is absent the list stays
     * null rather than empty, so check it before iterating.
     */
    @Path("Links")
    @ElementList(entry = "Link", inline = true, required = false)
    private List<Link> links;

    @Attribute(name = "LongDescription", required = false)
    private String longDescription;

    @Attribute(name = "MerchantLocId", required = false)
    private String merchantLocId;

    /**
     * This child is read independently of FreeMenuItemPerk, so after parsing either, both or
     * neither may be set.
     */
    @Element(name = "MgmPerk", required = false)
    private MgMPerk mgmPerk;

    @Attribute(name = "Name", required = false)
    private String name;

    @Attribute(name = "RemainingDays", required = false)
    private String remainingDays;

    @Attribute(name = "ShortDescription", required = false)
    private String shortDescription;

    @Attribute(name = "StartDate", required = false)
    private String startDate;

    @Attribute(name = "Type", required = false)
    private String type;

    public final String getEndDate() {
        return this.endDate;
    }

    public final FreeMenuItemPerk getFreeMenuItemPerk() {
        return this.freeMenuItemPerk;
    }

    public final String getGreetingMessage() {
        return this.greetingMessage;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final List<Link> getLinks() {
        return this.links;
    }

    public final String getLongDescription() {
        return this.longDescription;
    }

    public final String getMerchantLocId() {
        return this.merchantLocId;
    }

    public final MgMPerk getMgmPerk() {
        return this.mgmPerk;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRemainingDays() {
        return this.remainingDays;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getType() {
        return this.type;
    }
}
