/*
 * Declares a singleton object that acts as a HolderProvider of DrawTransform.
 */
package app.ui

internal object InstanceHolder : HolderProvider<DrawTransform>
