package com.telrofen.welcome_sdk.data.remote.beans

/**
 * One entry of the flow index: a flow's id and its name.
 */
data class FlowIndexItem(val id: String, val name: String)
