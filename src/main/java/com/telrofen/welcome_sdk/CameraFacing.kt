/*
 * Pairs each camera facing, front or back, with an integer code.
 */
package com.telrofen.welcome_sdk

enum class CameraFacing(val cameraFacing: Int) {
    FRONT(1),
    BACK(0);
}
