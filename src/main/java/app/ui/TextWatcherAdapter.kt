/*
 * Adapts three function values to Android's TextWatcher. Each callback forwards its arguments,
 * unchanged and in the same order, to the matching stored function.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher

public class TextWatcherAdapter(
    afterTextChanged: Function1<Editable, Unit>,
    beforeTextChanged: QuadFunction<CharSequence, Int, Int, Int, Unit>,
    onTextChanged: QuadFunction<CharSequence, Int, Int, Int, Unit>,
) : TextWatcher {
    public val afterTextChanged: Function1<Editable,  Unit> = afterTextChanged
    public val beforeTextChanged: QuadFunction<CharSequence, Int, Int, Int, Unit> = beforeTextChanged
    public val onTextChanged: QuadFunction<CharSequence, Int, Int, Int, Unit> = onTextChanged
  
    override fun afterTextChanged(editable: Editable) {
        afterTextChanged.invoke(editable);
    }
    /**
     * Here count is the number of characters from index that are about to be replaced by after new
     * ones.
     */
    override fun beforeTextChanged(charSequence: CharSequence, index: Int, count: Int, after: Int) {
        beforeTextChanged.invoke(charSequence, index, count, after);
    }
    /**
     * Android passes the start, the replaced length and then the new length. They reach
     * onTextChanged in that same order, as index, before and count.
     */
    override fun onTextChanged(
        charSequence: CharSequence,
        index: Int,
        before: Int,
        count: Int
    ) {
        onTextChanged.invoke(charSequence, index, before, count);
    }
}
