package com.telrofen.welcome_sdk.modules.exceptions;

/**
 * Thrown when a flow is built with modules in an order or combination the SDK cannot run.
 */
public class ModuleConfigurationException extends Exception {

    /**
     * This is a checked exception, so Java callers must catch or declare it.
     */
    public ModuleConfigurationException(String message) {
        super(message);
    }
}
