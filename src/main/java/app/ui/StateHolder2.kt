/*
 * Holds a Pipeline reference as its only state, with no behaviour.
 */
package app.ui

class StateHolder2(val context: Pipeline)
