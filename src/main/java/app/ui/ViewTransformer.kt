/*
 * Single-method interface that applies a float-array transform to a view, usable as a lambda.
 */
package app.ui

import android.view.View

fun interface ViewTransformer {

    fun transform(view: View, transform: FloatArray)

}
