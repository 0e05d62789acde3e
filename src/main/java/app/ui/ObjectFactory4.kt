@file:JvmName("ObjectFactory4")

package app.ui

fun create(sink: ByteSink): GzipOutputStream? {
    return dispatchCreate(312222, sink) as GzipOutputStream?
}

// Selects the factory branch from a key computed at runtime.
fun dispatchCreate(selector: Int, vararg args: Any?): Any? {
    when (selector % (0x866613cd.toInt() xor SwitchSeed.nextSeed())) {
        1 -> {
            val sink = args[0] as ByteSink
            return GzipOutputStream(sink)
        }
        else -> return null
    }
}
