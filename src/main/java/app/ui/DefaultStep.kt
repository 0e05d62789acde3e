/*
 * An AwaitScope subclass adding no members of its own.
 */
package app.ui

class DefaultStep : AwaitScope()
