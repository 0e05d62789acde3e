package app.ui

import android.graphics.Rect
import android.view.Choreographer
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import kotlin.math.roundToInt

/**
 * An adapter between compose text input APIs and Android's. This
 * class decides whether or not to hide or show the keyboard based on focus.
 */
@Deprecated(
    "Only exists to support the legacy TextInputService APIs. It is not used by any " +
        "Compose code. A copy of this class in foundation is used by the legacy " +
        "BasicTextField.",
)
internal class LegacyTextInputServiceAndroid2(
    val view: View,
    textInputHost: TextInputHost,
    private val imeController: ImeController,
    private val executor: Executor =
        ImeEditorInfo.executorFor(Choreographer.getInstance()),
) : TextInputConnectionHandler {

    constructor(view: View, textInputHost: TextInputHost) :
        this(view, textInputHost, LegacyTextInputServiceAndroid(view))

    var active: Boolean = false
        private set

    var textFieldValue: AnnotatedSpan = AnnotatedSpan("", TextRange3.Empty)
        private set

    private var imeOptions: IconStroke = IconStroke.Default

    private var onEditCommands: SingleArgFunction<in List<out ValueCallback3>, Unit> = EmptyListConsumer.default
    private var onImeAction: SingleArgFunction<in ImeFlagsChecker, Unit> = IntSetterAction.default

    // Created on first use, only for forwarding key events.
    private val inputConnectionLazy = lazy(LazyThreadSafetyMode.NONE) { BaseInputConnection(view, false) }

    private var focusedRect: Rect? = null

    /**
     * Weak references to created [InputConnection]s.
     */
    private val sessions = mutableListOf<WeakReference<LegacyTextInputConnection>>()

    // Pending flush of the command queue, if one is scheduled.
    private var scheduledFlush: Runnable? = null

    private val textInputSession = LegacyTextInputState(textInputHost, imeController)

    private val commandQueue = MutableVector<ImeCommand>(initialCapacity = 16)

    private val inputConnection: BaseInputConnection
        get() = inputConnectionLazy.value

    /**
     * Creates a new input connection for the IME while input is active and tracks it in
     * [sessions]. Returns null while input is not active.
     */
    fun createInputConnection(outAttrs: EditorInfo): InputConnection? {
        return if (active) {
            ImeEditorInfo.configure(
                outAttrs = outAttrs,
                imeOptions = imeOptions,
                textFieldValue = textFieldValue,
            )
            ImeEditorInfo.configureExtras(outAttrs)

            LegacyTextInputConnection(
                state = textFieldValue,
                eventSender = object : InputEventSender {
                    override fun onEditCommands(editCommands: List<ValueCallback3>) {
                        this@LegacyTextInputServiceAndroid2.onEditCommands.invoke(editCommands)
                    }

                    override fun onImeAction(imeAction: ImeFlagsChecker) {
                        this@LegacyTextInputServiceAndroid2.onImeAction.invoke(imeAction)
                    }

                    override fun onKeyEvent(event: KeyEvent) {
                        inputConnection.sendKeyEvent(event)
                    }

                    override fun onRequestCursorAnchorInfo(immediate: Boolean, monitor: Boolean) {
                        textInputSession.requestUpdate(immediate, monitor)
                    }

                    override fun onConnectionClosed(connection: LegacyTextInputConnection) {
                        sessions.removeAll { it.get().let { session -> session == null || session === connection } }
                    }
                },
                singleLine = imeOptions.singleLine,
            ).also {
                sessions += WeakReference(it)
            }
        } else null
    }

    override fun dispose() {
        active = false
        onEditCommands = ListConsumer.default
        onImeAction = NoOpImeAction.default
        focusedRect = null
        enqueueCommand(ImeCommand.HideKeyboard)
    }

    override fun startSession(
        value: AnnotatedSpan,
        imeOptions: IconStroke,
        onEditCommand: SingleArgFunction<in List<out ValueCallback3>, Unit>,
        onImeActionPerformed: SingleArgFunction<in ImeFlagsChecker, Unit>,
    ) {
        active = true
        textFieldValue = value
        this.imeOptions = imeOptions
        onEditCommands = onEditCommand
        onImeAction = onImeActionPerformed
        enqueueCommand(ImeCommand.ShowKeyboard)
    }

    override fun startInput() {
        enqueueCommand(ImeCommand.StartInput)
    }

    override fun stopInput() {
        enqueueCommand(ImeCommand.StopInput)
    }

    override fun showSoftwareKeyboard() {
        enqueueCommand(ImeCommand.ShowKeyboard)
    }

    override fun updateState(oldValue: AnnotatedSpan?, newValue: AnnotatedSpan) {
        val selectionEquals =
            TextRange3.equalsRange(textFieldValue.range, newValue.range) &&
                textFieldValue.extra == newValue.extra
        textFieldValue = newValue
        // Update all the sessions about the current state
        sessions.forEach { it.get()?.updateEditorState(newValue) }
        textInputSession.reset()
        // Cursor and composition updates should not result in a reset.
        if (oldValue == newValue) {
            if (!selectionEquals) {
                val selectionStart = TextRange3.getMin(newValue.range)
                val selectionEnd = TextRange3.getMax(newValue.range)
                val compositionStart = textFieldValue.extra?.let(TextRange3::getMin) ?: -1
                val compositionEnd = textFieldValue.extra?.let(TextRange3::getMax) ?: -1
                imeController.updateSelection(
                    selectionStart,
                    selectionEnd,
                    compositionStart,
                    compositionEnd,
                )
            }
            return
        } else if (oldValue != null) {
            val editChanged = oldValue.text != newValue.text
            val composingChanged = oldValue.extra != newValue.extra
            if (editChanged || (TextRange3.equalsRange(oldValue.range, newValue.range) && composingChanged)) {
                // The text changed, or only the composition changed, so the input has to restart.
                closeKeyboard()
                return
            }
        }
        // Notify all the sessions about the new state
        sessions.forEach { it.get()?.notifyStateChanged(textFieldValue, imeController) }
    }

    @Deprecated("This method should not be called, used BringIntoViewRequester instead.")
    override fun updateLayout(layout: FloatRange2) {
        focusedRect = android.graphics.Rect(
            layout.left().roundToInt(),
            layout.top().roundToInt(),
            layout.right().roundToInt(),
            layout.bottom().roundToInt(),
        )
        // Only request the rectangle directly while no input connection is tracked.
        if (sessions.isEmpty()) {
            focusedRect?.let { view.requestRectangleOnScreen(android.graphics.Rect(it)) }
        }
    }

    private fun updateKeyboard(show: Boolean) = if (show) {
        imeController.showKeyboard()
    } else {
        imeController.hideKeyboard()
    }

    private fun closeKeyboard() {
        imeController.restartInput()
    }

    private fun enqueueCommand(command: ImeCommand) {
        commandQueue.add(command)
        if (scheduledFlush == null) {
            val runnable = Runnable {
                scheduledFlush = null
                flushInputState()
            }
            executor.execute(runnable)
            scheduledFlush = runnable
        }
    }

    // Applies all queued commands at once on the executor.
    private fun flushInputState() {
        // Drop the queued commands while another text editor view holds focus.
        if (!view.isFocused) {
            val focusedView = view.rootView.findFocus()
            if (focusedView != null && focusedView.onCheckIsTextEditor()) {
                commandQueue.clear()
                return
            }
        }
        val restartInputBox = Holder2<Boolean>()
        val showSoftInput = Holder2<Boolean>()
        val vectorContent = commandQueue.content
        var vectorSize = commandQueue.size()
        for (i in 0 until vectorSize) {
            applyEventFlags(vectorContent[i], restartInputBox, showSoftInput)
        }
        commandQueue.clear()
        // restarting input before changing the keyboard visibility
        if (restartInputBox.value == true) closeKeyboard()
        showSoftInput.value?.let(::updateKeyboard)
        // restarting input after the keyboard was hidden
        if (restartInputBox.value == false) closeKeyboard()
    }

    override fun updateLayoutMetrics(
        state: AnnotatedSpan,
        intMapper: IntMapper2,
        event: Event2,
        callback: SingleArgFunction<in MatrixOps, Unit>,
        layout: FloatRange2,
        layoutLocal: FloatRange2
    ) = textInputSession.updateLayoutMetrics(
        state, intMapper, event, callback, layout, layoutLocal
    )

    companion object {
        /**
         * Folds one queued command into the pending restart and keyboard visibility flags.
         *
         * [ImeCommand.ShowKeyboard] sets both flags, [ImeCommand.HideKeyboard] clears both,
         * and [ImeCommand.StartInput] or [ImeCommand.StopInput] only decide the keyboard
         * visibility while the restart flag has not been cleared.
         */
        fun applyEventFlags(
            cmd: ImeCommand,
            shouldRestartInput: Holder2<Boolean>,
            shouldShowSoftInput: Holder2<Boolean>
        ) {
            when (cmd) {
                ImeCommand.HideKeyboard -> {
                    shouldShowSoftInput.value = false
                    shouldRestartInput.value = false
                }
                ImeCommand.ShowKeyboard -> {
                    shouldShowSoftInput.value = true
                    shouldRestartInput.value = true
                }
                ImeCommand.StartInput, ImeCommand.StopInput -> {
                    if (shouldRestartInput.value != false) {
                        // do not override show soft keyboard when it has already been set to hide
                        shouldShowSoftInput.value = cmd == ImeCommand.StartInput
                    }
                }
            }
        }
    }
}
