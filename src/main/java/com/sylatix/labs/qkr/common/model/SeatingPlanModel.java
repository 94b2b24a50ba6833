/*
 * A seating plan as an Integer-keyed map of SeatingPlanSectionModel. The field is typed
 * LinkedHashMap, so iteration follows the order keys were inserted, not their numeric order.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.LinkedHashMap;

public final class SeatingPlanModel extends SerializableModel {
    private LinkedHashMap<Integer, SeatingPlanSectionModel> seatingPlanSectionMap;

    public final LinkedHashMap<Integer, SeatingPlanSectionModel> getSeatingPlanSectionMap() {
        return this.seatingPlanSectionMap;
    }

    public final void setSeatingPlanSectionMap(LinkedHashMap<Integer, SeatingPlanSectionModel> seatingPlanSectionMap) {
        this.seatingPlanSectionMap = seatingPlanSectionMap;
    }
}
