/*
 * Holds a venue section with its own id, its name, and the ids of its floor, building and venue.
 * The nested adapter reads these from a JSON object and cannot write.
 */
package com.dorvomex.sdk.maps.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class Section {

    private String id;
    private String name;
    private String floorId;
    private String buildingId;
    private String venueId;
    /**
     * This is read from its own "sectionId" key, separately from id; this code does not link the
     * two.
     */
    private String sectionId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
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

    public String getSectionId() {
        return sectionId;
    }

    public static class SectionDeserializer extends TypeAdapter<Section> {

        @Override
        public void write(JsonWriter writer, Section value) throws IOException {
            throw new IOException("Shouldn't get here");
        }

        @Override
        public Section read(JsonReader reader) throws IOException {
            // Absent keys leave fields null, and unknown keys are skipped along with their whole
            // value. A JSON null for a read key makes nextString throw IllegalStateException,
            // while a number is returned in string form.
            Section section = new Section();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("name")) {
                    section.name = reader.nextString();
                } else if (name.equals("id")) {
                    section.id = reader.nextString();
                } else if (name.equals("floorId")) {
                    section.floorId = reader.nextString();
                } else if (name.equals("buildingId")) {
                    section.buildingId = reader.nextString();
                } else if (name.equals("venueId")) {
                    section.venueId = reader.nextString();
                } else if (name.equals("sectionId")) {
                    section.sectionId = reader.nextString();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            return section;
        }

    }

}
