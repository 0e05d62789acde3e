package app.ui

interface ViewProvider : OwnerBase {
    override fun rootNode(): ModifierNodeBase?
}
