/*
 * Stores every argument of a Launcher.launch call and replays that call when invoked as a
 * two-argument composable lambda; only the composer comes from the caller.
 */
package app.ui

class ContentLambda210(
    @JvmField val producer: Function0<Unit>,
    @JvmField val content: Function2<Composer, Int, Unit>,
    @JvmField val modifier: ItemModifier,
    @JvmField val enabled: Boolean,
    @JvmField val content2: Function2<Composer, Int, Unit>,
    @JvmField val arrangement: ItemArrangement,
    @JvmField val colors: ItemColors,
    @JvmField val shapes: ItemShapes,
    @JvmField val border: ItemBorder,
    @JvmField val contentContext: ContentSource,
    @JvmField val flags: Int,
    @JvmField val changed2: Int
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {

    // The incoming changed value is not used; the captured flags are passed on instead
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 of the captured flags is forced on before FlagUtils2.update sees them, so flags 6
        // goes in as 7. changed2 is forwarded unchanged.
        Launcher.launch(producer, content, modifier, enabled, content2, arrangement, colors, shapes, border, contentContext, composer, FlagUtils2.update(flags or 1), changed2)
    }
}
