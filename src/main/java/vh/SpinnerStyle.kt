package vh

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

/** How an [OptionSpinner] opens its list. */
enum class SpinnerStyle(val verticalOffsetDp: Int) {
    DEFAULT(0)
}

/** The choice of where the one-time code is sent. */
class OptionSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSpinner(context, attrs) {

    fun setStyle(style: SpinnerStyle) {
        dropDownVerticalOffset = (style.verticalOffsetDp * resources.displayMetrics.density).toInt()
    }
}
