/*
 * An empty marker interface; implementers gain no members or behaviour.
 */
package app.ui

internal interface Tagged
