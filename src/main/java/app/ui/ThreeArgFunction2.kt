package app.ui

object ThreeArgFunction2 : FunctionReferenceImpl(
    3,
    Metadata2::class.java,
    SeededRandom.seed().let { seed ->
        KeyTable.decode("", ((seed or 0xffffca05.toInt()) and (seed.inv() or (-13819).inv())).toShort())
    },
    StringTable.decode("", (SaltSource.seed() xor 0x4a24).toShort()),
    0
), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = dispatch(379878, p1, p2, p3)

    fun invokeTarget(target: Metadata2<*>, p2: Any?, p3: Any?): Any? = dispatch(26573, target, p2, p3)

    override fun dispatch(seed: Int, vararg args: Any?): Any? {
        val selector = seed % (0x866613cd.toInt() xor Constants.seed())
        return when (selector) {
            1227 -> invokeTarget(args[0] as Metadata2<*>, args[1], args[2])
            1 -> Metadata2.call(args[0] as Metadata2<*>, args[1], args[2])
            else -> super.dispatch(selector, *args)
        }
    }
}
