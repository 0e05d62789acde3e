/*
 * Singleton keyed holder whose value is a fresh FocusableNode and whose restore does nothing, so
 * applyTo is its only effect: it sets the target's text.
 */
package app.ui

internal object EmptyStyle : AbstractKeyedHolder<FocusableNode>() {

    /**
     * Only this one instance equals itself, so a fixed hash code stays consistent with equals.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = -659549572

    override fun applyTo(target: TransitionHolder2) {
        // The text comes from CryptoUtils.decodeString, with both keys drawn anew from
        // KeyProvider3 on each call.
        target.setText(
            CryptoUtils.decodeString(
            "",
            (KeyProvider3.nextInt() xor 0xffff99d6.toInt()).toShort(),
            (KeyProvider3.nextInt() xor 0xfffffb74.toInt()).toShort()
        ) )
    }

    override fun restore(value: FocusableNode) {
        // Nothing to update.
    }

    override fun createValue(): FocusableNode {
        return FocusableNode()
    }


}
