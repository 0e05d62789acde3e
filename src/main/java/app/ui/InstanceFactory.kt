package app.ui

class InstanceFactory : Function0<StateHolder> {

    override fun invoke(): StateHolder {
        return StateHolder()
    }

    companion object {
        // Shared instance of this factory
        @JvmField
        val INSTANCE = InstanceFactory()
    }
}
