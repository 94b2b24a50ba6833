/*
 * Each constant fixes two flags: whether it is a demo setup and whether it is a trial one.
 */
package com.sylatix.labs.qkr.common.config;

/**
 * The server configuration the app runs against. Demo configurations belong to the demo environment (their server
 * can be picked in the app); trial ones also ask the server for trial data (perks, locations).
 */
public enum Config {
    /**
     * PROD and PENTEST_PROD are the only constants that are not demo.
     */
    PROD(false, false),
    /**
     * Every trial constant is also demo; no constant is trial without demo.
     */
    TRIALDEMO(true, true),
    TRIALDEMO2(true, true),
    PENTEST_DEMO(true, false),
    PENTEST_PROD(false, false),
    MOCK(true, false);

    private final boolean demo;
    private final boolean trial;

    Config(boolean demo, boolean trial) {
        this.demo = demo;
        this.trial = trial;
    }

    public boolean isDemo() {
        return demo;
    }

    public boolean isTrial() {
        return trial;
    }
}
