/*
 * Makes each subclass Serializable through one shared abstract base that declares no state of its
 * own.
 */
package com.sylatix.labs.qkr.common.model;

import java.io.Serializable;

/**
 * Base of the UI models that travel in Intents and Bundles as Serializable extras.
 */
public abstract class SerializableModel implements Serializable {

    private static final long serialVersionUID = 1L;
}
