package app.ui

object SingletonRegistrar : LambdaBase<Unit>(1), (Pairing) -> Unit {
    override fun invoke(pairing: Pairing) = register(pairing)

    fun register(pairing: Pairing) {
        if (pairing.isDone()) {
            PcgRandom.cachedValue(pairing.id(), pairing)
        }
    }
}
