/*
 * Returns early unless the owner is visible and its session is absent or ready. It then builds up
 * to five action objects from the selection range, the enabled flag, the mask type and the
 * clipboard content. All of them are passed to the owner's hooks under Layer.key, with null for
 * each one whose condition fails.
 */
package app.ui

class SuspendAction6(private val owner: Layer) : suspend (CoroutineScope3) -> Unit {
    override suspend fun invoke(scope: CoroutineScope3) {
        if (!owner.isVisible()) return
        val session = owner.playerSession()
        if (session != null && !session.isReady()) return

        val isCharMask = owner.getMask() is CharMask
        // ResetStateLambda needs a non-empty range and a mask that is not a CharMask;
        // SessionCloser additionally needs the owner enabled.
        val selectHandle = if (!TextRange3.isEmpty(owner.textState().range) && !isCharMask) ResetStateLambda(owner) else null
        val copyHandle = if (!TextRange3.isEmpty(owner.textState().range) && owner.isEnabled() && !isCharMask) SessionCloser(owner) else null
        // A missing clipboard or missing content makes the chain yield null, which fails the ==
        // true test.
        val pasteHandle = if (owner.isEnabled() && owner.clipboard()?.getContent()?.let { AnnotatedText2.matches(it) } == true) DisposeOnCancel(owner) else null
        // The text state is read again here, since it may have changed while the clipboard was read
        val cutHandle = if (TextRange3.length(owner.textState().range) != owner.textState().text.length) ThunkLambda(owner) else null
        // DeferredInvalidate needs the owner enabled and an empty range.
        val selectAllHandle = if (owner.isEnabled() && TextRange3.isEmpty(owner.textState().range)) DeferredInvalidate(owner) else null

        // pasteHandle is passed before copyHandle, the reverse of the order in which they are
        // computed.
        owner.hooks()?.attach(
            Layer.key(owner),
            selectHandle,
            pasteHandle,
            copyHandle,
            cutHandle,
            selectAllHandle
        )
    }
}
