/*
 * Describes where a user is inside a venue: venue, building, floor and section ids, floor ordinal,
 * coordinates, heading, error radius and flags. Instances come from three places. The constructors
 * set fields directly. The Builder copies or sets the nine constructor fields and creates a new
 * Position on each createPosition call. The nested Gson adapter fills fields straight from a JSON
 * object, hands the nested "latLng" object to LatLng's own adapter, and cannot write.
 */
package com.dorvomex.sdk.maps.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A position, i.e. where a user is inside a venue.
 */
public class Position {

    /**
     * Shared sentinel named "Current Location" with every other field null. Calling
     * getFloorOrdinal on it throws NullPointerException.
     */
    public static final Position CurrentPosition;

    static {
        CurrentPosition = new Position("Current Location", null, null, null, null, null, null, null, null);
    }

    private String name;
    private String venueId;
    private String buildingId;
    private String floorId;
    private String sectionId;
    private Integer floorOrdinal;
    /**
     * The annotation maps the "nearAirport" JSON key only for Gson's reflective binding.
     * PositionDeserializer skips that key like any other unmatched one.
     */
    @SerializedName("nearAirport")
    private boolean isNearAirport;
    private boolean isAfterSecurity;
    private String poiId;
    private LatLng latLng;
    private Double heading;
    private Double errorRadius;

    // Used by the deserializer
    public Position() {
    }

    /**
     * The argument order differs from the field order: errorRadius comes before heading. poiId and
     * the two flags cannot be set through this constructor.
     */
    public Position(String name, String venueId, String buildingId, String floorId, String sectionId, Integer floorOrdinal,
                    LatLng latLng, Double errorRadius, Double heading) {
        this.name = name;
        this.venueId = venueId;
        this.buildingId = buildingId;
        this.floorId = floorId;
        this.sectionId = sectionId;
        this.floorOrdinal = floorOrdinal;
        this.latLng = latLng;
        this.heading = heading;
        this.errorRadius = errorRadius;
    }

    @Override
    public String toString() {
        return String.format("Position: [Venue: %s, Building: %s, Floor: %s, Lat/Lng: %s]", venueId, buildingId, floorId, latLng);
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getSectionId() {
        return sectionId;
    }

    /**
     * This unboxes the Integer field, so it throws NullPointerException when floorOrdinal was
     * never set. Callers need a position with a known floor ordinal.
     */
    public int getFloorOrdinal() {
        return floorOrdinal;
    }

    public boolean isAfterSecurity() {
        return isAfterSecurity;
    }

    public boolean isNearAirport() {
        return isNearAirport;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getName() {
        return name;
    }

    public Double getErrorRadius() {
        return errorRadius;
    }

    public Double getHeading() {
        return heading;
    }

    public String getVenueId() {
        return venueId;
    }

    public String getPoiId() {
        return poiId;
    }

    /**
     * Mutable builder. Each setter returns the same instance so calls can chain, and any field
     * left unset stays null.
     */
    public static class Builder {

        private String name;
        private String venueId;
        private String buildingId;
        private String floorId;
        private String sectionId;
        private Integer floorOrdinal;
        private LatLng latLng;
        private Double errorRadius;
        private Double heading;

        public Builder() {
        }

        /**
         * Copies only the nine constructor fields. poiId, isAfterSecurity and isNearAirport are
         * not carried over, so the rebuilt Position has them at null and false.
         */
        public Builder(Position position) {
            this.name = position.name;
            this.venueId = position.venueId;
            this.buildingId = position.buildingId;
            this.floorId = position.floorId;
            this.sectionId = position.sectionId;
            this.floorOrdinal = position.floorOrdinal;
            this.latLng = position.latLng;
            this.errorRadius = position.errorRadius;
            this.heading = position.heading;
        }

        /**
         * Builds a new Position on every call, so one builder can produce several positions, for
         * example after changing only the heading.
         */
        public Position createPosition() {
            return new Position(name, venueId, buildingId, floorId, sectionId, floorOrdinal, latLng, errorRadius, heading);
        }

        public Builder buildingId(String buildingId) {
            this.buildingId = buildingId;
            return this;
        }

        public Builder floorId(String floorId) {
            this.floorId = floorId;
            return this;
        }

        public Builder floorOrdinal(Integer floorOrdinal) {
            this.floorOrdinal = floorOrdinal;
            return this;
        }

        public Builder latLng(LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder sectionId(String sectionId) {
            this.sectionId = sectionId;
            return this;
        }

        public Builder venueId(String venueId) {
            this.venueId = venueId;
            return this;
        }

        public Builder errorRadius(Double errorRadius) {
            this.errorRadius = errorRadius;
            return this;
        }

        public Builder heading(Double heading) {
            this.heading = heading;
            return this;
        }
    }

    public static class PositionDeserializer extends TypeAdapter<Position> {

        /**
         * Builds a fresh Gson with LatLng's adapter on each call. That Gson consumes exactly the
         * nested latLng value from the same reader, leaving the reader at the next key.
         */
        private LatLng readLatLng( JsonReader reader ) {
            Gson gson = new GsonBuilder().registerTypeAdapter(LatLng.class, new LatLng.LatLngDeserializer()).create();
            LatLng latLng = gson.fromJson(reader, LatLng.class);
            return latLng;
        }

        @Override
        public void write(JsonWriter writer, Position value) throws IOException {
            throw new IOException("Shouldn't get here");
        }

        @Override
        public Position read(JsonReader reader) throws IOException {
            // Fields without a matching key keep their defaults: null for objects and false for
            // both flags. The string branches accept JSON numbers in string form, but a JSON null
            // for any key read here throws IllegalStateException.
            Position position = new Position();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("name")) {
                    position.name = reader.nextString();
                } else if (name.equals("venueId")) {
                    position.venueId = reader.nextString();
                } else if (name.equals("buildingId")) {
                    position.buildingId = reader.nextString();
                } else if (name.equals("floorId")) {
                    position.floorId = reader.nextString();
                } else if (name.equals("sectionId")) {
                    position.sectionId = reader.nextString();
                } else if (name.equals("floorOrdinal")) {
                    // nextInt throws NumberFormatException for a value that is not an exact int,
                    // such as 2.5.
                    position.floorOrdinal = reader.nextInt();
                } else if (name.equals("isAfterSecurity")) {
                    position.isAfterSecurity = reader.nextBoolean();
                } else if (name.equals("latLng")) {
                    position.latLng = readLatLng(reader);
                } else if (name.equals("poiId")) {
                    position.poiId = reader.nextString();
                } else if (name.equals("heading")) {
                    position.heading = reader.nextDouble();
                } else if (name.equals("errorRadius")) {
                    position.errorRadius = reader.nextDouble();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            return position;
        }
    }
}
