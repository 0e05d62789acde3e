package vh

import android.content.Context
import android.util.TypedValue
import com.weltatro.bus.R

/** Text sizes of the screens, in sp. */
object DimensionUtils {
    /** The code field's text size. */
    @JvmField
    val DEFAULT = R.dimen.code_text_size

    /** The security code fields' text size. */
    @JvmField
    val CODE_TEXT_SIZE = R.dimen.code_text_size

    /** The size of dimension resource [id], in sp (what TextView.textSize takes). */
    @JvmStatic
    fun get(context: Context, id: Int): Float {
        val value = TypedValue()
        context.resources.getValue(id, value, true)
        return TypedValue.complexToFloat(value.data)
    }

    @JvmStatic
    fun codeTextSize(context: Context, id: Int): Float = get(context, id)
}
