/*
 * Supplies venue JSON to the map page. venueData checks a static cache, then reads and parses the
 * venue's asset file. venueList lists the JSON files in the venue folder and loads each through
 * venueData to build a summary. The cache is shared by all instances, and its assets come from the
 * context given, by default the one DorvoMex holds.
 */
package com.dorvomex.sdk.configuration;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorvomex.sdk.javascriptintegration.JavaScriptEnvironment;
import com.dorvomex.sdk.javascriptintegration.JavaScriptProxyObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

/**
 * Venue data for the map page, read once per venue from the app's assets
 * (&lt;venueDataPath&gt;/&lt;venueId&gt;.json) and kept for the life of the process. The page
 * calls {@link #venueData} and {@link #venueList} through the native-object bridge.
 */
public class NativeMapDataCache {

    /**
     * Keyed by venue id alone. An entry read under one venueDataPath stays in use if the path is
     * changed later.
     */
    private static final Map<String, JsonElement> CACHE = new HashMap<String, JsonElement>();

    /**
     * Transient, so Java serialization and Gson's default field serialization skip these fields.
     */
    private final transient JavaScriptProxyObject javaScriptProxyObject;
    private final transient Context context;

    public NativeMapDataCache(JavaScriptEnvironment javaScriptEnvironment) {
        // Needs DorvoMex.initialize to have run, since it reads DorvoMex.shared.context.
        this(javaScriptEnvironment, DorvoMex.shared.context);
    }

    NativeMapDataCache(JavaScriptEnvironment javaScriptEnvironment, Context context) {
        this.context = context;
        this.javaScriptProxyObject = new JavaScriptProxyObject(javaScriptEnvironment, this);
    }

    public String getUuid() {
        return javaScriptProxyObject.uuid;
    }

    /**
     * The data of one venue, or an IOException when the app holds none for it.
     */
    public JsonElement venueData(String venueId) throws IOException {
        // Only the lookup and the store hold the lock, so the file is read and parsed while other
        // lookups can proceed.
        synchronized (CACHE) {
            JsonElement cached = CACHE.get(venueId);
            if (cached != null) {
                return cached;
            }
        }
        // For example, venueId "lhr" under the default path opens "dorvomex/venues/lhr.json".
        JsonElement data = readAsset(Configuration.shared.getVenueDataPath() + "/" + venueId + ".json");
        // Stored only after a successful read. A missing or unparsable file caches nothing, and
        // the next call tries again.
        synchronized (CACHE) {
            CACHE.put(venueId, data);
        }
        return data;
    }

    /**
     * Id, name and airport code of every venue the app holds data for.
     */
    public JsonArray venueList() throws IOException {
        JsonArray list = new JsonArray();
        // Lists the configured folder of the app's assets.
        String[] files = context.getAssets().list(Configuration.shared.getVenueDataPath());
        // A null listing gives an empty array.
        if (files == null) {
            return list;
        }
        for (String file : files) {
            // Other files in the folder are skipped.
            if (!file.endsWith(".json")) {
                continue;
            }
            // Strips the five-character ".json" suffix: "lhr.json", which has length 8, becomes
            // "lhr". Every listed venue is loaded, and so cached, on the way. A file whose top
            // level is not a JSON object makes getAsJsonObject throw.
            JsonObject venue = venueData(file.substring(0, file.length() - ".json".length())).getAsJsonObject();
            JsonObject info = new JsonObject();
            info.add("venueId", venue.get("id"));
            info.add("name", venue.get("name"));
            // A venue without airportCode reports its id in that field.
            info.add("airportCode", venue.has("airportCode") ? venue.get("airportCode") : venue.get("id"));
            list.add(info);
        }
        return list;
    }

    private JsonElement readAsset(String path) throws IOException {
        InputStream stream = context.getAssets().open(path);
        try {
            // Files are decoded as UTF-8. Malformed JSON surfaces as Gson's unchecked parse
            // exception rather than as an IOException.
            Reader reader = new InputStreamReader(stream, "UTF-8");
            return new JsonParser().parse(reader);
        } finally {
            // The stream is closed whether parsing succeeds or fails.
            stream.close();
        }
    }
}
