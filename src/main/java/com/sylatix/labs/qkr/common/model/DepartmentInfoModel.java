/*
 * Describes a department by id, name and description, together with its list of menus and a flag
 * for whether marketplace is enabled. All fields are mutable and unchecked.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;

public final class DepartmentInfoModel extends SerializableModel {
    private String name;
    private String description;
    private String departmentId;
    /**
     * Null until set; the getter hands back the stored list itself, not a copy.
     */
    private List<MenuInfoModel> menuInfoList;
    /**
     * Defaults to false and is read through getMarketPlaceEnabled rather than an is-prefixed
     * getter.
     */
    private boolean marketPlaceEnabled;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getDepartmentId() {
        return this.departmentId;
    }

    public final void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public final List<MenuInfoModel> getMenuInfoList() {
        return this.menuInfoList;
    }

    public final void setMenuInfoList(List<MenuInfoModel> menuInfoList) {
        this.menuInfoList = menuInfoList;
    }

    public final boolean getMarketPlaceEnabled() {
        return this.marketPlaceEnabled;
    }

    public final void setMarketPlaceEnabled(boolean marketPlaceEnabled) {
        this.marketPlaceEnabled = marketPlaceEnabled;
    }
}
