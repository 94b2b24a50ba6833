/*
 * Maps a CartUser XML element onto a serializable bean describing one user: ids, names, a photo
 * URL and status values, all held as optional attribute text. Each field has a plain getter and
 * setter, and a missing attribute leaves its field null.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "CartUser", strict = false)
public final class CartUser implements Serializable {

    /**
     * External user id is a separate attribute from UserId, and nothing here links or checks the
     * two.
     */
    @Attribute(name = "ExtUserId", required = false)
    private String extUserId;

    @Attribute(name = "FirstName", required = false)
    private String firstName;

    @Attribute(name = "LastName", required = false)
    private String lastName;

    /**
     * LeftTable is kept as text, not a boolean, so callers decide how to interpret it and must
     * handle null.
     */
    @Attribute(name = "LeftTable", required = false)
    private String leftTable;

    /**
     * Photo URL is stored as a plain string and is not validated or fetched here.
     */
    @Attribute(name = "ProfilePhotoUrl", required = false)
    private String profilePhotoUrl;

    @Attribute(name = "UserId", required = false)
    private String userId;

    @Attribute(name = "UserName", required = false)
    private String userName;

    /**
     * Status text passes through unchanged; no set of allowed values is enforced.
     */
    @Attribute(name = "UserStatus", required = false)
    private String userStatus;

    public final String getExtUserId() {
        return this.extUserId;
    }

    public final void setExtUserId(String extUserId) {
        this.extUserId = extUserId;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final String getLeftTable() {
        return this.leftTable;
    }

    public final void setLeftTable(String leftTable) {
        this.leftTable = leftTable;
    }

    public final String getProfilePhotoUrl() {
        return this.profilePhotoUrl;
    }

    public final void setProfilePhotoUrl(String profilePhotoUrl) {
        this.profilePhotoUrl = profilePhotoUrl;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getUserName() {
        return this.userName;
    }

    /**
     * Setters assign the value directly, so passing null clears the field.
     */
    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final String getUserStatus() {
        return this.userStatus;
    }

    public final void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }
}
