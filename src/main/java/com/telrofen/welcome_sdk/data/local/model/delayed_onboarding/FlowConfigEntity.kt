package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

/**
 * Row of the flow config table: the flow a delayed onboarding was started with.
 *
 * @param flowEntityId primary key, 0 to let the database assign one
 * @param flowTag tag of the flow configuration
 */
class FlowConfigEntity(
    private val flowEntityId: Long,
    private val flowTag: String?
) {
    fun getId(): Long = flowEntityId

    /** Same as [getId]. */
    fun id(): Long = flowEntityId

    fun getFlowTag(): String? = flowTag

    /**
     * Equality includes the id, so two unsaved rows with id 0 and the same tag compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowConfigEntity) return false
        return flowEntityId == other.flowEntityId && flowTag == other.flowTag
    }

    /**
     * Consistent with equals; for example id 5 with a null tag hashes to 31 * 5 + 0 = 155.
     */
    override fun hashCode(): Int = 31 * flowEntityId.hashCode() + (flowTag?.hashCode() ?: 0)

    override fun toString(): String = "FlowConfigEntity(id=$flowEntityId, flowTag=$flowTag)"

    companion object {
        /**
         * Reads the flow tag of the entity in `args[0]`; the other arguments are not used.
         */
        @JvmStatic
        fun getConfigValue(args: Array<Any?>, first: Int, second: Int, third: Int): Any? =
            (args[0] as FlowConfigEntity).flowTag
    }
}
