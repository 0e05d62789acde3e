/*
 * Keeps a slider's value range and a fraction array in Compose mutable state, so reads during
 * composition are tracked and writes cause recomposition. Equality compares the range and the
 * contents of the array.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.Arrays

/**
 * By default the range is 0 to 1 and the fraction array is empty.
 */
@Deprecated(message = "Not necessary with the introduction of Slider state")
class SliderValueState(range: SortedRange<Float> = FloatRanges.rangeTo(0.0f, 1.0f), fractions: FloatArray = FloatArray(0)) {
    val rangeState: MutableState<SortedRange<Float>> = mutableStateOf(range)
    val fractionsState: MutableState<FloatArray> = mutableStateOf(fractions)

    public fun getRange(): SortedRange<Float> {
        return this.rangeState.value;
    }

    public fun setRange(range: SortedRange<Float>) {
        this.rangeState.value = range;
    }

    public fun getFractions(): FloatArray {
        return this.fractionsState.value;
    }

    public fun setFractions(v: FloatArray) {
        this.fractionsState.value = v;
    }

    public override fun equals(other: Any?): Boolean{
        if (this === other) {
            return true;
        }
        if (!(other is SliderValueState)) {
            return false;
        }
        // Ranges are compared with ==, so two distinct range objects with equal bounds can match.
        if (!(getRange() == other.getRange())) {
            return false;
        }
        // Arrays.equals compares element by element, because a FloatArray's own equals checks only
        // identity.
        return Arrays.equals(getFractions(), other.getFractions());
    }

    /**
     * Both the hash and equality read mutable state, so the hash changes after setRange or
     * setFractions. Instances in hashed collections can become unreachable after such a write.
     */
    public override fun hashCode(): Int {
        return (getRange().hashCode() * 31) + Arrays.hashCode(getFractions());
    }
}
