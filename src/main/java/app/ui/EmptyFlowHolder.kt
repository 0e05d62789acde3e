/*
 * Declares a public singleton object that has no members or state of its own.
 */
package app.ui

public object EmptyFlowHolder
