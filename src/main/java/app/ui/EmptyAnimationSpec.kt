/*
 * Marker type that implements AnimationTag with no members of its own.
 */
package app.ui

class EmptyAnimationSpec : AnimationTag
