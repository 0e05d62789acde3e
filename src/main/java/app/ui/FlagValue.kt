/*
 * Holds one boolean and keeps a BooleanState's enabled field in step with it: createState seeds a
 * new state, update overwrites an existing one, and applyTo records a tag and the flag on the
 * scope's node.
 */
package app.ui

data class FlagValue(val flag: Boolean) : AbstractKeyedHolder<BooleanState>() {
    override fun toString(): String {
        return StringHelper.appendBooleanAndChar(
            StringBuilder(CryptoUtils.decodeString("", (SlotStore.slot1() xor 0x3d11).toShort())),
            flag,
            ')'
        )
    }

    override fun createState(): BooleanState {
        return BooleanState(flag)
    }

    override fun update(state: BooleanState) {
        state.enabled = flag
    }

    override fun applyTo(scope: TransitionHolder2) {
        scope.setTag(TextDecoder.decode("", (CipherSeed.get() xor 0xffffa552.toInt()).toShort()))
        scope.node.setBoolean(CryptoUtil.decodeString("", (SeedGenerator2.seed() xor 0x4b2d).toShort()), flag)
    }
}
