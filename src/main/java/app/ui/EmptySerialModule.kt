/*
 * Singleton DispatchingObject, built with a null argument and no members.
 */
package app.ui

import kotlinx.serialization.ExperimentalSerializationApi

@ExperimentalSerializationApi
object EmptySerialModule : DispatchingObject(null) {
}
