/*
 * Base class whose name property holds the decoded form of the constructor argument.
 */
package app.ui

abstract class NamedBase(name: String) {

    val name: String = StringDecoder5.decode(name)
}
