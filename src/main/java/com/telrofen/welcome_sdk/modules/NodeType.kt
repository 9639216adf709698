package com.telrofen.welcome_sdk.modules

/**
 * Kind of a node in a server workflow.
 */
enum class NodeType {
    /** The first node of the workflow. */
    START,

    /** A node that runs a module. */
    MODULE,

    /** A node that branches on a condition. */
    CONDITION,

    /** The last node of the workflow. */
    END,

    /** A node type this SDK does not know. */
    UNKNOWN;

    /**
     * Case is ignored, and a null or unknown name maps to UNKNOWN. Callers therefore never get
     * null or an exception.
     */
    companion object {
        /**
         * The node type named [value], ignoring case; [UNKNOWN] when there is none.
         */
        @JvmStatic
        fun fromString(value: String?): NodeType =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
