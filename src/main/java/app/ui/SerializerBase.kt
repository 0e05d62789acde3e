/*
 * Abstract base extending DispatchingObject, marked as using the experimental serialization API.
 */
package app.ui

import kotlinx.serialization.ExperimentalSerializationApi

@ExperimentalSerializationApi
abstract class SerializerBase : DispatchingObject()
