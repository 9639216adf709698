/*
 * Lists three error kinds: API, SOCKET and UDNDEFINED.
 */
package com.bravirex.sdk_components.common.models.clean

enum class ErrorType {
 API,
 SOCKET,
 UDNDEFINED
}
