/*
 * Holds the state of one session: Compose MutableState fields for the playback flags, volume,
 * cursor and position, and plain fields for the text, context, input wrapper and duration. Most
 * getters and setters read or write one field directly, and writes to MutableState fields can be
 * observed by Compose readers. The ten-argument setState stores the change listener and duration,
 * passes config and flags to the PanelController, and rebuilds the ComposeState with
 * createWithDefaults. It sets layoutDirty when that rebuild returns a different object, and
 * setLayout clears the flag.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class PlayerSession(
    private var state: ComposeState,
    val invalidatable: Invalidatable?,
    val visibility: Visibility?,
) {
    private var text: AnnotatedString? = null

    var context: Context3? = null
    /**
     * KeyActionHandler is given this session while later fields are still uninitialized, so its
     * constructor must not read those fields; the same applies to SpanChangeHandler.
     */
    private val onKey: (ImeFlagsChecker) -> Unit = KeyActionHandler(this)
    private var inputWrapper: TextInputModifierWrapper? = null
    private val paintHandle: PaintHandle = newPaintHandle()
    /**
     * Starts true, so no layout counts as current until the first setLayout call; after that, only
     * the ten-argument setState can set it back to true.
     */
    var layoutDirty: Boolean = true
        private set
    private val onSpan: (AnnotatedSpan) -> Unit = SpanChangeHandler(this)
    /**
     * Built from the visibility constructor argument; setState later replaces its config and
     * flags.
     */
    internal val dispatcher: PanelController = PanelController(visibility)
    private val eventLog: ChainDiagnostics = ChainDiagnostics()

    private val playing: MutableState<Boolean> = mutableStateOf(false)

    private val layout: MutableState<TextLayout?> = mutableStateOf(null)

    /**
     * Cursor and position hold packed LocationMath values: the setters pack the raw Long, and the
     * getters return it through packed().
     */
    private val cursor: MutableState<LocationMath> =
        mutableStateOf(LocationMath.pack(LocationMath.emptyValue()))

    private val loading: MutableState<Boolean> = mutableStateOf(false)

    private val ended: MutableState<Boolean> = mutableStateOf(false)

    private val controls: MutableState<ControlsMode> = mutableStateOf(ControlsMode.None)

    private val muted: MutableState<Boolean> = mutableStateOf(false)

    private val position: MutableState<LocationMath> =
        mutableStateOf(LocationMath.pack(LocationMath.emptyValue()))

    /**
     * Starts as a listener that ignores spans, until the ten-argument setState replaces it.
     */
    internal var onChange: (AnnotatedSpan) -> Unit = {}

    private val fullscreen: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Written both by setDurationMs and by the seed argument of the ten-argument setState, so
     * whichever call runs last decides the value.
     */
    private var durationMs: Long = Color2.defaultValue()

    private val volume: MutableState<FloatDp> =
        mutableStateOf(FloatDp.constructorValue(FloatDp.raw(0f)))

    /**
     * Unlike the other flags, ready starts true.
     */
    private val ready: MutableState<Boolean> = mutableStateOf(true)

    private val paused: MutableState<Boolean> = mutableStateOf(false)

    private val seeking: MutableState<Boolean> = mutableStateOf(false)

    fun getState(): ComposeState = state

    fun getOnKey(): (ImeFlagsChecker) -> Unit = onKey

    fun getInputWrapper(): TextInputModifierWrapper? = inputWrapper

    fun getEventLog(): ChainDiagnostics = eventLog

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    /**
     * True when either the cursor range or the position range is not collapsed, and false only
     * when both are collapsed.
     */
    fun isLightweightSession(): Boolean =
        !LocationMath.isCollapsed(getCursor()) || !LocationMath.isCollapsed(getPosition())

    fun setControls(value: ControlsMode) {
        controls.value = value
    }

    fun getControls(): ControlsMode = controls.value

    fun isReady(): Boolean = ready.value

    fun getPosition(): Long = position.value.packed()

    fun setState(newState: ComposeState) {
        this.state = newState
    }

    fun isEnded(): Boolean = paused.value

    fun getLayout(): TextLayout? = layout.value

    fun getTextValue(): AnnotatedString? = text

    fun getDurationMs(): Long = durationMs

    fun setDurationMs(value: Long) {
        this.durationMs = value
    }

    fun isFullscreen(): Boolean = fullscreen.value

    fun setFullscreen(value: Boolean) {
        fullscreen.value = value
    }

    fun setSeeking(value: Boolean) {
        seeking.value = value
    }

    fun getCursor(): Long = cursor.value.packed()

    fun setText(value: AnnotatedString?) {
        this.text = value
    }

    fun isPlaying(): Boolean = playing.value

    fun setPlaying(value: Boolean) {
        playing.value = value
    }

    fun isSeeking(): Boolean = seeking.value

    fun setPosition(value: Long) {
        position.value = LocationMath.pack(value)
    }

    fun isLoading(): Boolean = loading.value

    fun setCursor(value: Long) {
        cursor.value = LocationMath.pack(value)
    }

    fun getOnSpan(): (AnnotatedSpan) -> Unit = onSpan

    fun getVolume(): Float = volume.value.value

    fun isEndedFlag(): Boolean = ended.value

    fun setEndedFlag(value: Boolean) {
        ended.value = value
    }

    fun isMuted(): Boolean = muted.value

    fun setPaused(value: Boolean) {
        paused.value = value
    }

    fun setVolume(value: Float) {
        volume.value = FloatDp.constructorValue(value)
    }

    fun setMuted(value: Boolean) {
        muted.value = value
    }

    /**
     * Storing a layout also clears layoutDirty, which marks this layout as matching the current
     * state.
     */
    fun setLayout(layoutValue: TextLayout) {
        layout.value = layoutValue
        layoutDirty = false
    }

    fun getPaintHandle(): PaintHandle = paintHandle

    fun setReady(value: Boolean) {
        ready.value = value
    }

    // Only hands out the context while it is still usable.
    fun getContext3(): Context3? {
        val candidate = context
        // takeIf returns null when the context reports it is not ready, so callers get null both
        // when no context is set and when the set context is not ready.
        return candidate?.takeIf { it.isReady() }
    }

    fun setInputWrapper(value: TextInputModifierWrapper?) {
        inputWrapper = value
    }

    /**
     * The order matters: the listener, the duration, the dispatcher settings and newText are all
     * stored before the state is rebuilt. Only newState, configs, the clock, the animation scope
     * and flags are passed to createWithDefaults, together with the old state and empty line
     * limits.
     */
    fun setState(
        newText: AnnotatedString,
        newState: AnnotatedString,
        configs: FormatConfig,
        flags: Boolean,
        interactionSource: Clock,
        colors: AnimationScope,
        changeListener: (AnnotatedSpan) -> Unit,
        textState: FlowConfig2,
        active: FlagHolder3,
        seed: Long,
    ) {
        onChange = changeListener
        durationMs = seed
        dispatcher.setConfig(textState)
        dispatcher.setFlags(active)
        text = newText
        val updated = createWithDefaults(
            state,
            newState,
            configs,
            interactionSource,
            colors,
            flags,
            lineLimits = EmptyGroups.get(),
        )
        // A different state object means the cached layout no longer applies.
        if (state !== updated) {
            layoutDirty = true
        }
        // Assigned even when the rebuild returned the same object, in which case nothing changes.
        state = updated
    }

    companion object {
        const val DEFAULT_BUFFER = 8
    }
}
