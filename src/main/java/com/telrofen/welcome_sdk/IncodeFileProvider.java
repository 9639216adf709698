/*
 * Inherits all behavior from the androidx FileProvider unchanged; being a distinct class lets it
 * be registered as its own provider.
 */
package com.telrofen.welcome_sdk;

import androidx.core.content.FileProvider;

public class IncodeFileProvider extends FileProvider {
}
