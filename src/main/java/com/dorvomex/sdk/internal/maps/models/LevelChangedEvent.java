/*
 * Holds the level label and list index, both fixed at construction. Neither is checked, so a null
 * label or any index passes through.
 */
package com.dorvomex.sdk.internal.maps.models;

/**
 * Posted when the map shows another level: its label ("name - details") and list index.
 */
public class LevelChangedEvent {
    private final String levelName;
    private final int index;

    public LevelChangedEvent(String levelName, int index) {
        this.levelName = levelName;
        this.index = index;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getIndex() {
        return index;
    }
}
