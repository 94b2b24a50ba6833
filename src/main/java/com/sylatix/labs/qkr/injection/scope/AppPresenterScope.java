/*
 * Declares a javax.inject scope annotation, kept at runtime for reflective lookup.
 */
package com.sylatix.labs.qkr.injection.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(value = RetentionPolicy.RUNTIME)
public @interface AppPresenterScope {
}
