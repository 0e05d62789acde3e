/*
 * An EventHandler that adds no members of its own.
 */
package app.ui

class EmptyHandler : EventHandler
