package app.ui

/**
 * The activation screen's companion object, on which its companion calls invoke methods by hidden names
 * (GUIDE rule 1: those names are not in the tree, so the calls find nothing).
 */
class ActivationCompanion(@Suppress("unused") private val marker: Any?)
