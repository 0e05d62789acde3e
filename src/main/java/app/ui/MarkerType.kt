/*
 * Declares a marker type that subclasses ChildNode2 with a null argument.
 */
package app.ui

class MarkerType : ChildNode2(null)
