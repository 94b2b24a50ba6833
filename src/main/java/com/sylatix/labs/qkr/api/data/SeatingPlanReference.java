/*
 * Parsed from <SeatingPlanReference> elements, each holding an outlet, a product group with its
 * version, and a confirmation text. Using the plan in the class comment, seat North / N1 / A / 2
 * falls in the range "1-3" and so resolves to "R1", which selects the reference whose Id is "R1".
 * Every attribute is optional, with no setters.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Where the orders for a group of seats of a seating plan go: the outlet that serves them, the
 * menu (product group and its version) offered there, and the text shown to confirm the seat
 * ("[SEAT]" in it stands for the seat chosen).
 *
 * <p>The seating plan itself (SeatingPlanJson / SeatingPlan) is JSON:
 * <pre>
 * {"levels": ["Stand", "Block", "Row", "Seat"],
 *  "plan": {"North": {"N1": {"A": {"1-3": "R1", "4,6": "R2"}}}}}
 * </pre>
 * "levels" names each level of the plan, top down; "plan" nests one object per level, keyed by
 * the values of that level, down to the last level, whose keys are seats or seat ranges
 * ("1-3" is 1, 2 and 3) and whose values are the Id of the SeatingPlanReference serving them.
 * A user's seat (UserOutletSeat) names one value per level, each SeatComponent's Level being the
 * level's name.
 */
@Root(name = "SeatingPlanReference", strict = false)
public final class SeatingPlanReference implements Serializable {

    /**
     * The string that the plan's bottom-level values refer to, such as "R1".
     */
    @Attribute(name = "Id", required = false)
    private String id;

    @Attribute(name = "OutletId", required = false)
    private String outletId;

    @Attribute(name = "ProdGroupId", required = false)
    private String prodGroupId;

    @Attribute(name = "ProdGroupVersion", required = false)
    private String prodGroupVersion;

    /**
     * Holds the "[SEAT]" placeholder as raw text. This class performs no substitution.
     */
    @Attribute(name = "SeatConfirmationMessage", required = false)
    private String seatConfirmationMessage;

    public final String getId() {
        return this.id;
    }

    public final String getOutletId() {
        return this.outletId;
    }

    public final String getProdGroupId() {
        return this.prodGroupId;
    }

    public final String getProdGroupVersion() {
        return this.prodGroupVersion;
    }

    public final String getSeatConfirmationMessage() {
        return this.seatConfirmationMessage;
    }
}
