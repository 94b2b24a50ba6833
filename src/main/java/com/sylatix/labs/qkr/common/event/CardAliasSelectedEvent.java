/*
 * Carries the alias of a picked card from the screen that picked it to any listener, as one
 * immutable string passed on unchecked.
 */
package com.sylatix.labs.qkr.common.event;

/**
 * The card with this alias was picked.
 */
public final class CardAliasSelectedEvent {
    private final String alias;

    public CardAliasSelectedEvent(String alias) {
        this.alias = alias;
    }

    public final String getAlias() {
        return this.alias;
    }
}
