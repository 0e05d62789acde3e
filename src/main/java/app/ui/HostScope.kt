/*
 * Declares an abstract base whose subclasses must supply layout information.
 */
package app.ui

abstract class HostScope {
    abstract val layoutInfo: LayoutInfo
}
