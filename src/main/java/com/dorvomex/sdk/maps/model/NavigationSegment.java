/*
 * Models one step of a navigation route: its type, texts, icon, floor change and time, filled from
 * JSON by the nested Gson adapter. The adapter only reads fields found inside a wrapper object
 * under the key "__mvcobject". Every other top-level key, and every unknown key inside the
 * wrapper, is skipped. The adapter cannot write; write always throws IOException.
 */
package com.dorvomex.sdk.maps.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Locale;

public class NavigationSegment {

    private String type;
    /**
     * This is a primitive int, so a segment whose JSON has no levelDifference reports 0.
     */
    private int levelDifference;
    private Double estimatedTime;
    private String primaryText;
    private String secondaryText;
    private String icon;

    /**
     * The adapter never sets position, so getPosition returns null for deserialized segments.
     */
    private Position position;
    private Double distance;

    public String getIcon() {
        return icon;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public Position getPosition() {
        return position;
    }

    public Double getEstimatedTime() {
        return estimatedTime;
    }

    public int getLevelDifference() {
        return levelDifference;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        // Locale.US keeps %f using a decimal point. A null estimatedTime prints as "null", and
        // super.toString() appends Object's class-name-and-hash form.
        return String.format(Locale.US, "NavigationSegment: [type: %s levelDifference: %d estimatedTime: %f %s", type, levelDifference, estimatedTime, super.toString());
    }

    public static class NavigationSegmentDeserializer extends TypeAdapter<NavigationSegment> {

        @Override
        public void write(JsonWriter writer, NavigationSegment value) throws IOException {
            throw new IOException("Shouldn't get here");
        }

        private LatLng readLatLng( JsonReader reader ) {
            Gson gson = new GsonBuilder().registerTypeAdapter(LatLng.class, new LatLng.LatLngDeserializer()).create();
            LatLng latLng = gson.fromJson(reader, LatLng.class);
            return latLng;
        }

        @Override
        public NavigationSegment read(JsonReader reader) throws IOException {
            // Every field starts at its default. A JSON object without "__mvcobject" therefore
            // yields a segment with null strings and a levelDifference of zero.
            NavigationSegment navigationSegment = new NavigationSegment();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("__mvcobject")) {
                    // The wrapper's value must be a JSON object, or beginObject throws
                    // IllegalStateException. The string branches also accept JSON numbers and
                    // return them in string form.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        name = reader.nextName();
                        if (name.equals("type")) {
                            navigationSegment.type = reader.nextString();
                        } else if (name.equals("primaryText")) {
                            navigationSegment.primaryText = reader.nextString();
                        } else if (name.equals("secondaryText")) {
                            navigationSegment.secondaryText = reader.nextString();
                        } else if (name.equals("icon")) {
                            navigationSegment.icon = reader.nextString();
                        } else if (name.equals("levelDifference")) {
                            navigationSegment.levelDifference = reader.nextInt();
                        } else if (name.equals("estimatedTime")) {
                            navigationSegment.estimatedTime = reader.nextDouble();
                        } else if (name.equals("distance")) {
                            navigationSegment.distance = reader.nextDouble();
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            return navigationSegment;
        }

    }

}
