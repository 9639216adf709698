package com.telrofen.welcome_sdk.data.remote.beans

/**
 * A document of the electronic signature flow.
 *
 * @param name name of the document
 * @param url where the document can be downloaded
 */
data class Document(val name: String, val url: String)
