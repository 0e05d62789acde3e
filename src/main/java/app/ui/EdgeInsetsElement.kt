/*
 * Describes four insets and a right-to-left flag as an element that builds a VectorIconHolder7
 * through create and copies its values onto an existing one through update. The node cycle and
 * apply are separate paths: apply only hands the TransitionHolder2 to block and touches no inset.
 * Equality compares each float through the same helper and finishes with rtl.
 */
package app.ui

import app.ui._u1abfu1ad7u861
import app.ui._u1aceu1ac5_4

class EdgeInsetsElement(
    val top: Float = _u1abfu1ad7u861.`_᫏`.`_᫐᫔᫗`(),
    val right: Float = _u1abfu1ad7u861.`_᫏`.`_᫐᫔᫗`(),
    val bottom: Float = _u1abfu1ad7u861.`_᫏`.`_᫐᫔᫗`(),
    val left: Float = _u1abfu1ad7u861.`_᫏`.`_᫐᫔᫗`(),
    val rtl: Boolean,
    val block: SingleArgFunction<in TransitionHolder2, _u1aceu1ac5_4>,
) : AbstractKeyedHolder<VectorIconHolder7>() {
    override fun apply(holder: TransitionHolder2) {
        block.invoke(holder)
    }

    override fun create(): VectorIconHolder7 = VectorIconHolder7(top, right, bottom, left, rtl)

    /**
     * update must write every value that create passes to the constructor, so a reused node ends
     * up matching a fresh one; a new field has to be added in both places.
     */
    override fun update(node: VectorIconHolder7) {
        node.top = top
        node.right = right
        node.bottom = bottom
        node.left = left
        node.rtl = rtl
    }

    // [block] takes no part in equality or hashing.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EdgeInsetsElement) {
            return false
        }
        if (!_u1abfu1ad7u861.`_᫃`(top, other.top)) {
            return false
        }
        if (!_u1abfu1ad7u861.`_᫃`(right, other.right)) {
            return false
        }
        if (!_u1abfu1ad7u861.`_᫃`(bottom, other.bottom)) {
            return false
        }
        if (!_u1abfu1ad7u861.`_᫃`(left, other.left)) {
            return false
        }
        return rtl == other.rtl
    }

    /**
     * The top hash times 31 seeds a chain in which each accumulate call takes the next inset, the
     * running value and 31, and rtl's hash is added last; it must cover the same five values that
     * equals compares.
     */
    override fun hashCode(): Int {
        val topHash = _u1abfu1ad7u861.`ࡠ`(top) * 31
        val rightHash = HashCodes.accumulate(right, topHash, 31)
        val bottomHash = HashCodes.accumulate(bottom, rightHash, 31)
        val leftHash = HashCodes.accumulate(left, bottomHash, 31)
        return rtl.hashCode() + leftHash
    }
}
