/*
 * Declares an abstract base class with no members, leaving all behavior to subclasses.
 */
package app.ui

abstract class BaseConfig()
