/*
 * Holds one seat-section choice: a label, its index, the list of selectable values and the chosen
 * position, which both constructors start at 0. A section built with the four-argument constructor
 * also carries a map from value to scan id, read through getSelectedScanId. The three-argument
 * form gets an empty map and hasScanIds false.
 */
package com.sylatix.labs.qkr.common.service.repository;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SeatSectionSelection {
    private int labelIdx;
    private String label;
    private List<String> values;
    private boolean hasScanIds;
    private Map<String, String> scanIdMap;
    /**
     * This is an index into values. It is not range-checked when set, so an out-of-range position
     * only fails on the next getSelectedValue.
     */
    private int selectedPosition;

    public final int getLabelIdx() { return labelIdx; }

    private void setLabelIdx(int value) { labelIdx = value; }

    public final String getLabel() { return label; }

    private void setLabel(String value) { label = value; }

    public final List<String> getValues() { return values; }

    private void setValues(List<String> value) { values = value; }

    public final int getSelectedPosition() { return selectedPosition; }

    public final void setSelectedPosition(int value) { selectedPosition = value; }

    public final boolean hasScanIds() { return hasScanIds; }

    /**
     * Resolves the value at selectedPosition, then maps it to its scan id. It throws
     * RuntimeException if the section has no scan ids or the map lacks that value; for example,
     * values ["A","B"] with position 1 and map {A=1} fails.
     */
    public final String getSelectedScanId() throws Throwable {
        if (!hasScanIds) {
            throw (Throwable) new RuntimeException("Section doesn't have scan ids");
        }

        String selectedValue = getSelectedValue();
        Map<String, String> map1 = scanIdMap;
        if (map1 == null) {
            Intrinsics.throwNpe();
        }
        if (!map1.containsKey(selectedValue)) {
            throw (Throwable) new RuntimeException("Section doesn't contain value at selected position");
        }

        Map<String, String> map2 = scanIdMap;
        if (map2 == null) {
            Intrinsics.throwNpe();
        }
        return map2.get(selectedValue);
    }

    public final String getSelectedValue() {
        List<String> list = values;
        if (list == null) {
            Intrinsics.throwNpe();
        }
        return list.get(selectedPosition);
    }

    public SeatSectionSelection(int labelIdx, String label, List<String> values) {
        Intrinsics.checkParameterIsNotNull(label, "label");
        Intrinsics.checkParameterIsNotNull(values, "values");
        this.hasScanIds = false;
        this.scanIdMap = MapsKt.emptyMap();
        this.labelIdx = labelIdx;
        this.label = label;
        this.values = values;

        selectedPosition = 0;
    }

    public SeatSectionSelection(int labelIdx, String label, List<String> values, Map<String, String> scanIdMap) {
        Intrinsics.checkParameterIsNotNull(label, "label");
        Intrinsics.checkParameterIsNotNull(values, "values");
        Intrinsics.checkParameterIsNotNull(scanIdMap, "scanIdMap");
        this.labelIdx = labelIdx;
        this.label = label;
        this.values = values;

        // Set to true even when the given map is empty, so getSelectedScanId then fails on the
        // missing value rather than on the no-scan-ids check.
        hasScanIds = true;
        this.scanIdMap = scanIdMap;

        selectedPosition = 0;
    }
}
