package app.ui

// Ignores every write and always reads back null
class NoOpSlot : MutableStateHolder<Any?>(null) {
    override fun current(): Any? = null

    override fun assign(value: Any?) {}

    override fun replace(value: Any?) {}

    override fun reset() {}

    override fun attach(owner: Owner<Any?>) {}

    override fun peek(): Any? = null
}
