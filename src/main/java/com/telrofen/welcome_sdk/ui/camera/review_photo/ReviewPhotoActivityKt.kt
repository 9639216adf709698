package com.telrofen.welcome_sdk.ui.camera.review_photo
