/*
 * Represents one participant of a shared bill: its identifiers, several name forms, a photo URL,
 * and host, gone and aggregate-row flags. All are stored as set, with nothing derived from another
 * field. compareTo reads only isHost, isGone and nameToDisplay, so isOtherUser and the ids play no
 * part. Two users with the same flags and display name compare as 0. A null argument to compareTo
 * fails on the first field read.
 */
package com.sylatix.labs.qkr.common.model;

/**
 * Natural order: the host first, then users still at the table, then by display name ignoring case.
 */
public final class CartUserModel implements Comparable<CartUserModel> {
    private String extUserId;
    private String userId;
    private String userName;
    private String firstName;
    private String lastName;
    private String fullName;
    private String nameToDisplay;
    private String profilePhotoUrl;
    private boolean isHost;
    private boolean isGone;
    /** True for the row that aggregates all the other users of a bill. */
    private boolean isOtherUser;

    public final String getExtUserId() {
        return this.extUserId;
    }

    public final void setExtUserId(String extUserId) {
        this.extUserId = extUserId;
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

    public final void setUserName(String userName) {
        this.userName = userName;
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

    public final String getFullName() {
        return this.fullName;
    }

    public final void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public final String getNameToDisplay() {
        return this.nameToDisplay;
    }

    public final void setNameToDisplay(String nameToDisplay) {
        this.nameToDisplay = nameToDisplay;
    }

    public final String getProfilePhotoUrl() {
        return this.profilePhotoUrl;
    }

    public final void setProfilePhotoUrl(String profilePhotoUrl) {
        this.profilePhotoUrl = profilePhotoUrl;
    }

    public final boolean isHost() {
        return this.isHost;
    }

    public final void setHost(boolean host) {
        this.isHost = host;
    }

    public final boolean isGone() {
        return this.isGone;
    }

    public final void setGone(boolean gone) {
        this.isGone = gone;
    }

    @Override
    public int compareTo(CartUserModel other) {
        // Host is checked first, so a host sorts before any non-host regardless of gone state or
        // name.
        if (this.isHost != other.isHost) {
            return this.isHost ? -1 : 1;
        }
        // Among users with the same host flag, those still present come before gone ones; for
        // example, a gone "Ann" sorts after a present "Zoe".
        if (this.isGone != other.isGone) {
            return this.isGone ? 1 : -1;
        }
        // A null display name is treated as empty, so it sorts before any non-empty name in the
        // same group instead of throwing.
        String mine = this.nameToDisplay == null ? "" : this.nameToDisplay;
        String theirs = other.nameToDisplay == null ? "" : other.nameToDisplay;
        return mine.compareToIgnoreCase(theirs);
    }

    public final boolean isOtherUser() {
        return this.isOtherUser;
    }

    public final void setOtherUser(boolean otherUser) {
        this.isOtherUser = otherUser;
    }
}
