package com.telrofen.welcome_sdk.data.remote.beans;

import org.json.JSONObject;

/**
 * One module of a flow configuration: its name, one of the module names, and its settings.
 */
public class Module {
    private final String name;
    private final ModuleConfiguration configuration;

    public Module(String name, ModuleConfiguration configuration) {
        this.name = name;
        this.configuration = configuration;
    }

    public String getName() {
        return name;
    }

    /** The module's settings, null when it takes none. */
    public ModuleConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * Reads {@code {"key": name, "configuration": {...}}}; null when the object names no module.
     */
    public static Module parse(JSONObject json) {
        // For a JSON null, optString gives the text "null" rather than the null fallback, so
        // isNull is checked too.
        String name = json.optString("key", null);
        if (name == null || json.isNull("key")) {
            return null;
        }
        // A missing "configuration" object is passed on as null, and fromJson then uses defaults.
        return new Module(name, ModuleConfiguration.fromJson(name, json.optJSONObject("configuration")));
    }

    /** The name of the module in {@code args[0]}; the other arguments are not used. */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // Throws ClassCastException when args[0] is not a Module.
        return ((Module) args[0]).name;
    }

    /** Same as {@link #dispatch}. */
    public static Object getName(Object[] args, int first, int second, int third) {
        return dispatch(args, first, second, third);
    }
}
