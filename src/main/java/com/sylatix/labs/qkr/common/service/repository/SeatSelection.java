/*
 * Parses a seating plan from JSON into a tree under root and keeps one section per level. The
 * constructor walks down from the root and picks a start position at each level; rebuildSections
 * turns a list of positions into the sections. Every change of pick goes through
 * setSeatSectionSelection, which rebuilds from the changed level down. The read methods walk the
 * tree again along the selected positions on every call, so the sections must always match the
 * tree.
 */
package com.sylatix.labs.qkr.common.service.repository;

import com.sylatix.labs.qkr.api.data.SeatComponent;
import com.sylatix.labs.qkr.api.data.SeatingPlanLeaf;
import com.sylatix.labs.qkr.api.data.SeatingPlanNode;
import com.sylatix.labs.qkr.api.data.SeatingPlanObject;
import com.sylatix.labs.qkr.api.data.SeatingPlanReference;
import com.sylatix.labs.qkr.api.data.UserOutletSeat;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The seat being chosen on a seating plan (format: see SeatingPlanReference): one section per
 * level of the plan, keyed by the level's index, each offering the entries under the entries
 * picked above it. It starts at the user's saved seat where the plan still has it, else at the
 * first entry of each level. The seat picked decides, through its reference, the outlet and menu
 * the order goes to.
 */
public final class SeatSelection {
    private final List<String> levelTitles;
    private final SeatingPlanNode root;
    private final List<SeatingPlanReference> references;
    /**
     * Keys run from 0 to the number of levels minus 1. Rebuilding replaces the values under the
     * same keys, so the map handed out by the getter stays the same object, shows later picks and
     * keeps its top-down order.
     */
    private final LinkedHashMap<Integer, SeatSectionSelection> seatSectionSelectionMap = new LinkedHashMap<>();

    public SeatSelection(String seatingPlanJson, List<SeatingPlanReference> references, UserOutletSeat userOutletSeat) throws Exception {
        JSONObject json = new JSONObject(seatingPlanJson);
        // The JSON needs a "levels" array of strings and a "plan" object; org.json throws a
        // JSONException when either is missing or has another type.
        JSONArray levels = json.getJSONArray("levels");
        List<String> titles = new ArrayList<>(levels.length());
        for (int i = 0; i < levels.length(); i++) {
            titles.add(levels.getString(i));
        }
        // Every later walk assumes at least one section, so a plan with no levels is refused here.
        if (titles.isEmpty()) {
            throw new IllegalArgumentException("A seating plan needs at least one level");
        }
        this.levelTitles = titles;
        this.root = new SeatingPlanNode(0, titles, json.getJSONObject("plan"));
        // A null list becomes an empty one, so getSelectedReference can loop without a check.
        this.references = references != null ? references : new ArrayList<SeatingPlanReference>();

        List<Integer> startPositions = new ArrayList<>();
        SeatingPlanObject node = this.root;
        for (int level = 0; level < titles.size(); level++) {
            List<? extends SeatingPlanObject> children = childrenOf(node);
            // Fires at an entry without children, and for a plan shallower than its levels.
            if (children.isEmpty()) {
                throw new IllegalArgumentException("The seating plan has nothing under " + node.getLabel());
            }
            // positionOf gives -1 when the level has no saved value or the plan no longer has it,
            // and max turns that into the first entry. For example, a saved Row=B under rows A, B,
            // C starts at 1. A missing row starts at 0, and the levels below are then searched
            // among that row's entries.
            int position = Math.max(0, positionOf(children, savedValue(userOutletSeat, titles.get(level))));
            startPositions.add(position);
            node = children.get(position);
        }
        rebuildSections(startPositions);
    }

    public final LinkedHashMap<Integer, SeatSectionSelection> getSeatSectionSelectionMap() {
        return this.seatSectionSelectionMap;
    }

    /**
     * Picks the entry at position in the section of level key; every level below starts again at
     * its first entry, with the entries under the new pick.
     */
    public final void setSeatSectionSelection(int key, int position) {
        // Positions above key come from the current sections, the new position follows, and
        // rebuildSections sets every lower level to 0. For example, picks [0, 1, 4] with key 1 and
        // position 2 give [0, 2], then sections at [0, 2, 0]. key must be a level index; a
        // position outside the entries throws IndexOutOfBoundsException.
        List<Integer> positions = new ArrayList<>();
        for (int level = 0; level < key; level++) {
            positions.add(this.seatSectionSelectionMap.get(level).getSelectedPosition());
        }
        positions.add(position);
        rebuildSections(positions);
    }

