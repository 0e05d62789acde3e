/*
 * Extension properties on StateHolder that read visibility from flags in its state. isVisible is
 * true if any of the ripple, animating or visible flags is set, while isShown and isAnimating each
 * test one flag. Several properties are aliases of others. TAG is decoded once, when the file's
 * class is initialised.
 */
package app.ui

@JvmField
val TAG: String = run {

    val i = MaskSource.get()

    ZipEntryVerifier.decrypt("", (SeedSource.get() xor (i xor 0x7999f228)).toShort())

}



val StateHolder.isVisible: Boolean

    get() = isVisibleFlag



val StateHolder.isVisibleFlag: Boolean

    get() = RippleListener.flag() in state

            || KeyRegistry.animatingFlag() in state

            || KeyRegistry.visibleFlag() in state



val StateHolder.isShown: Boolean

    get() = RippleListener.flag() in state



val StateHolder.isDisplayed: Boolean

    get() = isShown



val StateHolder.isVisibleAnimating: Boolean

    get() = KeyRegistry.animatingFlag() in state



val StateHolder.isAnimating: Boolean

    get() = isVisibleAnimating
