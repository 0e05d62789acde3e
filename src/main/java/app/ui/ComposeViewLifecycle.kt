/*
 * Ties a Compose view's composition to a lifecycle owner, so that the composition is disposed when
 * a destroy event arrives. bindToLifecycle first checks the owner's current state. It then
 * registers an observer whose callback hands each event to disposeOnDestroy. Finally it returns an
 * ExecuteAction2 built from that owner and that observer. attachToLifecycle only delegates to
 * bindToLifecycle.
 */
package app.ui

import androidx.compose.ui.platform.AbstractComposeView

/**
 * Disposes this view's composition when [event] is [ActionSpec.ON_DESTROY].
 */
fun AbstractComposeView.disposeOnDestroy(lifecycleOwner: StateOwner, event: ActionSpec) {
    if (event == ActionSpec.ON_DESTROY) {
        disposeComposition()
    }
}

/**
 * Registers an observer on [lifecycleOwner] that disposes this view's composition
 * on destroy. Throws [IllegalStateException] if the current state is not past
 * [ProviderKind.CREATED].
 */
fun AbstractComposeView.bindToLifecycle(lifecycleOwner: LiveDataHolder): ValueProducer<Unit> {
    // The message block runs only when the check fails, and joins decoded text, this view and the
    // owner into the exception message.
    check(lifecycleOwner.currentState() > ProviderKind.CREATED) {
        val builder = StringBuilder(StringDecoder4.decode("", (SeedSupplier.nextSeed() xor 0x534d).toShort(), (SeedSupplier.nextSeed() xor 0x2720).toShort())).append(this)
                .append(CacheUtils.decodeString("", (SeedFactory.nextSeed() xor 0x4e62).toShort())).append(lifecycleOwner)
        val s = (SeedSource.nextSeed() xor 0xFFFFA1B4.toInt()).toShort()
        val s1 = (SeedSource.nextSeed() xor 0xFFFFB872.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val mapper = CharMapper.forCodePoint(codePoint)
            codePoints[index] = mapper.fromOrdinal(mapper.toOrdinal(codePoint)
                    - (CipherKey.KEYS[index % CipherKey.KEYS.size] xor index * s1 + s))
            index++
        }
        builder.append(String(codePoints, 0, index)).toString()
    }

    val observer = object : LifecycleEventCallback {
        override fun onStateChanged(source: StateOwner, event: ActionSpec) {
            disposeOnDestroy(source, event)
        }
    }

    lifecycleOwner.addObserver(observer)
    // The returned producer is built from the same owner and observer that were registered above.
    return ExecuteAction2(lifecycleOwner, observer)
}

/**
 * Behaves exactly like bindToLifecycle and only widens the result type to ValueProducer<*>.
 */
fun AbstractComposeView.attachToLifecycle(lifecycleOwner: LiveDataHolder): ValueProducer<*> {
    return bindToLifecycle(lifecycleOwner)
}
