/*
 * Defines the SavedStateHandle keys under which the prefetch state is saved and restored.
 * @file:JvmName fixes the JVM class name that holds these top-level constants.
 */
@file:JvmName("PrefetchDataSaveStateHandlerKt")

package com.bravirex.sdk_components.common.managers.prefetch

internal const val ARG_CONSENT_DATA = "ARG_CONSENT_DATA"
internal const val ARG_DATA_PREFETCH = "ARG_DATA_PREFETCH"
internal const val ARG_VERIFICATION_FLOW = "ARG_VERIFICATION_FLOW"
internal const val ARG_INPUTS = "ARG_INPUTS"
internal const val ARG_WEB_CONTAINER_CONFIG = "ARG_WEB_CONTAINER_CONFIG"
internal const val ARG_COUNTRIES = "ARG_COUNTRIES"
internal const val ARG_SDK_CONFIG = "ARG_SDK_CONFIG"
internal const val ARG_RE_USAGE_DATA = "ARG_RE_USAGE_DATA"
