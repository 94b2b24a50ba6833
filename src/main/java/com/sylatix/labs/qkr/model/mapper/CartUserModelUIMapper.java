/*
 * Converts between the API's CartUser and the UI's CartUserModel in both directions, for single
 * objects and for lists. transform derives a full name and a short display name, and turns the
 * status and left-table strings into boolean flags. reverseTransform writes those flags back as
 * fixed strings and does not write the derived names back. A round trip therefore keeps a "Host"
 * status but turns any other status into "Guest", and turns any left-table value other than "true"
 * into "false". The shared INSTANCE holds no fields, so every caller can use the same object.
 */
package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.CartUser;
import com.sylatix.labs.qkr.common.model.CartUserModel;
import com.sylatix.labs.qkr.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class CartUserModelUIMapper {
    /**
     * The only instance, since the constructor is private.
     */
    public static final CartUserModelUIMapper INSTANCE = new CartUserModelUIMapper();

    private CartUserModelUIMapper() {}

    /**
     * Rejects null with IllegalArgumentException, so a null element inside a list passed to the
     * list overload also fails the whole call.
     */
    public final CartUserModel transform(CartUser value) {
        if (value == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }

        CartUserModel cardUserModel = new CartUserModel();

        cardUserModel.setExtUserId(value.getExtUserId());
        String firstName = value.getFirstName();
        cardUserModel.setFirstName(firstName);
        String lastName = value.getLastName();
        cardUserModel.setLastName(lastName);

        // Both names must pass the isEmpty check before lastName.charAt(0) is read. For example,
        // "Ana" and "Ruiz" give the full name "Ana Ruiz" and the display name "Ana R.". Otherwise
        // both names come from userName, where only the display name turns null into "".
        if (!StringUtils.INSTANCE.isEmpty(firstName) && !StringUtils.INSTANCE.isEmpty(lastName)) {
            cardUserModel.setFullName(firstName + " " + lastName);
            cardUserModel.setNameToDisplay(firstName + " " + lastName.charAt(0) + ".");
        } else {
            cardUserModel.setFullName(value.getUserName());
            String userName = value.getUserName();
            cardUserModel.setNameToDisplay(userName == null ? "" : userName);
        }

        String userId = value.getUserId();
        // A null userId becomes "", so the model never holds null here.
        cardUserModel.setUserId(userId == null ? "" : userId);
        cardUserModel.setProfilePhotoUrl(value.getProfilePhotoUrl());
        cardUserModel.setUserName(value.getUserName());

        String userStatus = value.getUserStatus();
        // Calling equalsIgnoreCase on the literal makes a null status give false, while "host" or
        // "HOST" gives true.
        cardUserModel.setHost("Host".equalsIgnoreCase(userStatus));
        String hasLeftTable = value.getLeftTable();
        cardUserModel.setGone("true".equalsIgnoreCase(hasLeftTable));

        return cardUserModel;
    }

    /**
     * Copies the raw name fields back but not fullName or nameToDisplay. A userId that transform
     * turned from null into "" comes back as "". The method declares Throwable, so callers must
     * catch or declare it.
     */
    public final CartUser reverseTransform(CartUserModel value) throws Throwable {
        if (value == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }

        CartUser cardUser = new CartUser();

        cardUser.setExtUserId(value.getExtUserId());
        cardUser.setFirstName(value.getFirstName());
        cardUser.setLastName(value.getLastName());
        cardUser.setUserId(value.getUserId());
        cardUser.setProfilePhotoUrl(value.getProfilePhotoUrl());
        cardUser.setUserName(value.getUserName());
        cardUser.setUserStatus(value.isHost() ? "Host" : "Guest");
        cardUser.setLeftTable(value.isGone() ? "true" : "false");

        return cardUser;
    }

    /**
     * Null or empty input gives a new empty list. Otherwise the output keeps the input order, with
     * one model per element.
     */
    public final List<CartUserModel> transform(List<CartUser> countries) {
        if (countries == null || countries.isEmpty()) {
            return new ArrayList<>();
        }
        List<CartUserModel> models = new ArrayList<>(countries.size());
        for (CartUser cartUser : countries) {
            models.add(transform(cartUser));
        }
        return models;
    }

    /**
     * Mirrors the list transform: the same order, and a null element throws from the single-object
     * reverseTransform.
     */
    public final List<CartUser> reverseTransform(List<CartUserModel> countries) throws Throwable {
        if (countries == null || countries.isEmpty()) {
            return new ArrayList<>();
        }
        List<CartUser> users = new ArrayList<>(countries.size());
        for (CartUserModel cartUserModel : countries) {
            users.add(reverseTransform(cartUserModel));
        }
        return users;
    }
}
