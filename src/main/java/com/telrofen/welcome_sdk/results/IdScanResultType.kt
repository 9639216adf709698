package com.telrofen.welcome_sdk.results

/**
 * Marks what the ID capture module emits: a scanned side ([ActualIdScanResult]) or the end of the
 * capture ([IdScanCompleted]).
 */
interface IdScanResultType
