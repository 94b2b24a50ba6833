/*
 * Maps a DepartmentInfo element: id, name, description and a marketplace flag as attributes, and
 * the MenuInfo entries found under a MenuInfos wrapper. All fields have setters. The list getter
 * hands back the very list the object holds, so changing that list changes this object.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "DepartmentInfo", strict = false)
public final class DepartmentInfo implements Serializable {

    @Attribute(name = "DepartmentId", required = false)
    private String departmentId;

    @Attribute(name = "Description", required = false)
    private String description;

    /**
     * Text, not a boolean, and null when the attribute is absent; callers interpret the value
     * themselves.
     */
    @Attribute(name = "EnableMarketPlace", required = false)
    private String enableMarketPlace;

    /**
     * The Java name differs from the XML name: the entries come from MenuInfo children of a
     * MenuInfos wrapper, and the field is null when that wrapper is missing.
     */
    @Path("MenuInfos")
    @ElementList(entry = "MenuInfo", inline = true, required = false)
    private List<MenuInfo> menuInfoList;

    @Attribute(name = "Name", required = false)
    private String name;

    public final String getDepartmentId() {
        return this.departmentId;
    }

    public final void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getEnableMarketPlace() {
        return this.enableMarketPlace;
    }

    public final void setEnableMarketPlace(String enableMarketPlace) {
        this.enableMarketPlace = enableMarketPlace;
    }

    public final List<MenuInfo> getMenuInfoList() {
        return this.menuInfoList;
    }

    public final void setMenuInfoList(List<MenuInfo> menuInfoList) {
        this.menuInfoList = menuInfoList;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
