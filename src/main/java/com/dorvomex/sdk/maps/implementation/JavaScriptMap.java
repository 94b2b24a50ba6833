/*
 * Forwards map commands to a map object in the page through a JavaScriptProxyObject identified by
 * a uuid, and creates circle and marker overlays bound to it. setMapView tells the page which view
 * shows the map and also keeps that view, so circles created later carry its uuid.
 * addChangeEventListener turns property changes reported by the page into reflective calls on a
 * native object. The nested type adapter builds a handle from a JSON object carrying the page's
 * uuid and never writes one.
 */
package com.dorvomex.sdk.maps.implementation;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.dorvomex.sdk.configuration.Logger;
import com.dorvomex.sdk.javascriptintegration.JavaScriptEnvironment;
import com.dorvomex.sdk.javascriptintegration.JavaScriptProxyObject;
import com.dorvomex.sdk.maps.implementation.overlay.JavaScriptCircle;
import com.dorvomex.sdk.maps.implementation.overlay.JavaScriptMarker;
import com.dorvomex.sdk.maps.model.Circle;
import com.dorvomex.sdk.maps.model.Marker;
import com.dorvomex.sdk.maps.model.Position;

import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Native handle to the map object of the map page: floor, zoom radius, centre and overlays.
 */
public class JavaScriptMap {

    /**
     * Shape of the callback the page invokes with a property's old and new value;
     * addChangeEventListener implements it and hands this class to the proxy.
     */
    interface InternalChangeEventListener {
        void onChangeEvent(Object oldValue, Object newValue);
    }

    private final transient JavaScriptEnvironment javaScriptEnvironment;
    private transient JavaScriptProxyObject javaScriptProxyObject;
    private transient JavaScriptMapView javaScriptMapView;

    /**
     * The proxy stands for the page object with this uuid, and every command below goes through
     * it.
     */
    public JavaScriptMap(JavaScriptEnvironment javaScriptEnvironment, String uuid) {
        this.javaScriptEnvironment = javaScriptEnvironment;
        this.javaScriptProxyObject = new JavaScriptProxyObject(javaScriptEnvironment, this, 0, uuid);
    }

    public JavaScriptEnvironment getJavaScriptEnvironment() {
        return javaScriptEnvironment;
    }

    public String getUuid() {
        return javaScriptProxyObject.uuid;
    }

    /**
     * Shows this map in the given view of the page.
     */
    public void setMapView(JavaScriptMapView javaScriptMapView) {
        this.javaScriptMapView = javaScriptMapView;
        // The page receives the view as a "uuid:"-prefixed string rather than as an object. The
        // view must not be null, since its uuid is read.
        javaScriptProxyObject.callJavaScriptMethod("setMapView", "uuid:" + javaScriptMapView.getUuid());
    }

    /**
     * When the page reports a change of the property, calls the named method of the target with
     * the new value (looked up by the value's class among the target class's own methods).
     */
    public void addChangeEventListener(final String event, final Object objectToCall, final String methodToInvoke) {
        // The listener is registered in the page under the event name. Failures inside it are
        // logged and never thrown back.
        javaScriptProxyObject.callJavaScriptMethod("addListenerForNativeApp", event,
                javaScriptProxyObject.generateJavaScriptFunctionThatCallsBackToFakeJavaClosure(
                        new InternalChangeEventListener() {
                            @Override
                            public void onChangeEvent(Object oldValue, Object newValue) {
                                Logger.debug(event + " changed to " + newValue);
                                // A null value is only logged, so a property cleared in the page
                                // triggers no call.
                                if (objectToCall == null || newValue == null) {
                                    return;
                                }
                                try {
                                    // getDeclaredMethod needs the exact runtime class of the value
                                    // and sees only methods declared on the target's own class,
                                    // not inherited ones. For example, a Double value needs a
                                    // method taking Double, not double. setAccessible lets private
                                    // methods be called.
                                    Method method = objectToCall.getClass().getDeclaredMethod(methodToInvoke, newValue.getClass());
                                    method.setAccessible(true);
                                    method.invoke(objectToCall, newValue);
                                } catch (Exception e) {
                                    Logger.error("ChangeEventListener Failed : " + e);
                                }
                            }
                        },
                        InternalChangeEventListener.class));
    }

    public void setFloorId(String floorId) {
        javaScriptProxyObject.callJavaScriptMethod("setFloorId", floorId);
    }

    public void setRadius(double radius) {
        javaScriptProxyObject.callJavaScriptMethod("setRadius", radius);
    }

    public void setCenterPosition(Position position) {
        javaScriptProxyObject.callJavaScriptMethod("setCenterPosition", position);
    }

    /**
     * Circles get the uuid of the view set by setMapView, or null before one is set; markers take
     * the view uuid from the caller instead.
     */
    public Circle addCircle(Marker.Options options, String coordinationId) {
        return new JavaScriptCircle(javaScriptProxyObject, options, coordinationId,
                javaScriptMapView == null ? null : javaScriptMapView.getUuid());
    }

    public Marker addMarker(Marker.Options options, String coordinationId, String mapViewUuid) {
        return new JavaScriptMarker(javaScriptProxyObject, options, coordinationId, mapViewUuid);
    }

    /**
     * Builds the handle for the map object the page names by its uuid.
     */
    public static class JavaScriptMapDeserializer extends TypeAdapter<JavaScriptMap> {
        private final JavaScriptEnvironment javaScriptEnvironment;

        public JavaScriptMapDeserializer(JavaScriptEnvironment javaScriptEnvironment) {
            this.javaScriptEnvironment = javaScriptEnvironment;
        }

        @Override
        public JavaScriptMap read(JsonReader jsonReader) throws IOException {
            String uuid = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("uuid")) {
                    uuid = jsonReader.nextString();
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // A missing uuid fails the read with an IOException instead of building a handle with
            // no target.
            if (uuid == null) {
                throw new IOException("A map needs a uuid");
            }
            return new JavaScriptMap(javaScriptEnvironment, uuid);
        }

        @Override
        public void write(JsonWriter jsonWriter, JavaScriptMap javaScriptMap) throws IOException {
            // Handles are only ever read from the page, so any attempt to write one fails.
            throw new IOException("Shouldn't get here");
        }
    }
}
