package app.ui

/**
 * A BaseWrapper subclass that adds nothing and passes its UpdateStatus parent to the superclass
 * constructor.
 */
class RootPathNode(parent: UpdateStatus) : BaseWrapper(parent)
