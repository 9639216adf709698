package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.fragment.app.Fragment

/**
 * Base of the fragments that host the permission rationale; its view model asks the system for
 * the permission through it.
 */
abstract class BaseFragment : Fragment()
