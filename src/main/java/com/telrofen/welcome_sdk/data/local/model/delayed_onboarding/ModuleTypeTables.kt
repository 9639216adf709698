package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

/**
 * Module types a delayed onboarding can hold, each with the table that stores its data. The table
 * names are the rows of the module type table and the module names of the flow modules table.
 */
enum class ModuleTypeTables(val tableName: String) {
    /**
     * Lookups match these strings against stored rows, so renaming a value stops existing rows
     * from being found by that module type.
     */
    ID_SCAN("IdScanEntity"),
    DOCUMENT_SCAN("DocumentScanEntity"),
    SELFIE_SCAN("SelfieScanEntity"),
    FACE_MATCH("FaceMatchEntity"),
    PROCESS_ID("ProcessIdEntity")
}
