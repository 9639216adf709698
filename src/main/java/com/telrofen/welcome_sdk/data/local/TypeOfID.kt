package com.telrofen.welcome_sdk.data.local

/**
 * Kind of document a scan was classified as.
 */
enum class TypeOfID {
    ID,
    PASSPORT,
    DOCUMENT
}
