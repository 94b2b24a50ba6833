/*
 * Plain serializable holder for the department a coupon is used at; OpenedCoupon fills it through
 * DepartmentSelectionMapper and compares picks by departmentId ignoring case, so outletId and name
 * are carried along but never compared.
 */
package com.sylatix.labs.qkr.common.service.repository;

import java.io.Serializable;

/** The department (location) a coupon is to be used at, as the user picked it. */
public final class DepartmentSelection implements Serializable {
    private String departmentId;
    private String outletId;
    private String name;

    public final String getDepartmentId() {
        return this.departmentId;
    }

    public final void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public final String getOutletId() {
        return this.outletId;
    }

    public final void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
