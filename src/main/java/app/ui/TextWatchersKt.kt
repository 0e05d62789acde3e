package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * Helpers that install a [TextWatcher] on a [TextView] and return it.
 *
 * [addTextWatcher] wires all three callbacks; each callback it is not given
 * falls back to a no-op. The other helpers wire a single callback.
 */

fun addChangeWatcher(
    view: TextView,
    onChange: QuadFunction<CharSequence?, Int, Int, Int, Unit>
): TextWatcher {
    val watcher = ChangeOnlyWatcher(onChange)
    view.addTextChangedListener(watcher)
    return watcher
}

fun addTextWatcher(
    view: TextView,
    beforeTextChanged: QuadFunction<CharSequence?, Int, Int, Int, Unit> = NoOpSpanConsumer.noOp,
    onTextChanged: QuadFunction<CharSequence?, Int, Int, Int, Unit> = CharSequenceSink.noOp,
    afterTextChanged: SingleArgFunction<Editable?, Unit> = NoOpEditableListener.noOp
): TextWatcher {
    val watcher = TextWatcherAdapter(
        afterTextChanged = afterTextChanged,
        beforeTextChanged = beforeTextChanged,
        onTextChanged = onTextChanged
    )
    view.addTextChangedListener(watcher)
    return watcher
}

fun addAfterTextWatcher(
    view: TextView,
    afterTextChanged: SingleArgFunction<Editable?, Unit>
): TextWatcher {
    val watcher = AfterTextWatcher(afterTextChanged)
    view.addTextChangedListener(watcher)
    return watcher
}

fun addTextChangeForwarder(
    view: TextView,
    onChange: QuadFunction<CharSequence?, Int, Int, Int, Unit>
): TextWatcher {
    val watcher = TextChangeForwarder(onChange)
    view.addTextChangedListener(watcher)
    return watcher
}
