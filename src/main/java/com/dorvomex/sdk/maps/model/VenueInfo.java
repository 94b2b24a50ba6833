/*
 * Holds a venue's id, name and airport code for client use. Unlike the other model adapters, its
 * nested adapter both writes and reads the same three JSON keys.
 */
package com.dorvomex.sdk.maps.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * This class captures information about Venues that is generally useful to clients.
 */
public class VenueInfo {

    private String airportCode;
    private String venueId;
    private String name;

    public String getAirportCode() {
        return airportCode;
    }

    public String getName() {
        return name;
    }

    public String getVenueId() {
        return venueId;
    }

    @Override
    public String toString() {
        // Returns only the name, which is null when the JSON had no "name" key.
        return name;
    }

    public static class VenueInfoDeserializer extends TypeAdapter<VenueInfo> {

        @Override
        public void write(JsonWriter out, VenueInfo value) throws IOException {
            out.beginObject();
            // A null field is passed to value(null). JsonWriter emits that as a JSON null, or
            // drops it with its name, depending on its serializeNulls setting.
            out.name("venueId").value(value.venueId);
            out.name("name").value(value.name);
            out.name("airportCode").value(value.airportCode);
            out.endObject();
        }

        @Override
        public VenueInfo read(JsonReader in) throws IOException {
            // Unknown keys are skipped. A JSON null for any of the three keys throws
            // IllegalStateException from nextString.
            VenueInfo airportInfo = new VenueInfo();
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                if (name.equals("venueId")) {
                    airportInfo.venueId = in.nextString();
                } else if (name.equals("name")) {
                    airportInfo.name = in.nextString();
                } else  if (name.equals("airportCode")) {
                    airportInfo.airportCode = in.nextString();
                } else {
                    in.skipValue();
                }
            }
            in.endObject();
            return airportInfo;
        }
    }

}
