package app.ui

@ClassMetadata
class IgnoringConsumer : LambdaBase(1), OneArgFunction {

    // Accepts the value and does nothing with it.
    fun accept(characteristic: CharacteristicAccess?) {
    }

    override fun invoke(p1: Any?): Any? {
        accept(p1 as CharacteristicAccess?)
        return UnitValue.INSTANCE
    }

    companion object {
        @JvmField
        val INSTANCE = IgnoringConsumer()
    }
}
