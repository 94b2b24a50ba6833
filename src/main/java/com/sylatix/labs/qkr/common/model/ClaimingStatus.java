/*
 * Plain enum with no fields or methods; ordinals follow declaration order CLAIMED, UNCLAIMED,
 * CLAIMING.
 */
package com.sylatix.labs.qkr.common.model;

/**
 * Whether an item of a shared bill is claimed by a user, unclaimed, or being claimed right now
 * (the request is on its way).
 */
public enum ClaimingStatus {
    CLAIMED,
    UNCLAIMED,
    CLAIMING
}
