/*
 * Holds one opening-hours entry as two free-form strings, days and hours. The nested adapter reads
 * them from a JSON object, skips other keys, and throws IOException on write.
 */
package com.dorvomex.sdk.maps.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class OperatingHours {

    private String days;
    private String hours;

    public String getDays() {
        return days;
    }

    public String getHours() {
        return hours;
    }

    public static class OperatingHoursDeserializer extends TypeAdapter<OperatingHours> {

        @Override
        public void write(JsonWriter writer, OperatingHours value) throws IOException {
            throw new IOException("Shouldn't get here");
        }

        @Override
        public OperatingHours read(JsonReader reader) throws IOException {
            // A key absent from the JSON leaves its field null. A JSON null value for days or
            // hours makes nextString throw IllegalStateException.
            OperatingHours operatingHours = new OperatingHours();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("days")) {
                    operatingHours.days = reader.nextString();
                } else if (name.equals("hours")) {
                    operatingHours.hours = reader.nextString();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            return operatingHours;
        }
    }

}
