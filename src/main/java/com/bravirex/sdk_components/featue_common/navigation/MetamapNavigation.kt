package com.bravirex.sdk_components.featue_common.navigation

/**
 * How the screens of a verification move on; the activity that hosts them implements it.
 */
interface MetamapNavigation {

    /**
     * Opens [destination] on top of the current screen; [back] returns to the current one.
     */
    fun navigateTo(destination: MetamapDestination)

    /**
     * Returns to the previous screen.
     */
    fun back()

    /**
     * Opens the first screen of the next step the user still has to do, or the success screen
     * when none is left.
     */
    fun openNextStep()

    /**
     * Opens the first step of the flow the user still has to do, once they agreed to start.
     */
    fun startVerification()

    /**
     * Leaves the verification unfinished; the host is told it was cancelled.
     */
    fun cancelVerification()

    /**
     * Leaves the finished verification; the host is told it succeeded.
     */
    fun finishVerification()

    /**
     * Opens the country picker under [title]; the choice is delivered through the activity's
     * country pick view model.
     */
    fun openCountryPickFragment(title: String)
}
