/*
 * Pairs a department id with a display name for a coupon's location; both are plain strings that
 * stay null until set.
 */
package com.sylatix.labs.qkr.common.model;

public final class CouponLocationModel extends SerializableModel {
    private String departmentId;
    private String name;

    public final String getDepartmentId() {
        return this.departmentId;
    }

    public final void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
