package com.telrofen.welcome_sdk.modules

/**
 * Module that runs the global watchlist check.
 */
class GlobalWatchlist: BaseModule(Modules.WATCHLIST)
