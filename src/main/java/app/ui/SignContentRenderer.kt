/*
 * Captures every argument of one ContentHost.render call so that call can be replayed later as a
 * Composer lambda. On invoke, the stored arguments go to the host unchanged together with the
 * caller's composer. The only change is to the first change-flag word, which has its lowest bit
 * set. Both the first and second words are run through FlagUtils2.pack, while the third word is
 * passed as is. The integer given to invoke is not forwarded.
 */
package app.ui

/**
 * Renders [host] again with the captured arguments and updated change flags.
 */
class SignContentRenderer(
    @JvmField val host: ContentHost,
    @JvmField val title: String,
    @JvmField val onValueChange: Function1<String, Unit>,
    @JvmField val onTextChange: Function1<String, Unit>,
    @JvmField val enabled: Boolean,
    @JvmField val onEnabledChange: Function1<Boolean, Unit>,
    @JvmField val modifier: Modifier3,
    @JvmField val readOnly: Boolean,
    @JvmField val onStart: Function2<Composer, Int, Unit>,
    @JvmField val onEnd: Function2<Composer, Int, Unit>,
    @JvmField val onClick: Function2<Composer, Int, Unit>,
    @JvmField val style: LayoutState3,
    @JvmField val theme: ChunkSource,
    @JvmField val changed1: Int,
    @JvmField val changed2: Int,
    @JvmField val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        render(composer, i)
    }

    fun render(composer: Composer, i: Int) {
        host.render(
            title,
            onValueChange,
            onTextChange,
            enabled,
            onEnabledChange,
            modifier,
            readOnly,
            onStart,
            onEnd,
            onClick,
            style,
            theme,
            composer,
            FlagUtils2.pack(changed1 or 1),
            FlagUtils2.pack(changed2),
            changed
        )
    }

}
