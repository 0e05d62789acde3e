/*
 * Font source provider that also builds a Typeface from weight, style and variant.
 */
package app.ui

import android.graphics.Typeface

interface FontProvider: FontSourceProvider { override fun fontSource(): TypefaceSource
fun createTypeface(weight: WeightSpec, style: Int, variant: Int): Typeface }
