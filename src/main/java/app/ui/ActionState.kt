/*
 * ActionState is a CallEventListener subclass that adds no members of its own.
 */
package app.ui

class ActionState: CallEventListener()
