/*
 * Singleton holding one private mutable Int, apiState, initialized to 11.
 */
package com.telrofen.welcome_sdk.commons

object ModuleToPresentableNameMapper {
   private  var apiState: Int=11
}
