package app.ui

class FlagAction(
    private val clipPath: IconClipPath,
    private val enabled: Boolean,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        render(p1, p2)
    }

    fun render(composer: Composer, changedMask: Int) {
        val changed = FlagUtils2.of(flags or 1)
        FocusHelper2.applyClip(clipPath, enabled, composer, changed)
    }
}
