/*
 * Captures the inputs for a text field and, when invoked with a composer and a flag int, renders
 * the field through TextFieldLayout. The generic invoke unboxes its two arguments and forwards
 * them. Rendering is skipped only when the low two flag bits equal 2 and the composer reports that
 * it can skip. Otherwise the field is drawn with colors taken from the layout object, wrapped in
 * trace logging when enabled.
 */
package app.ui

class InputFieldLambda(
    val layout: SearchBarColors2,
    val depth: String,
    val edges: UnaryFunction<String, Unit2>,
    val grid: UnaryFunction<String, Unit2>,
    val mode: Boolean,
    val ink: UnaryFunction<Boolean, Unit2>,
    val floating: Boolean,
    val activated: BinaryFunction2<Composer2, Int, Unit2>,
    val trailing: BinaryFunction2<Composer2, Int, Unit2>,
    val track: BinaryFunction2<Composer2, Int, Unit2>,
    val palette: ContentSource
) : LambdaBase(2), BinaryFunction2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        // The second argument may be any Number and is narrowed to Int.
        invoke(p1 as (Composer2), (p2 as Number).toInt())
        return Unit2
    }

    fun invoke(composer: Composer2, i: Int) {
        // This text is logged before the skip check, so it is written even when rendering is
        // skipped.
        Logger2.logText(
            composer,
            CacheUtils.decodeStringKeyed(
                "",
                (0xffff841d.toInt() xor SeedSource4.next()).toShort(),
                (0xffff873b.toInt() xor SeedSource4.next()).toShort()
            )
        )
        // For example, i = 6 gives 6 and 3 = 2, so a skipping composer jumps to the group end,
        // while i = 7 gives 3 and always renders.
        if ((i and 3) != 2 || !composer.skipping()) {
            if (Logger2.isEnabled()) {
                Logger2.log(
                    -303118761, i, -1,
                    StringDecoder2.decode(
                        "",
                        (0x1309 xor SeedSource3.next()).toShort(),
                        (0x52c2 xor SeedSource3.next()).toShort()
                    )
                )
            }
            val width = LayoutState3.of(Modifier2.Companion, 0.0f, 1, null)
            // Colors are read from layout on every render, not captured once at construction.
            val color = layout.inputFieldColors()
            TextFieldLayout.render(
                depth,
                edges,
                grid,
                mode,
                ink,
                width,
                floating,
                activated,
                trailing,
                track,
                color,
                palette,
                composer,
                196608,
                384,
                0
            )
            if (Logger2.isEnabled()) {
                Logger2.finish()
            }
        } else {
            // Moves past the rest of the group without rendering the field.
            composer.skipToGroupEnd()
        }
    }
}
