/*
 * Declares a TypeTag over ArgumentHolder, with no members of its own.
 */
package app.ui

class TypeTokenHolder : TypeTag<ArgumentHolder>
