package com.telrofen.welcome_sdk.ui.user_consent
