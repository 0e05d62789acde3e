package app.ui

internal abstract class TransitionBase2 internal constructor()
