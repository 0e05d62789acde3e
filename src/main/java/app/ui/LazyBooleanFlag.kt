package app.ui

internal class LazyBooleanFlag: FlagProvider {
    private var delegate: ValueProvider3<Boolean>? = if (InputService.flagEnabled()) createFlag() else null

    private fun createFlag(): ValueProvider3<Boolean> {
        val service = InputService.instance()
        return when (service.status()) {
            1 -> BooleanValue(true)
            else -> mutableValue(false).also { service.register(LoadCallback3(holder = it, provider = this)) }
        }
    }

    override fun provide(): ValueProvider3<Boolean> {
        val current = delegate
        if (current != null) {
            return current
        }
        if (InputService.flagEnabled()) {
            val created = createFlag()
            delegate = created
            return created
        }
        return NullFlags.create()
    }
}
