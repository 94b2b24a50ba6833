/*
 * Names the id, name and phone getters shared by places a user can go to.
 */
package com.dorvomex.sdk.maps.model;

/**
 * Something with an id and a name a user can go to, and a phone number to reach it.
 */
public interface Location {

    String getId();

    String getName();

    String getPhone();
}
