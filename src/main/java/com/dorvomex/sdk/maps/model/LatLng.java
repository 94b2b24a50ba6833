/*
 * Holds a latitude/longitude pair in degrees. It formats the pair with six decimals, measures
 * great-circle distance in metres to another pair, and reads a JSON object with "lat" and "lng"
 * keys through the nested Gson adapter, which cannot write.
 */
package com.dorvomex.sdk.maps.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DecimalFormat;

import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;
import static java.lang.Math.toRadians;

/**
 * A [latitude, longitude] pair expressed in degrees.
 */
public class LatLng {

    private Double lat;
    private String geohash;
    private Double lng;

    public LatLng( Double lat, Double lng ) {
        this.lat = lat;
        this.lng = lng;
    }

    public Double getLat() {
        return lat;
    }

    public String getGeohash() {
        return geohash;
    }

    public Double getLng() {
        return lng;
    }

    @Override
    public String toString() {
        // The pattern always prints six decimals and forces no integer digit, so 0.5 becomes
        // ".500000" and 51.5 becomes "51.500000". The decimal separator follows the default
        // locale.
        DecimalFormat format = new DecimalFormat("#.000000");
        return String.format("[%s %s]", getLat() == null ? "null" : format.format(getLat()), getLng() == null ? "null" : format.format(getLng()));
    }

    // Haversine great-circle distance
    public Double distance( LatLng latLng ) {
        final double R = 6371000; // metres

        // Unboxing throws NullPointerException if this point has a null coordinate, and a null
        // argument fails on the next line.
        double lat1 = getLat();
        double lat2 = latLng.getLat();
        double lon1 = getLng();
        double lon2 = latLng.getLng();

        double f1 = toRadians(lat1);
        double f2 = toRadians(lat2);
        double df = toRadians(lat2 - lat1);
        double dl = toRadians(lon2 - lon1);

        // Example: two points one degree of latitude apart on one meridian give df ≈ 0.017453 rad
        // and dl = 0. Then a ≈ 7.615e-5, c ≈ 0.017453, and the result is about 111,195 metres.
        double a = sin(df / 2) * sin(df / 2) +
                cos(f1) * cos(f2) *
                        sin(dl / 2) * sin(dl / 2);
        double c = 2 * atan2(sqrt(a), sqrt(1 - a));

        return R * c;
    }

    public static class LatLngDeserializer extends TypeAdapter<LatLng> {

        private LatLng readLatLng( JsonReader reader ) {
            Gson gson = new GsonBuilder().registerTypeAdapter(LatLng.class, new LatLngDeserializer()).create();
            LatLng latLng = gson.fromJson(reader, LatLng.class);
            return latLng;
        }

        @Override
        public void write(JsonWriter writer, LatLng value) throws IOException {
            throw new IOException("Shouldn't get here");
        }

        @Override
        public LatLng read(JsonReader reader) throws IOException {
            // A missing key leaves its coordinate at 0.0 rather than null. Unknown keys are
            // skipped, and a JSON null for either key makes nextDouble throw
            // IllegalStateException.
            Double lat = 0.0;
            Double lng = 0.0;
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("lat")) {
                    lat = reader.nextDouble();
                } else if (name.equals("lng")) {
                    lng = reader.nextDouble();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            LatLng latLng = new LatLng(lat, lng);
            return latLng;
        }
    }
}
