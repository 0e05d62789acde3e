/*
 * Returns a Typeface rebuilt with a different weight or slant when the flags ask for it and the
 * target differs. Otherwise it returns the input unchanged.
 */
package app.ui

import android.graphics.Typeface

public object TypefaceHelper {
    @JvmStatic
    public fun applyTypeface(
        sourceFlags: Int,
        typeface: Any,
        target: Sized,
        weight: WeightSpec,
        style: Int,
    ): Any {
        // Values that are not Typeface pass through untouched, so the result is only rebuilt for
        // real Typeface instances.
        if (typeface !is Typeface) return typeface

        // Weight is only forced when crossing the threshold upward: the requested weight must be
        // at or above it while the base weight is below it.
        val needsWeight = sourceFlags.hasFlagOne() &&
            target.baseWeight() != weight &&
            (weight >= FontWeights.threshold(WeightSpec.Companion) && target.baseWeight() < FontWeights.threshold(WeightSpec.Companion))
        val needsStyle = sourceFlags.hasFlagTwo() && !style.matches(target.measure())

        // Nothing to change, so the original object is returned rather than a rebuilt one.
        if (!needsWeight && !needsStyle) return typeface

        val effectiveWeight = if (needsWeight) weight else target.baseWeight()
        // The factory receives whether the final style is normal, taken from the requested style
        // if it needed changing, else from the target's own style.
        val effectiveStyleMatchesNormal = if (needsStyle) {
            style.matches(SlantStyle.Companion.normal())
        } else {
            target.measure().matches(SlantStyle.Companion.normal())
        }

        return TypefaceFactory2.Companion.create(typeface, effectiveWeight.weightValue(), effectiveStyleMatchesNormal)
    }
}
