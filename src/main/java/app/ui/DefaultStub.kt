/*
 * Declares a Continuation2 subclass that adds no members of its own.
 */
package app.ui

class DefaultStub : Continuation2()
