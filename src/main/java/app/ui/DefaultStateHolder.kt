/*
 * Declares DefaultStateHolder as a ModifierNodeBase subclass, adding no members.
 */
package app.ui

class DefaultStateHolder : ModifierNodeBase()
