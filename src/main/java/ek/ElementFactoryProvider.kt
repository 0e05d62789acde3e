/*
 * Exposes one static ElementFactory field to Java and Kotlin callers, taken from
 * ElementFactory.instance when the companion initializes.
 */
package ek

interface ElementFactoryProvider {
    companion object {
        @JvmField
        val factory: ElementFactory = ElementFactory.instance
    }
}
