/*
 * Parses the venue JSON into a new DefaultAirport on each call, so tests never share one.
 */
package com.dorvomex.sdk;

import com.dorvomex.sdk.javascriptintegration.JavaScriptProxyObject;
import com.dorvomex.sdk.maps.implementation.DefaultAirport;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * The demo venue shipped in the assets, read the way the map page hands it to the SDK.
 */
public final class DemoVenue {
    private DemoVenue() {
    }

    public static DefaultAirport load() throws IOException {
        // The path is relative, so it resolves against the working directory, which must be the
        // module root. UTF-8 is fixed so the platform's default charset plays no part.
        Reader reader = new InputStreamReader(new FileInputStream("src/main/assets/dorvomex/venues/demo.json"), "UTF-8");
        try {
            return JavaScriptProxyObject.dataGson().fromJson(reader, DefaultAirport.class);
        } finally {
            reader.close();
        }
    }
}
