package com.telrofen.welcome_sdk.ui.captcha
