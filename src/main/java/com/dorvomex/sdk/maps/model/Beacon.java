/*
 * Holds a beacon reading decoded from JSON: the ids of the beacon and of its floor, building and
 * venue, major and minor ids, signal strength and a position. The nested adapter fills the private
 * fields directly while streaming, and the class itself only exposes getters.
 */
package com.dorvomex.sdk.maps.model;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

public class Beacon {

    /**
     * Read-only Gson adapter: write always throws, so a Gson that uses it can decode beacons but
     * not encode them.
     */
    public static class BeaconDeserializer extends TypeAdapter<Beacon> {

        private LatLng readLatLng(JsonReader reader) {
            // Builds a Gson with the LatLng adapter on each call and lets it consume the nested
            // position object from the same reader, leaving the reader just after that object.
            return new GsonBuilder().registerTypeAdapter(LatLng.class, new LatLng.LatLngDeserializer()).create().fromJson(reader, LatLng.class);
        }

        @Override
        public Beacon read(JsonReader reader) throws IOException {
            Beacon beacon = new Beacon();

            Date timestamp = new Date();
            reader.beginObject();
            // Keys can arrive in any order; unknown keys are skipped with their values, and
            // missing keys leave fields at null or 0.0.
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("uuid")) {
                    beacon.uuid = reader.nextString();
                } else if (name.equals("floorId")) {
                    beacon.floorId = reader.nextString();
                } else if (name.equals("buildingId")) {
                    beacon.buildingId = reader.nextString();
                } else if (name.equals("venueId")) {
                    beacon.venueId = reader.nextString();
                } else if (name.equals("majorId")) {
                    // majorId and minorId are read as doubles, so a JSON value of 7 becomes 7.0.
                    beacon.majorId = reader.nextDouble();
                } else if (name.equals("minorId")) {
                    beacon.minorId = reader.nextDouble();
                } else if (name.equals("rssi")) {
                    beacon.rssi = reader.nextDouble();
                } else if (name.equals("position")) {
                    beacon.position = readLatLng(reader);
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            return beacon;

        }

        @Override
        public void write(JsonWriter jsonWriter, Beacon o) throws IOException {
            throw new IOException("Shouldn't get here");
        }
    }

    private String uuid;
    private String floorId;
    private String buildingId;
    private String venueId;
    private double majorId;
    private double minorId;
    private double rssi;
    private LatLng position;

    public String getUuid() {
        return uuid;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getVenueId() {
        return venueId;
    }

    public double getMajorId() {
        return majorId;
    }

    public double getMinorId() {
        return minorId;
    }

    public double getRssi() {
        return rssi;
    }

    public LatLng getPosition() {
        return position;
    }
}
