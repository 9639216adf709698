package com.telrofen.welcome_sdk.data.remote.beans

/**
 * Data the backend read from an uploaded document, whatever the kind of document.
 */
interface IResponseDocumentScan