    /** Level name to the value picked in it, top down, e.g. {Stand=North, Row=A, Seat=3}. */
    public final LinkedHashMap<String, String> getSeatSelectionMapWithNoLabelInValues() {
        LinkedHashMap<String, String> seat = new LinkedHashMap<>();
        SeatingPlanObject node = this.root;
        for (int level = 0; level < this.levelTitles.size(); level++) {
            node = childrenOf(node).get(this.seatSectionSelectionMap.get(level).getSelectedPosition());
            // Stores the value, not the label, of each picked entry under the level's title.
            seat.put(this.levelTitles.get(level), node.getValue());
        }
        return seat;
    }

    public final String getSelectedOutletId() {
        SeatingPlanReference reference = getSelectedReference();
        return reference != null ? reference.getOutletId() : null;
    }

    public final String getSelectedProdGroupId() {
        SeatingPlanReference reference = getSelectedReference();
        return reference != null ? reference.getProdGroupId() : null;
    }

    public final String getSelectedProdGroupVersion() {
        SeatingPlanReference reference = getSelectedReference();
        return reference != null ? reference.getProdGroupVersion() : null;
    }

    public final String getSeatConfirmationMessage() {
        SeatingPlanReference reference = getSelectedReference();
        return reference != null ? reference.getSeatConfirmationMessage() : null;
    }

    /** The reference named by the seat picked; a plan with one reference only uses it for every seat. */
    private SeatingPlanReference getSelectedReference() {
        SeatingPlanObject node = this.root;
        for (int level = 0; level < this.levelTitles.size(); level++) {
            node = childrenOf(node).get(this.seatSectionSelectionMap.get(level).getSelectedPosition());
        }
        // The bottom entry's prefix names the reference. When that entry is not a SeatingPlanLeaf
        // there is no id, and only the single-reference rule below can still give a reference.
        String referenceId = node instanceof SeatingPlanLeaf ? ((SeatingPlanLeaf) node).getPrefix() : null;
        for (SeatingPlanReference reference : this.references) {
            if (referenceId != null && referenceId.equals(reference.getId())) {
                return reference;
            }
        }
        // With no matching id, a sole reference is used. With no references or several, the four
        // getters above return null.
        return this.references.size() == 1 ? this.references.get(0) : null;
    }

    /** Every section again, at the given positions (0 past the end of the list). */
    private void rebuildSections(List<Integer> positions) {
        SeatingPlanObject node = this.root;
        for (int level = 0; level < this.levelTitles.size(); level++) {
            List<? extends SeatingPlanObject> children = childrenOf(node);
            int position = level < positions.size() ? positions.get(level) : 0;
            if (position < 0 || position >= children.size()) {
                throw new IndexOutOfBoundsException("No entry " + position + " at " + this.levelTitles.get(level));
            }
            List<String> labels = new ArrayList<>(children.size());
            for (SeatingPlanObject child : children) {
                labels.add(child.getLabel());
            }
            // A section gets its level index, the level's title and the labels of every entry
            // under the pick above it, in plan order.
            SeatSectionSelection section = new SeatSectionSelection(level, this.levelTitles.get(level), labels);
            section.setSelectedPosition(position);
            this.seatSectionSelectionMap.put(level, section);
            node = children.get(position);
        }
    }

    /**
     * Leaves and nodes with null children both give a new empty list, so callers can check the
     * size without a null check.
     */
    private static List<? extends SeatingPlanObject> childrenOf(SeatingPlanObject node) {
        if (node instanceof SeatingPlanNode && ((SeatingPlanNode) node).children != null) {
            return ((SeatingPlanNode) node).children;
        }
        return new ArrayList<SeatingPlanObject>();
    }

    private static int positionOf(List<? extends SeatingPlanObject> entries, String value) {
        if (value != null) {
            for (int i = 0; i < entries.size(); i++) {
                // Values are compared exactly, so case matters here, while savedValue matches
                // level titles ignoring case. The first equal value wins.
                if (value.equals(entries.get(i).getValue())) {
                    return i;
                }
            }
        }
        return -1;
    }

    private static String savedValue(UserOutletSeat seat, String levelTitle) {
        if (seat != null && seat.getSeatComponentList() != null) {
            for (SeatComponent component : seat.getSeatComponentList()) {
                if (levelTitle.equalsIgnoreCase(component.getLevel())) {
                    return component.getValue();
                }
            }
        }
        return null;
    }
}
