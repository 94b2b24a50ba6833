/*
 * Bridges native objects and objects in the map page's JavaScript. Each object is known by a uuid,
 * and a static registry shared across all environments maps that uuid to its wrapper. Constructing
 * a wrapper registers it; one constructor also asks the page to create the object.
 * callJavaScriptMethod turns its arguments into a script string. Calls from the page land in
 * dispatchCallback or callMethodOnNativeObject, which look up the uuid, pick a method by
 * reflection and convert the JSON arguments with deserializingGson. After release or releaseAll,
 * later calls from the page are logged and dropped.
 */
package com.dorvomex.sdk.javascriptintegration;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.dorvomex.sdk.configuration.Logger;
import com.dorvomex.sdk.maps.implementation.DefaultAirport;
import com.dorvomex.sdk.maps.implementation.DefaultPOI;
import com.dorvomex.sdk.maps.implementation.DefaultVenue;
import com.dorvomex.sdk.maps.implementation.JavaScriptMap;
import com.dorvomex.sdk.maps.implementation.JavaScriptMapView;
import com.dorvomex.sdk.maps.model.Airport;
import com.dorvomex.sdk.maps.model.Beacon;
import com.dorvomex.sdk.maps.model.LatLng;
import com.dorvomex.sdk.maps.model.NavigationSegment;
import com.dorvomex.sdk.maps.model.OperatingHours;
import com.dorvomex.sdk.maps.model.POI;
import com.dorvomex.sdk.maps.model.Position;
import com.dorvomex.sdk.maps.model.Section;
import com.dorvomex.sdk.maps.model.Venue;
import com.dorvomex.sdk.maps.model.VenueInfo;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Native side of an object that lives in the map page's JavaScript (or, the other way round, of a
 * native object the page may call). Objects on both sides are known by a uuid.
 *
 * Java to JavaScript: {@link #callJavaScriptMethod} runs
 * {@code dorvomex.android.callForNativeApp("<uuid>", "<method>", [args])}. Arguments are sent as
 * JSON; a string "uuid:&lt;id&gt;" is sent as a reference to that object and a
 * {@link JavaScriptCallbackToFakeClosure} as a function the page can call.
 *
 * JavaScript to Java: the page calls {@code android.dispatchCallback(objectUuid, callbackUuid,
 * [json, ...])} to run a closure, and {@code android.callMethodOnNativeObject(uuid, method,
 * pendingUuid, jsonArray)} to call a method of a registered native object; the result comes back
 * through {@code dorvomex.android.resolvePending(pendingUuid, json)}.
 */
public class JavaScriptProxyObject {

    /**
     * Marks a string as a reference to a page object. The prefix is stripped from uuids on lookup,
     * and a prefixed argument is sent as a reference object, so "uuid:abc" goes out as
     * {"__ref":"abc"}.
     */
    private static final String UUID_PREFIX = "uuid:";

    /**
     * Registry of live wrappers, keyed by uuid without the prefix. It is shared by every
     * environment and guarded by its own monitor. A newer wrapper under the same uuid replaces the
     * older entry.
     */
    private static final Map<String, JavaScriptProxyObject> PROXIES = new HashMap<String, JavaScriptProxyObject>();

    public final String uuid;
    private final JavaScriptEnvironment javaScriptEnvironment;
    private final Object nativeObject;
    /**
     * True only for wrappers made by the two-argument constructor. callMethodOnNativeObject
     * refuses all other wrappers, so the page can invoke methods only on objects registered for
     * that purpose.
     */
    private final boolean callableFromJavaScript;
    /**
     * The callbacks this object has handed to the page, keyed by callback uuid. The map may be
     * shared with an earlier wrapper of the same uuid, so code locks the map itself rather than
     * the wrapper.
     */
    private final Map<String, JavaScriptCallbackToFakeClosure> callbacks;

    /**
     * Creates a new object of the given JavaScript class with the given constructor arguments.
     */
    public JavaScriptProxyObject(JavaScriptEnvironment javaScriptEnvironment, Object nativeObject, String javaScriptClass, Object... arguments) {
        // The uuid is generated and the wrapper registered before the create script is run, so the
        // registry entry exists by the time the page sees the object.
        this(javaScriptEnvironment, nativeObject, newUuid(), false);
        javaScriptEnvironment.executeJavaScriptString(String.format("dorvomex.android.createObject(%s, %s, %s)",
                quote(uuid), quote(javaScriptClass), argumentsJson(arguments)));
    }

    /**
     * Wraps an object the page already holds under the given uuid.
     */
    public JavaScriptProxyObject(JavaScriptEnvironment javaScriptEnvironment, Object nativeObject, int flags, String uuid) {
        // The page's uuid may arrive with the "uuid:" prefix. It is stored without the prefix, so
        // find matches either form.
        this(javaScriptEnvironment, nativeObject, stripPrefix(uuid), false);
    }

    /**
     * Registers a native object whose public methods the page may call.
     */
    public JavaScriptProxyObject(JavaScriptEnvironment javaScriptEnvironment, Object nativeObject) {
        this(javaScriptEnvironment, nativeObject, newUuid(), true);
    }

    /**
     * All public constructors come here to set the fields and register the wrapper in the shared
     * registry.
     */
    private JavaScriptProxyObject(JavaScriptEnvironment javaScriptEnvironment, Object nativeObject, String uuid, boolean callableFromJavaScript) {
        this.javaScriptEnvironment = javaScriptEnvironment;
        this.nativeObject = nativeObject;
        this.uuid = uuid;
        this.callableFromJavaScript = callableFromJavaScript;
        synchronized (PROXIES) {
            // The page may hand over the same object again (a map view with each load event): the
            // new wrapper keeps answering the callbacks the earlier one made.
            JavaScriptProxyObject earlier = PROXIES.get(uuid);
            // Callbacks are inherited only when the earlier wrapper belongs to the same
            // environment. If the uuid is met in a different environment, the new wrapper starts
            // with an empty callback map.
            this.callbacks = earlier != null && earlier.javaScriptEnvironment == javaScriptEnvironment
                    ? earlier.callbacks : new HashMap<String, JavaScriptCallbackToFakeClosure>();
            // After this replacement, release on the earlier wrapper does nothing, because the
            // registry no longer points at it.
            PROXIES.put(uuid, this);
        }
    }

    private static String newUuid() {
        return UUID.randomUUID().toString();
    }

    private static String stripPrefix(String uuid) {
        // A null uuid passes through unchanged. "uuid:42" becomes "42", and "42" stays "42".
        return uuid != null && uuid.startsWith(UUID_PREFIX) ? uuid.substring(UUID_PREFIX.length()) : uuid;
    }

    public JavaScriptEnvironment getJavaScriptEnvironment() {
        return javaScriptEnvironment;
    }

    public Object getNativeObject() {
        return nativeObject;
    }

    public void callJavaScriptMethod(String methodName, Object... arguments) {
        // The uuid and the method name are both quoted as JSON string literals, and the arguments
        // become one array literal. For example: callForNativeApp("id", "zoom", [3]).
        javaScriptEnvironment.executeJavaScriptString(String.format("dorvomex.android.callForNativeApp(%s, %s, %s)",
                quote(uuid), quote(methodName), argumentsJson(arguments)));
    }

    /**
     * Makes a function for the page that, when called, runs the closure's single method with the
     * arguments the page passes (each converted from JSON to the method's parameter type).
     */
    public JavaScriptCallbackToFakeClosure generateJavaScriptFunctionThatCallsBackToFakeJavaClosure(Object closure, Class<?> closureInterface) {
        // The callback carries this object's uuid. The page must pass that uuid back as objectUuid
        // for dispatchCallback to find the callback.
        JavaScriptCallbackToFakeClosure callback = new JavaScriptCallbackToFakeClosure(uuid, newUuid(), closure, closureInterface);
        synchronized (callbacks) {
            // The callback is registered before it is returned, so it is already known by the time
            // the caller passes it to the page.
            callbacks.put(callback.callbackUuid, callback);
        }
        return callback;
    }

    /**
     * Forgets this object and its callbacks unless a newer wrapper of the same object has taken
     * its place; later calls from the page to it are then dropped.
     */
    public void release() {
        synchronized (PROXIES) {
            // This is an identity check. If a newer wrapper has taken the uuid, that wrapper owns
            // both the registry entry and the shared callback map, so neither is touched.
            if (PROXIES.get(uuid) != this) {
                return;
            }
            PROXIES.remove(uuid);
        }
        synchronized (callbacks) {
            // If the callback map is shared with an earlier wrapper, clearing it empties that
            // wrapper's callbacks too.
            callbacks.clear();
        }
    }

    /**
     * Removes every wrapper bound to the given environment; the pool calls this when it releases
     * an environment. The wrappers' callback maps are not cleared, but find no longer returns
     * those wrappers, so calls from the page to them are dropped.
     */
    static void releaseAll(JavaScriptEnvironment javaScriptEnvironment) {
        synchronized (PROXIES) {
            // Entries are removed through the iterator so the map can be changed while its values
            // are being walked without a ConcurrentModificationException.
            Iterator<JavaScriptProxyObject> iterator = PROXIES.values().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().javaScriptEnvironment == javaScriptEnvironment) {
                    iterator.remove();
                }
            }
        }
    }

    static JavaScriptProxyObject find(String uuid) {
        synchronized (PROXIES) {
            return PROXIES.get(stripPrefix(uuid));
        }
    }

    /**
     * Runs a closure the page calls back. Unknown objects or callbacks are logged and dropped.
     */
    public static void dispatchCallback(String objectUuid, String callbackUuid, String... args) {
        JavaScriptProxyObject proxy = find(objectUuid);
        if (proxy == null) {
            Logger.warning("Callback for unknown object " + objectUuid);
            return;
        }
        JavaScriptCallbackToFakeClosure callback;
        // Locks the callback map rather than the wrapper, because the map may be shared between
        // wrappers.
        synchronized (proxy.callbacks) {
            callback = proxy.callbacks.get(callbackUuid);
        }
        if (callback == null) {
            Logger.warning("Unknown callback " + callbackUuid + " on " + objectUuid);
            return;
        }
        // A null varargs array becomes an empty one, so every closure parameter then gets its
        // default value.
        callback.invoke(proxy.javaScriptEnvironment, args == null ? new String[0] : args);
    }

    /**
     * Calls a public method of a registered native object with the JSON array of arguments the
     * page sends, and hands the JSON of the result back to the page.
     */
    public static void callMethodOnNativeObject(String uuid, String methodName, String pendingResultUuid, String json) {
        JavaScriptProxyObject proxy = find(uuid);
        // Wrappers that only mirror page objects are refused here in the same way as unknown
        // uuids.
        if (proxy == null || !proxy.callableFromJavaScript) {
            Logger.warning("Call of " + methodName + " on unknown native object " + uuid);
            return;
        }
        JavaScriptEnvironment environment = proxy.javaScriptEnvironment;
        try {
            // A null or empty string means no arguments. Anything else must parse as a JSON array;
            // if it does not, the exception is caught below and the pending result is rejected.
            JsonArray arguments = json == null || json.isEmpty() ? new JsonArray() : new JsonParser().parse(json).getAsJsonArray();
            // Matches on name and argument count alone. Among overloads with the same count, the
            // first one returned by getMethods is used.
            Method method = findMethod(proxy.nativeObject.getClass(), methodName, arguments.size());
            if (method == null) {
                throw new NoSuchMethodException(methodName + " with " + arguments.size() + " arguments");
            }
            // A new Gson is built for each call because it is bound to this environment. That
            // binding lets arguments that name maps or map views resolve to objects in it.
            Gson gson = deserializingGson(environment);
            Type[] types = method.getGenericParameterTypes();
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // The generic type lets lists and maps of model objects convert element by
                // element. The raw type decides the default value when the argument is a JSON
                // null.
                values[i] = convert(gson, arguments.get(i), types[i], method.getParameterTypes()[i]);
            }
            Object result = method.invoke(proxy.nativeObject, values);
            if (pendingResultUuid != null) {
                // The result is serialized with a plain Gson and then quoted, so the page receives
                // the JSON text as a string. A result of 5, for example, arrives as "5".
                String resultJson = result == null ? "null" : new Gson().toJson(result);
                environment.executeJavaScriptString(String.format("dorvomex.android.resolvePending(%s, %s)",
                        quote(pendingResultUuid), quote(resultJson)));
            }
        } catch (Exception e) {
            // Reflection wraps an exception thrown by the invoked method in
            // InvocationTargetException. Unwrapping it reports the real cause to the log and to
            // the page.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            Logger.error("Native call " + methodName + " failed: " + cause);
            // Without a pending uuid the page is waiting for nothing, so a failure is only logged.
            if (pendingResultUuid != null) {
                environment.executeJavaScriptString(String.format("dorvomex.android.rejectPending(%s, %s)",
                        quote(pendingResultUuid), quote(String.valueOf(cause.getMessage()))));
            }
        }
    }

    /**
     * getMethods lists only public methods, inherited ones included. setAccessible lifts access
     * checks, which matter when the declaring class itself is not public.
     */
    private static Method findMethod(Class<?> type, String name, int parameterCount) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == parameterCount) {
                method.setAccessible(true);
                return method;
            }
        }
        return null;
    }

    private static Object convert(Gson gson, JsonElement element, Type type, Class<?> rawType) {
        // A missing or JSON-null argument becomes null for reference types and zero or false for
        // primitives. This matters because invoke fails when a primitive parameter receives null.
        if (element == null || element.isJsonNull()) {
            return defaultValue(rawType);
        }
        return gson.fromJson(element, type);
    }

    /**
     * Returns null for reference types and false for boolean. It returns the NUL character for
     * char, a zero of the same kind for double, float and long, and an Integer zero for every
     * other primitive.
     */
    private static Object defaultValue(Class<?> rawType) {
        if (!rawType.isPrimitive()) {
            return null;
        }
        if (rawType == boolean.class) {
            return false;
        }
        if (rawType == char.class) {
            return '\0';
        }
        if (rawType == double.class) {
            return 0.0;
        }
        if (rawType == float.class) {
            return 0f;
        }
        if (rawType == long.class) {
            return 0L;
        }
        return 0;
    }

    static String quote(String text) {
        // Gson writes the string as a quoted, escaped literal, so a"b becomes "a\"b". A null
        // string becomes the bare JavaScript null.
        return text == null ? "null" : jsSafe(new Gson().toJson(text));
    }

    /**
     * JSON is valid JavaScript except for the two line separators JavaScript strings cannot hold.
     */
    private static String jsSafe(String json) {
        // Each U+2028 or U+2029 character is replaced by its six-character escape, which a script
        // parser reads back as the same character.
        return json.replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    /**
     * A null varargs array gives the empty array "[]". Each element is converted by argumentJson.
     */
    static String argumentsJson(Object... arguments) {
        JsonArray array = new JsonArray();
        Gson gson = new Gson();
        if (arguments != null) {
            for (Object argument : arguments) {
                array.add(argumentJson(gson, argument));
            }
        }
        return jsSafe(array.toString());
    }

    private static JsonElement argumentJson(Gson gson, Object argument) {
        if (argument == null) {
            return JsonNull.INSTANCE;
        }
        // The prefix check applies to every string argument, so any text beginning with "uuid:" is
        // sent as a reference.
        if (argument instanceof String && ((String) argument).startsWith(UUID_PREFIX)) {
            JsonObject reference = new JsonObject();
            reference.addProperty("__ref", stripPrefix((String) argument));
            return reference;
        }
        // Sent as the pair of uuids that dispatchCallback needs to find this callback when the
        // page calls it.
        if (argument instanceof JavaScriptCallbackToFakeClosure) {
            JavaScriptCallbackToFakeClosure callback = (JavaScriptCallbackToFakeClosure) argument;
            JsonObject function = new JsonObject();
            function.addProperty("__object", callback.objectUuid);
            function.addProperty("__callback", callback.callbackUuid);
            return function;
        }
        // Every other argument uses Gson's reflective serialization.
        return gson.toJsonTree(argument);
    }

    /**
     * The Gson that turns what the page sends into the SDK's model objects.
     */
    public static Gson deserializingGson(JavaScriptEnvironment javaScriptEnvironment) {
        // Venue, Airport and DefaultVenue parameters are all read as DefaultAirport, and POI
        // parameters are read as DefaultPOI. The reading is done by dataGson into these concrete
        // classes.
        final Gson dataGson = dataGson();
        TypeAdapter<DefaultAirport> venueAdapter = new TypeAdapter<DefaultAirport>() {
            @Override
            public void write(JsonWriter out, DefaultAirport value) throws IOException {
                throw new IOException("Shouldn't get here");
            }

            @Override
            public DefaultAirport read(JsonReader in) throws IOException {
                // Delegates to dataGson, which has no adapter for DefaultAirport, so reading does
                // not loop back into this adapter.
                return dataGson.fromJson(in, DefaultAirport.class);
            }
        };
        TypeAdapter<DefaultPOI> poiAdapter = new TypeAdapter<DefaultPOI>() {
            @Override
            public void write(JsonWriter out, DefaultPOI value) throws IOException {
                throw new IOException("Shouldn't get here");
            }

            @Override
            public DefaultPOI read(JsonReader in) throws IOException {
                return dataGson.fromJson(in, DefaultPOI.class);
            }
        };
        GsonBuilder builder = dataGsonBuilder()
                .registerTypeAdapter(Airport.class, venueAdapter)
                .registerTypeAdapter(Venue.class, venueAdapter)
                .registerTypeAdapter(DefaultVenue.class, venueAdapter)
                .registerTypeAdapter(POI.class, poiAdapter);
        // With a null environment, the map and map view deserializers are not registered.
        if (javaScriptEnvironment != null) {
            // These deserializers hold the environment, which is why a new Gson is built for each
            // environment.
            builder.registerTypeAdapter(JavaScriptMapView.class, new JavaScriptMapView.JavaScriptMapViewDeserializer(javaScriptEnvironment))
                    .registerTypeAdapter(JavaScriptMap.class, new JavaScriptMap.JavaScriptMapDeserializer(javaScriptEnvironment));
        }
        return builder.create();
    }

    /**
     * The Gson that reads venue data (venue, buildings, floors, POIs, beacons).
     */
    public static Gson dataGson() {
        // Returns a fresh Gson on every call. It has the model value deserializers but not the
        // venue, POI, map or map view adapters.
        return dataGsonBuilder().create();
    }

    private static GsonBuilder dataGsonBuilder() {
        // The base that both Gson builders share: custom deserializers for the model's value
        // types.
        return new GsonBuilder()
                .registerTypeAdapter(Position.class, new Position.PositionDeserializer())
                .registerTypeAdapter(LatLng.class, new LatLng.LatLngDeserializer())
                .registerTypeAdapter(Beacon.class, new Beacon.BeaconDeserializer())
                .registerTypeAdapter(NavigationSegment.class, new NavigationSegment.NavigationSegmentDeserializer())
                .registerTypeAdapter(OperatingHours.class, new OperatingHours.OperatingHoursDeserializer())
                .registerTypeAdapter(Section.class, new Section.SectionDeserializer())
                .registerTypeAdapter(VenueInfo.class, new VenueInfo.VenueInfoDeserializer());
    }

    /**
     * A closure the page can call, named by the uuid of the object that made it and its own uuid.
     */
    public static class JavaScriptCallbackToFakeClosure {
        /**
         * The uuid of the proxy that created this callback. dispatchCallback uses it to find that
         * proxy.
         */
        final String objectUuid;
        final String callbackUuid;
        private final Object closure;
        private final Class<?> closureInterface;

        JavaScriptCallbackToFakeClosure(String objectUuid, String callbackUuid, Object closure, Class<?> closureInterface) {
            this.objectUuid = objectUuid;
            this.callbackUuid = callbackUuid;
            this.closure = closure;
            this.closureInterface = closureInterface;
        }

        public String getCallbackUuid() {
            return callbackUuid;
        }

        /**
         * Only abstract methods of the interface count, so default and static methods are ignored.
         * An interface with zero abstract methods, or with more than one, makes every invoke fail
         * with IllegalStateException.
         */
        Method closureMethod() {
            List<Method> candidates = new ArrayList<Method>();
            for (Method method : closureInterface.getMethods()) {
                if (Modifier.isAbstract(method.getModifiers())) {
                    candidates.add(method);
                }
            }
            if (candidates.size() != 1) {
                throw new IllegalStateException(closureInterface + " must declare exactly one method");
            }
            Method method = candidates.get(0);
            method.setAccessible(true);
            return method;
        }

        /**
         * Finds the closure method again on each call, then converts each JSON string to that
         * parameter's type.
         */
        void invoke(JavaScriptEnvironment environment, String[] args) {
            if (closure == null) {
                Logger.warning("No closure behind callback " + callbackUuid);
                return;
            }
            // JSON parsing errors from Gson are not caught here, so they reach the caller
            // unchanged.
            try {
                Method method = closureMethod();
                Gson gson = deserializingGson(environment);
                Type[] types = method.getGenericParameterTypes();
                Class<?>[] rawTypes = method.getParameterTypes();
                Object[] values = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    // Missing trailing arguments count as null and extra ones are ignored. A
                    // two-parameter method called with one argument, for example, gets the default
                    // value for its second parameter.
                    String json = i < args.length ? args[i] : null;
                    // A null string gives the default directly. The text "null" parses to JSON
                    // null, which convert also turns into the default.
                    values[i] = json == null ? defaultValue(rawTypes[i]) : convert(gson, new JsonParser().parse(json), types[i], rawTypes[i]);
                }
                method.invoke(closure, values);
            } catch (java.lang.reflect.InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
