/*
 * Renders one composable through id-based dispatch: the public render functions and the lambda
 * getter pass fixed ids to dispatchStatic or dispatchInstance. Each id is reduced by the same
 * runtime-dependent modulus before the branch is chosen. The body case logs a string decoded from
 * seeded keys and, if the composer reports a change, places a padded modifier inside optional
 * trace markers.
 */
package app.ui

object RenderDispatcher {

    /**
     * The key passed to LambdaFactory is the same one sent to traceEvent in the body case.
     */
    @JvmField
    var renderLambda: Function3<ActionContext, Composer, Int, Unit> =
        LambdaFactory.create(-1272799219, false, SingletonLambda(13)) as Function3<ActionContext, Composer, Int, Unit>

    // Routes calls by id; case 5 holds the composable body.
    @JvmStatic
    fun dispatchStatic(id: Int, vararg args: Any?): Any? {
        when (id % (0x866613cd.toInt() xor SlotStore.slot10())) {
            // This case re-enters dispatchStatic through render with another id.
            4 -> return render(args[0] as ActionContext, args[1] as Composer, args[2] as Int)
            5 -> {
                val context = args[0] as ActionContext
                val composer = args[1] as Composer
                val flags = args[2] as Int
                val seed1 = SeedGenerator2.nextState()
                // Two 16-bit keys are mixed from fresh SeedGenerator2 states and constants, and
                // both feed the per-character offset below.
                val key1: Short = ((17571.inv() and seed1) or (seed1.inv() and 0x44a3)).toShort()
                val seed2 = SeedGenerator2.nextState()
                val key2: Short = ((seed2 or 0x6e7e) and (seed2.inv() or 28286.inv())).toShort()
                val decoded = IntArray("".length)
                val cursor = StringCursor("")
                var count = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.nextCodePoint()
                    val charEntry = CharDecoder.lookup(codePoint)
                    val charIndex = charEntry.index(codePoint)
                    val tableValue: Short = StringCrypt.table.get(count % StringCrypt.table.size)
                    val offset = count * key2
                    // Each code point is looked up in CharDecoder, shifted by a table entry xored
                    // with a value mixed from count times key2 and key1, and stored at position
                    // count.
                    decoded.set(count, charEntry.value(charIndex - (tableValue.toInt() xor ((offset and key1.toInt()) + (offset or key1.toInt())))))
                    // The loop adds 1 to count with bitwise steps only; for count 3 it goes sum 2,
                    // carry 2, then sum 0, carry 4, then 4.
                    var carry = 1
                    while (carry != 0) {
                        val sum = count xor carry
                        carry = count and carry shl 1
                        count = sum
                    }
                }
                Logger2.log(composer, String(decoded, 0, count))
                // The first expression equals flags and 17, so it is false only when bit 16 is set
                // and bit 1 is clear; flags 16 gives false, flags 6 gives true. The second equals
                // flags and 1.
                val changed = composer.changed(flags + 17 - (0x11 or flags) != 16, flags + 1 - (1 or flags))
                if (changed) {
                    if (Logger2.isTraceEnabled()) {
                        val seed3 = SeedGenerator2.nextState()
                        Logger2.traceEvent(-1272799219, flags, -1, RuntimeChecks.loadIntegersFromFile("", ((seed3 or 0x29cd) and (seed3.inv() or 10701.inv())).toShort()))
                    }
                    // Only runs when the composer reports a change; otherwise the group is skipped
                    // below.
                    ContentPlacer.place(Builder.build(Modifier.value, FloatDp.constructorValue(10)), composer, 6)
                    if (Logger2.isTraceEnabled()) {
                        Logger2.endTrace()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> return null
        }
    }

    private fun dispatchInstance(id: Int, vararg args: Any?): Any? {
        when (id % (0x866613cd.toInt() xor SlotStore.slot10())) {
            // Case 1 hands out the shared renderLambda field.
            1 -> return renderLambda
            else -> return null
        }
    }

    @JvmStatic
    fun render(context: ActionContext, composer: Composer, flags: Int): Unit =
        dispatchStatic(511516, context, composer, flags) as Unit

    /**
     * Uses a different id than render, so the reduced branch may differ.
     */
    @JvmStatic
    fun renderEntry(context: ActionContext, composer: Composer, flags: Int): Unit =
        dispatchStatic(584588, context, composer, flags) as Unit

    fun getRenderLambda(): Function3<ActionContext, Composer, Int, Unit> =
        dispatchInstance(524798) as Function3<ActionContext, Composer, Int, Unit>

    /**
     * Only the instance dispatch is reachable here, not dispatchStatic.
     */
    fun dispatch(id: Int, vararg args: Any?): Any? = dispatchInstance(id, *args)

}
