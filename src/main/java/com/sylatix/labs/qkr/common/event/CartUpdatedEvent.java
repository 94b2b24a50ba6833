package com.sylatix.labs.qkr.common.event;

/**
 * The cart changed (an item was added, removed or updated): screens showing it reload it.
 */
public final class CartUpdatedEvent {
}
