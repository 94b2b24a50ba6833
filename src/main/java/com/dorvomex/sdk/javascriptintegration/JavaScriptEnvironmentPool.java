/*
 * Creates and retires the web view environments that map pages run in, and keeps a synchronized
 * list of those handed out. acquire needs the shared configuration to be initialized first; it
 * builds a new environment on that context and records it. release removes the environment, drops
 * every proxy object registered for it, then closes it. inUse counts the environments that were
 * acquired but not yet released.
 */
package com.dorvomex.sdk.javascriptintegration;

import com.dorvomex.sdk.configuration.DorvoMex;
import com.dorvomex.sdk.configuration.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands out the web view environments the map page runs in. Each acquire gives a fresh
 * environment named for its user; release closes it and forgets the objects that lived in it.
 */
public final class JavaScriptEnvironmentPool {

    /**
     * Guarded by its own monitor. Membership in this list is what lets release tell a live
     * environment from a stale or foreign one.
     */
    private static final List<JavaScriptEnvironment> IN_USE = new ArrayList<JavaScriptEnvironment>();

    private JavaScriptEnvironmentPool() {
    }

    public static JavaScriptEnvironment acquire(String name) {
        if (DorvoMex.shared == null) {
            throw new IllegalStateException("DorvoMex.initialize must be called before a map is loaded");
        }
        JavaScriptEnvironment environment = new JavaScriptEnvironment(DorvoMex.shared.context, name);
        synchronized (IN_USE) {
            IN_USE.add(environment);
        }
        Logger.debug("Acquired JavaScript environment " + name);
        return environment;
    }

    /**
     * Releasing an environment twice, or one the pool did not hand out, does nothing.
     */
    public static void release(JavaScriptEnvironment environment) {
        boolean removed;
        synchronized (IN_USE) {
            removed = IN_USE.remove(environment);
        }
        if (removed) {
            JavaScriptProxyObject.releaseAll(environment);
            environment.close();
            Logger.debug("Released JavaScript environment " + environment.getName());
        }
    }

    public static int inUse() {
        synchronized (IN_USE) {
            return IN_USE.size();
        }
    }
}
