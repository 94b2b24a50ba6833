/*
 * Bridges a native map API to a map object living in a JavaScript environment. Each public API
 * call is forwarded through a JavaScriptProxyObject as a named JavaScript method. Events coming
 * back from JavaScript arrive through callbacks registered in addListeners and are relayed to
 * whichever listener fields are set at that moment. Both ways of building an instance, the public
 * constructor with a uuid and the Gson TypeAdapter reading one from JSON, create the proxy first
 * and then call addListeners, because every registration goes through that proxy. Start-activity
 * events become Android intents when no url or phone listener takes them.
 */
package com.dorvomex.sdk.maps.implementation;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.dorvomex.sdk.configuration.Logger;
import com.dorvomex.sdk.configuration.NativeExtraButtonsForPoiPopupHandler;
import com.dorvomex.sdk.configuration.NativeMenuButtonHandler;
import com.dorvomex.sdk.ibeacon.BeaconReading;
import com.dorvomex.sdk.javascriptintegration.JavaScriptEnvironment;
import com.dorvomex.sdk.javascriptintegration.JavaScriptProxyObject;
import com.dorvomex.sdk.maps.model.Position;
import com.dorvomex.sdk.maps.model.UIConfiguration;
import com.dorvomex.sdk.maps.view.MapView;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class JavaScriptMapView {

    /**
     * Callback shape for a generic property change, receiving the old and new value;
     * addChangeEventListener uses it with reflection to reach an arbitrary method.
     */
    interface InternalChangeEventListener {
        void onChangeEvent(Object oldValue, Object newValue);
    }
    /**
     * Radius change callback carrying old and new values as boxed Doubles, so either may be null.
     */
    interface InternalOnRadiusChangedListener {
        void onRadiusChanged(Double oldValue, Double newValue);
    }
    interface InternalOnCenterPositionChangedListener {
        void onCenterPositionChanged(Position oldValue, Position newValue);
    }
    interface InternalOnExtraButtonForPoiPopupClickedListener {
        void onExtraButtonForPoiPopupClicked(DefaultPOI poi, MapView.ExtraButtonsForPoiPopupHandler.ButtonDefinition buttonDefinition);
    }
    /**
     * Receives a request from JavaScript to open something such as a url or a phone number,
     * wrapped in a StartRequestActivity.
     */
    interface InternalOnStartActivityListener {
        void onStartActivity(StartRequestActivity startRequestActivity);
    }
    interface InternalOnMenuButtonClickedListener {
        void onMenuButtonClicked(DefaultPOI poi, MapView.MenuButtonHandler.MenuButtonDefinition menuButtonDefinition);
    }
    /**
     * Used for both the "click" and "poi_click" events; the second reads the POI id out of the
     * same Position.
     */
    interface InternalOnClickListener {
        void onClick(Position position);
    }

    interface InternalOnReadyListener {
        void onReady();
    }

    /**
     * All listener and handler fields are transient, so Gson's default exclusion leaves them out
     * of any (de)serialization; only the proxy's uuid matters for identity.
     */
    private final transient JavaScriptEnvironment javaScriptEnvironment;
    /**
     * Not final because the deserializer assigns it after construction, once the uuid has been
     * read from JSON.
     */
    private transient JavaScriptProxyObject javaScriptProxyObject;
    private transient MapView.OnClickAtPositionListener onClickAtPositionListener;
    private transient MapView.OnClickPoiListener onClickPoiListener;
    private transient MapView.OnRadiusChangedListener onRadiusChangedListener;
    private transient MapView.OnCenterPositionChangedListener onCenterPositionChangedListener;
    private transient MapView.OnExtraButtonForPoiPopupClickedListener onExtraButtonForPoiPopupClickedListener;
    private transient MapView.OnMenuButtonClickedListener onMenuButtonClickedListener;
    private transient MapView.OnSupplyCurrentActivityListener onSupplyCurrentActivityListener;
    private transient MapView.OnPoiPhoneClickedListener onPoiPhoneClickedListener;
    private transient MapView.OnPoiUrlClickedListener onPoiUrlClickedListener;
    private transient MapView.OnReadyListener onReadyListener;
    /**
     * Wrappers kept for the lifetime of this view; their uuids are what JavaScript is told to
     * call.
     */
    private transient NativeExtraButtonsForPoiPopupHandler nativeExtraButtonsForPoiPopupHandler;
    private transient NativeMenuButtonHandler nativeMenuButtonHandler;

    /**
     * Set by the JavaScript "ready" event, or up front for deserialized views; setOnReadyListener
     * checks it to replay readiness to late listeners.
     */
    private transient boolean isReady = false;

    // Used by the deserializer, which attaches the proxy object once the uuid has been read.
    private JavaScriptMapView(JavaScriptEnvironment javaScriptEnvironment) {
        this.javaScriptEnvironment = javaScriptEnvironment;
        // Deserialized views count as ready at once, so a later setOnReadyListener fires its
        // listener immediately.
        this.isReady = true;
    }

    public JavaScriptMapView(JavaScriptEnvironment javaScriptEnvironment, String Uuid) {
        this.javaScriptEnvironment = javaScriptEnvironment;
        // The "uuid:" prefix is the same form used when passing native handler references to
        // JavaScript in the two handler setters below.
        this.javaScriptProxyObject = new JavaScriptProxyObject(javaScriptEnvironment, this, "dorvomex.maps.MapView", "uuid:" + Uuid, "map");
        // Registration must follow proxy creation, since addListeners calls methods on
        // javaScriptProxyObject.
        addListeners();
    }

    /**
     * Registers for the JavaScript event named by event and, on each change, calls
     * objectToCall.methodToInvoke(newValue) via reflection; the old value is ignored.
     */
    public void addChangeEventListener(String event, Object objectToCall, String methodToInvoke) {
        javaScriptProxyObject.callJavaScriptMethod("addListenerForNativeApp", event,
                javaScriptProxyObject.generateJavaScriptFunctionThatCallsBackToFakeJavaClosure(
                        new InternalChangeEventListener() {
                            @Override
                            public void onChangeEvent(Object oldValue, Object newValue) {
                                Logger.debug(event + " changed to " + newValue);

                                try {
                                    // A null objectToCall turns the event into a debug log only.
                                    if (objectToCall != null) {
                                        // The parameter type is the runtime class of newValue, so
                                        // the target must declare a method taking exactly that
                                        // class; for example a Double 2.5 looks up
                                        // methodToInvoke(Double), and a method taking double or
                                        // Number is not found. A null newValue fails here.
                                        Class lclass = newValue.getClass();
                                        Class[] parameterTypeArray = new Class[1];
                                        parameterTypeArray[0] = lclass;

                                        Class placesListenerClass = objectToCall.getClass();
                                        // getDeclaredMethod sees only methods declared on
                                        // objectToCall's own class, not inherited ones, and does
                                        // not match private-access rules for invoke.
                                        Method addMethod = placesListenerClass.getDeclaredMethod(methodToInvoke, parameterTypeArray);

                                        addMethod.invoke(objectToCall, newValue);
                                    }
                                } catch (Exception e) {
                                    Logger.error("ChangeEventListener Failed : " + e);
                                }
                            }
                        },
                        InternalChangeEventListener.class));
    }

    /**
     * Registers one callback per JavaScript event; each callback reads its listener field at event
     * time, so listeners may be set before or after this runs and only events arriving after a
     * setter call reach the new listener.
     */
    private void addListeners() {
        javaScriptProxyObject.callJavaScriptMethod("addListenerForNativeApp", "ready",
                javaScriptProxyObject.generateJavaScriptFunctionThatCallsBackToFakeJavaClosure(
                        new InternalOnReadyListener() {
                            @Override
                            public void onReady() {
                                Logger.debug("MapView ready");
                                // Recorded even when no listener is set yet, so setOnReadyListener
                                // can fire later.
                                isReady = true;
                                if (onReadyListener != null) {
                                    onReadyListener.onReady();
                                }
                            }
                        },
                        InternalOnReadyListener.class));


        javaScriptProxyObject.callJavaScriptMethod("addListenerForNativeApp", "click",
                javaScriptProxyObject.generateJavaScriptFunctionThatCallsBackToFakeJavaClosure(
                        new InternalOnClickListener() {
                            @Override
                            public void onClick(Position position) {
                                Logger.debug("Location clicked: " + position);
                                if (onClickAtPositionListener != null) {
                                    onClickAtPositionListener.onClickAtPosition(position);
                                }
                            }
                        },
                        InternalOnClickListener.class));

        javaScriptProxyObject.callJavaScriptMethod("addListenerForNativeApp", "poi_click",
                javaScriptProxyObject.generateJavaScriptFunctionThatCallsBackToFakeJavaClosure(
                        new InternalOnClickListener() {
                            @Override
                            public void onClick(Position position) {
                                // The POI id travels inside the Position, and the same id is
                                // passed to the listener separately.
                                Logger.debug("POI clicked: " + position.getPoiId());
                                if (onClickPoiListener != null) {
                                    onClickPoiListener.onClickPoi(position, position.getPoiId());
                                }
                            }
                        },
                        InternalOnClickListener.class));

        javaScriptProxyObject.callJavaScriptMethod("addListenerForNativeApp", "radius_changed",
                javaScriptProxyObject.generateJavaScriptFunctionThatCallsBackToFakeJavaClosure(
                        new InternalOnRadiusChangedListener() {
                            @Override
                            public void onRadiusChanged(Double radius, Double position) {
                                if (onRadiusChangedListener != null) {
                                    // A null new radius is reported as 0, so the listener always
                                    // gets a primitive value.
                                    onRadiusChangedListener.onRadiusChanged(position == null ? 0 : position);
                                }
                            }
                        },
                        InternalOnRadiusChangedListener.class));


        javaScriptProxyObject.callJavaScriptMethod("addListenerForNativeApp", "centerPosition_changed",
                javaScriptProxyObject.generateJavaScriptFunctionThatCallsBackToFakeJavaClosure(
                        new InternalOnCenterPositionChangedListener() {
                            @Override
                            public void onCenterPositionChanged(Position radius, Position position) {
                                if (onCenterPositionChangedListener != null) {
                                    onCenterPositionChangedListener.onCenterPositionChanged(position);
                                }
                            }
                        },
                        InternalOnCenterPositionChangedListener.class));

        javaScriptProxyObject.callJavaScriptMethod("addListenerForNativeApp", "poi-extra-button-clicked",
                javaScriptProxyObject.generateJavaScriptFunctionThatCallsBackToFakeJavaClosure(
                        new InternalOnExtraButtonForPoiPopupClickedListener() {
                            @Override
                            public void onExtraButtonForPoiPopupClicked(DefaultPOI poi, MapView.ExtraButtonsForPoiPopupHandler.ButtonDefinition button) {
                                // Dereferences poi and button for logging before the listener
                                // check, so both must be non-null.
                                Logger.debug("Extra button pushed for " + poi.getName() + " text: " + button.text);
                                if (onExtraButtonForPoiPopupClickedListener != null) {
                                    onExtraButtonForPoiPopupClickedListener.onExtraButtonForPoiPopupClicked(poi, button);
                                }
                            }
                        },
                        InternalOnExtraButtonForPoiPopupClickedListener.class));


        javaScriptProxyObject.callJavaScriptMethod("addListenerForNativeApp", "poi-menu-button-clicked",
                javaScriptProxyObject.generateJavaScriptFunctionThatCallsBackToFakeJavaClosure(
                        new InternalOnMenuButtonClickedListener() {
                            @Override
                            public void onMenuButtonClicked(DefaultPOI poi, MapView.MenuButtonHandler.MenuButtonDefinition button) {
                                if (onMenuButtonClickedListener != null) {
                                    onMenuButtonClickedListener.onMenuButtonClicked(poi, button);
                                }
                            }
                        },
                        InternalOnMenuButtonClickedListener.class));

        // Url and phone requests go to their listeners if set; otherwise the supplied activity starts them.
        javaScriptProxyObject.callJavaScriptMethod("addListenerForNativeApp", "start-activity",
                javaScriptProxyObject.generateJavaScriptFunctionThatCallsBackToFakeJavaClosure(
                        new InternalOnStartActivityListener() {
                            @Override
                            public void onStartActivity(StartRequestActivity startRequestActivity) {
                                // Matching is case-insensitive, so "URL" and "Url" also count; the
                                // url listener wins for url requests even if a phone listener is
                                // set.
                                if (onPoiUrlClickedListener != null &&
                                        startRequestActivity.getActivity().equalsIgnoreCase("url")) {

                                    String url = startRequestActivity.getData().get("url");
                                    onPoiUrlClickedListener.onPoiUrlClicked(url);
                                }
                                else if (onPoiPhoneClickedListener != null &&
                                        startRequestActivity.getActivity().equalsIgnoreCase("phone")) {

                                    String phone = startRequestActivity.getData().get("phone");
                                    onPoiPhoneClickedListener.onPoiPhoneClicked(phone);
                                } else
                                    if (onSupplyCurrentActivityListener != null) {
                                        // Any activity other than url or phone is ignored, as is
                                        // any request when no activity supplier is set.
                                        if (startRequestActivity.activity.equalsIgnoreCase("url")) {
                                            urlActivityStarted(startRequestActivity);
                                        } else if (startRequestActivity.activity.equalsIgnoreCase("phone")) {
                                            phoneActivityStarted(startRequestActivity);
                                        }
                                    }
                            }
                        },
                        InternalOnStartActivityListener.class));

    }

    /**
     * Builds a browsable VIEW intent for the url from the request's data map.
     */
    private void urlActivityStarted(StartRequestActivity startRequestActivity) {
        String url = startRequestActivity.data.get("url");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));

        // The supplier is asked once for the null check and again to start the intent; a null
        // result logs and drops the request.
        if (onSupplyCurrentActivityListener.onSupplyCurrentActivity() != null) {
            onSupplyCurrentActivityListener.onSupplyCurrentActivity().startActivity(intent);
        } else {
            Logger.info("A null value was provided when an activity was expected. Ending request to start activity.");
        }
    }

    private void phoneActivityStarted(StartRequestActivity startRequestActivity) {
        String phone = startRequestActivity.data.get("phone");

        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // fromParts treats phone as the scheme-specific part of a tel: uri and encodes it as
        // needed.
        intent.setData(Uri.fromParts("tel", phone, null));
        if (onSupplyCurrentActivityListener.onSupplyCurrentActivity() != null) {
            onSupplyCurrentActivityListener.onSupplyCurrentActivity().startActivity(intent);
        } else {
            Logger.info("A null value was provided when an activity was expected. Ending request to start activity.");
        }
    }


    /**
     * Identity of the JavaScript map object this view drives, taken from the proxy.
     */
    public String getUuid() {
        return javaScriptProxyObject.uuid;
    }

    ///////////////////////////////////////////////////////////////////////
    // APIs relayed through to JavaScript implementation
    ///////////////////////////////////////////////////////////////////////
    public void setUIConfiguration(UIConfiguration uiConfiguration) {
        // Each relay below passes its arguments straight to the JavaScript method of the same name
        // with no local state change.
        javaScriptProxyObject.callJavaScriptMethod("setUIConfiguration", uiConfiguration);
    }

    public void setExtraButtonsForPoiPopupHandler(MapView.ExtraButtonsForPoiPopupHandler extraButtonsForPoiPopupHandler) {
        // The native handler is wrapped in an object with its own uuid; JavaScript gets only that
        // uuid reference, and the field keeps the wrapper referenced here. Calling again replaces
        // the field with a new wrapper.
        nativeExtraButtonsForPoiPopupHandler = new NativeExtraButtonsForPoiPopupHandler(javaScriptEnvironment, extraButtonsForPoiPopupHandler);
        javaScriptProxyObject.callJavaScriptMethod("setExtraButtonsForPoiPopupHandler", "uuid:" + nativeExtraButtonsForPoiPopupHandler.getUuid());
    }

    public void beaconReadings(List<BeaconReading> beaconReadings) {
        javaScriptProxyObject.callJavaScriptMethod("beaconReadings", beaconReadings);
    }

    public void setMenuButtonHandler(MapView.MenuButtonHandler menuButtonHandler) {
        nativeMenuButtonHandler = new NativeMenuButtonHandler(javaScriptEnvironment, menuButtonHandler);
        javaScriptProxyObject.callJavaScriptMethod("setMenuButtonHandler", "uuid:" + nativeMenuButtonHandler.getUuid());
    }

    /**
     * If the view is already ready the listener fires once right away; otherwise it fires from the
     * "ready" callback. Passing null clears the listener without a call.
     */
    public void setOnReadyListener(MapView.OnReadyListener onReadyListener) {
        this.onReadyListener = onReadyListener;
        if (isReady && onReadyListener != null) {
            onReadyListener.onReady();
        }
    }

    public void setOnClickAtPositionListener(MapView.OnClickAtPositionListener onClickAtPositionListener) {
        this.onClickAtPositionListener = onClickAtPositionListener;
    }

    public void setOnExtraButtonForPoiPopupClickedListener(MapView.OnExtraButtonForPoiPopupClickedListener onExtraButtonForPoiPopupClickedListener) {
        this.onExtraButtonForPoiPopupClickedListener = onExtraButtonForPoiPopupClickedListener;
    }

    public void setOnMenuButtonClickedListener(MapView.OnMenuButtonClickedListener onMenuButtonClickedListener) {
        this.onMenuButtonClickedListener = onMenuButtonClickedListener;
    }

    /**
     * Needed for start-activity fallback; without it, url and phone requests with no dedicated
     * listener are dropped.
     */
    public void setOnSupplyCurrentActivityListener(MapView.OnSupplyCurrentActivityListener onSupplyCurrentActivityListener) {
        this.onSupplyCurrentActivityListener = onSupplyCurrentActivityListener;
    }


    public void setOnPoiUrlClickedListener(MapView.OnPoiUrlClickedListener onPoiUrlClickedListener) {
        this.onPoiUrlClickedListener = onPoiUrlClickedListener;
    }

    public void setOnPoiPhoneClickedListener(MapView.OnPoiPhoneClickedListener onPoiPhoneClickedListener) {
        this.onPoiPhoneClickedListener = onPoiPhoneClickedListener;
    }

    public void setOnClickPoiListener(MapView.OnClickPoiListener onClickPoiListener) {
        this.onClickPoiListener = onClickPoiListener;
    }

    public void setOnRadiusChangedListener(MapView.OnRadiusChangedListener onRadiusChangedListener) {
        this.onRadiusChangedListener = onRadiusChangedListener;
    }

    public void setOnCenterPositionChangedListener(MapView.OnCenterPositionChangedListener onCenterPositionChangedListener) {
        this.onCenterPositionChangedListener = onCenterPositionChangedListener;
    }

    public void setPositioningEnabled(boolean enabled) {
        javaScriptProxyObject.callJavaScriptMethod("setPositioningEnabled", enabled);
    }

    public void showSearchResults(String searchText) {
        javaScriptProxyObject.callJavaScriptMethod("showSearchResults", searchText);
    }

    public void cancelUserNavigation() {
        javaScriptProxyObject.callJavaScriptMethod("cancelUserNavigation");
    }

    public void userClickedMyLocation() {
        javaScriptProxyObject.callJavaScriptMethod("userClickedMyLocation");
    }

    public void closePoiPopup() {
        javaScriptProxyObject.callJavaScriptMethod("closePoiPopup");
    }

    /**
     * Positions are forwarded in the given order.
     */
    public void showNavigation(Position position1, Position position2) {
        javaScriptProxyObject.callJavaScriptMethod("showNavigation", position1, position2);
    }

    public void showPoiPopup(String id) {
        javaScriptProxyObject.callJavaScriptMethod("showPoiPopup", id);
    }



    ///////////////////////////////////////////////////////////////////////
    // Gson deserialization support
    ///////////////////////////////////////////////////////////////////////
    public static class JavaScriptMapViewDeserializer extends TypeAdapter<JavaScriptMapView> {
        private JavaScriptEnvironment javaScriptEnvironment;

        public JavaScriptMapViewDeserializer(JavaScriptEnvironment javaScriptEnvironment) {
            this.javaScriptEnvironment = javaScriptEnvironment;
        }

        @Override
        public JavaScriptMapView read(JsonReader jsonReader) throws IOException {
            // Uses the private constructor, so the result is marked ready and has no proxy until
            // the uuid property is read.
            JavaScriptMapView javaScriptMapView = new JavaScriptMapView(javaScriptEnvironment);

            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Every property other than "uuid" is skipped; if "uuid" appears more than once,
                // the last one replaces the proxy.
                if (name.equals("uuid")) {
                    javaScriptMapView.javaScriptProxyObject = new JavaScriptProxyObject(javaScriptEnvironment, javaScriptMapView, 0, jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();

            // Runs after the whole object is consumed, so it needs the proxy built from "uuid";
            // input without that property leaves the proxy null and this call throws.
            javaScriptMapView.addListeners();

            return javaScriptMapView;
        }

        @Override
        public void write(JsonWriter jsonWriter, JavaScriptMapView sourceJavaScriptMapView) throws IOException {
            // Writing is not supported: any attempt to serialize a view throws an IOException.
            throw new IOException("Shouldn't get here");
        }
    }

    /**
     * Immutable carrier of a start-activity request: an activity kind such as "url" or "phone" and
     * a string map holding the matching "url" or "phone" entry.
     */
    public static class StartRequestActivity {
        private final String activity;
        private final HashMap<String, String> data;

        public String getActivity() {
            return activity;
        }

        public HashMap<String, String> getData() {
            // Returns the stored map itself, so callers can change its contents.
            return data;
        }

        private StartRequestActivity(Builder builder) {
            this.activity = builder.activity;
            // Stores the builder's map itself, not a copy, so the builder and the request share
            // it.
            this.data = builder.data;
        }

        /**
         * Takes both values in its constructor; build only hands them to the private
         * StartRequestActivity constructor.
         */
        public static class Builder {
            private final String activity;
            private final HashMap<String, String> data;

            public Builder(String activity, HashMap<String, String> data) {
                this.activity = activity;
                this.data = data;
            }

            public StartRequestActivity build() {
                return new StartRequestActivity(this);
            }

            public HashMap<String, String> getData() {
                return data;
            }
        }
    }


}
