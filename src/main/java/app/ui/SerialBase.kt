/*
 * An abstract Input base marked as experimental kotlinx.serialization API, whose only constructor
 * passes null to the Input superclass.
 */
package app.ui

import kotlinx.serialization.ExperimentalSerializationApi

@ExperimentalSerializationApi
abstract class SerialBase : Input {

    constructor() : super(null)
}
