/*
 * Names the two build kinds the configuration can pick between.
 */
package com.sylatix.labs.qkr.common.config;

/**
 * Kinds of build: a debug build logs verbosely and turns on the debug tools.
 */
public enum BuildTypes {
    DEBUG,
    RELEASE
}
