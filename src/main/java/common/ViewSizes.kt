package common

import android.content.Context
import android.view.View
import kotlin.math.roundToInt

/** Makes the view [dp] wide and high. */
fun View.setDimensionDp(dp: Float, context: Context) {
    val px = (dp * context.resources.displayMetrics.density).roundToInt()
    layoutParams = layoutParams.apply {
        width = px
        height = px
    }
}
