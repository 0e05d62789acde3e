/*
 * Modifier node that adds nothing beyond what ModifierNodeBase already provides.
 */
package app.ui

class EmptyHost : ModifierNodeBase()
