package app.ui

internal class MessageProvider(descriptor: MessageDescriptor) : BaseMessageProvider(descriptor) {

    // Routes dispatch ids to this class's members; other ids go to the superclass.
    private fun dispatch(id: Int, vararg args: Any?): Any? {
        val index = id % (0x866613cd.toInt() xor Constants.value())
        return when (index) {
            4230 -> MessageDecoder.decode("", (Constants.value() xor 0x2461).toShort())
            else -> super.dispatchDefault(index, *args)
        }
    }

    override fun getMessage(): String = dispatch(196877) as String

    override fun dispatchDefault(id: Int, vararg args: Any?): Any? = dispatch(id, *args)
}
