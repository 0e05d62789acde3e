/*
 * Launcher that forwards each launch to its RequiredRef and reads the current owner from the
 * provider on every call. Manual close always throws UnsupportedOperationException.
 */
package app.ui

class ResultLauncher<I, O> internal constructor(
    private val ref: RequiredRef<I>,
    private val owner: ValueProvider3<OwnerRef<I, O>>,
) : Emitter2<I>() {
    @Deprecated("Registration is automatically handled by rememberLauncherForActivityResult")
    override fun close() {
        throw UnsupportedOperationException(KeyTable.decode("", (KeyBase.get() xor 0x2d5).toShort()))
    }

    override fun currentOwner(): OwnerRef<I, O> = owner.value

    override fun launch(input: I, activityOptions: ActivityNavigator?) {
        ref.dispatch(input, activityOptions)
    }
}
