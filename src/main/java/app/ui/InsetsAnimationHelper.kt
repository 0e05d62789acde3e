/*
 * A concrete subclass of InsetsAnimationBase that adds no members of its own.
 */
package app.ui

class InsetsAnimationHelper : InsetsAnimationBase()
