/*
 * Holds a key-event handle and a FrameDriver, both registered through track while the holder is
 * built, and exposes the driver's content and offset callbacks as read-write properties. The
 * companion functions give static access to the handle and build property references on the
 * driver, each from a decoded name and signature wrapped by CallableHelper.
 */
package app.ui

class ToggleStateHolder(
    initialContent: (BuilderSpec, Continuation2<in Unit>) -> Any?,
    initialOffsetMapper: (Offset) -> ResultOut
) : BaseState() {
    @JvmField val handle: HandleHolder
    @JvmField val driver: FrameDriver

    init {
        val holder = HandleHolder()
        // The key-event modifier is built around a reference to the new holder and registered
        // before the field is assigned.
        track(ModifierExtensionsKt.onKeyEvent(KeyFunctionReference(holder)))
        handle = holder
        // The driver gets a reference to this holder plus both initial callbacks, and the value
        // track returns is what is stored.
        driver = track(FrameDriver(HolderReference(this), initialContent, initialOffsetMapper))
    }

    /**
     * Reads and writes go straight to the driver, so the holder keeps no copy of either callback.
     */
    var content: (BuilderSpec, Continuation2<in Unit>) -> Any?
        get() = driver.contentCallback()
        set(value) {
            driver.setContentCallback(value)
        }

    var offsetMapper: (Offset) -> ResultOut
        get() = driver.offsetCallback()
        set(value) {
            driver.setOffsetCallback(value)
        }

    companion object {
        @JvmStatic
        fun handle(stateHolder: ToggleStateHolder): HandleHolder {
            return stateHolder.handle
        }

        @JvmStatic
        fun resolveInvoker(stateHolder: ToggleStateHolder): Any? {
            val driver = stateHolder.driver
            // Inline-decoded string
            val seedA = (SeedSource2.next() xor 0xFFFFBC67.toInt()).toShort()
            val seedB = (SeedSource2.next() xor 0xFFFF8494.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CodeCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val shifter = CharShifter.of(code)
                codes[count] = shifter.fromIndex(
                    shifter.toIndex(code) - (Constants.mask[count % Constants.mask.size] xor (count * seedB + seedA))
                )
                count++
            }
            val driverType = FrameDriver::class.java
            val signature = String(codes, 0, count)
            val name = NameDecoder.decode("", (SeedSource3.next() xor 0x2CD9).toShort())
            // The reference is bound to this holder's driver instance, not to the holder itself.
            return CallableHelper.wrap(
                PropertyReference(driver, driverType, name, signature, 0)
            )
        }

        @JvmStatic
        fun resolveKey(stateHolder: ToggleStateHolder): Any? {
            val driver = stateHolder.driver
            val driverType = FrameDriver::class.java
            val signature = StringDecoder4.decode(
                "",
                (Seeds.next() xor 0xFFFFD602.toInt()).toShort(),
                (Seeds.next() xor 0xFFFF90F5.toInt()).toShort()
            )
            val name = CacheUtils.decode("", (SeedGenerator3.next() xor 0xFFFFF425.toInt()).toShort())
            return CallableHelper.wrap(
                PropertyReference(driver, driverType, name, signature, 0)
            )
        }
    }
}
