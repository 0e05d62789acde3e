/*
 * Supplies one default selection colour, a StateHolderImpl pairing it with a copy made with 0.4,
 * and a local value source whose default comes from DefaultIconProvider; both getters return these
 * same instances.
 */
package app.ui

object AnimationDefaults2 {
    @JvmField
    val DefaultSelectionColor: Long = Timestamp2.colorOf(4282550004)

    @JvmField
    val DefaultColors: StateHolderImpl = StateHolderImpl(DefaultSelectionColor, CoroutineJob.copy(DefaultSelectionColor, 0.4f))

    @JvmField
    val LocalColors: ValueSource6<StateHolderImpl> = BinaryStore.localOf(defaultFactory = DefaultIconProvider.INSTANCE)

    @JvmStatic
    fun defaultColors(): StateHolderImpl = DefaultColors

    @JvmStatic
    fun localColors(): ValueSource6<StateHolderImpl> = LocalColors
}
