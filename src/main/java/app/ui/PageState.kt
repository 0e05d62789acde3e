/*
 * Holds the settings for one page node and turns them into modifiers on a compose node. The
 * constructor registers a clear-cache action with the renderer. onApply then writes the text,
 * cache key, range and colour, and adds some interaction actions only when the node is visible and
 * not ready. update replaces every field at once and compares the old visibility, enabled state,
 * stroke and compact flag with the new ones to decide whether to invalidate. It also registers a
 * callback when the renderer differs from the previous one.
 */
package app.ui

@StateMarker
class PageState(
    var cache: ScopedKey,
    var config: AnnotatedSpan,
    var listener: PlayerSession,
    var ready: Boolean,
    var visible: Boolean,
    var compact: Boolean,
    var layout: IntMapper2,
    var renderer: IconClipPath,
    var stroke: IconStroke,
    var focusRequester: FocusRequester
): BaseState(), ConsentCallback {
    init {
        // Runs once at construction; after that, update adds a further action only when a
        // different renderer is passed in.
        renderer.addAction(ClearCacheAction(this))
    }

    companion object {
        const val PAGE_SIZE = 8
    }

    override fun onApply(composeNode: Event3) {
        ComposeDsl.text(composeNode, config.text)
        ComposeDsl.cacheKey(composeNode, cache.key())
        ComposeDsl.range(composeNode, config.range)
        ComposeDsl.color(composeNode, Item4.current.colorScheme())
        ComposeDsl.updateFlag(composeNode, lambda = FlagUpdateLambda(this))
        if (!visible) {
            ComposeDsl.hidden(composeNode)
        }
        if (compact) {
            ComposeDsl.compact(composeNode)
        }
        // This value drives both the enabled flag and the conditional actions below. For example,
        // visible=true with ready=false gives true, while ready=true gives false even when the
        // node is visible.
        val enabled = visible && !ready
        ComposeDsl.enabled(composeNode, enabled)
        ComposeDsl.selectable(composeNode, action = SelectAction(this))

        if (enabled) {
            ComposeDsl.shapeTarget(composeNode, action = ShapeTargetAction(this))
            ComposeDsl.conditionalSender(composeNode, action = ConditionalSender(this, composeNode))
        }

        ComposeDsl.decorate(composeNode, action = DecorateAction(this))
        ComposeDsl.enableFlag(composeNode, flag = stroke.flag(), action = EnableFlagAction(this))

        ComposeDsl.booleanAction(composeNode, action = BooleanAction(this))
        ComposeDsl.trueAction(composeNode, action = TrueAction(this))

        // The extra action needs both a non-empty range and a non-compact node; the nested check
        // then repeats the enabled condition.
        if (!config.range.isEmpty() && !compact) {
            ComposeDsl.extra(composeNode, action = ExtraAction(this))
            if (visible && !ready) {
                ComposeDsl.alwaysTrue(composeNode, action = AlwaysTrueAction(this))
            }
        }

        if (visible && !ready) {
            ComposeDsl.tail(composeNode, action = TailAction(this))
        }
    }

    override fun hasChildren(): Boolean {
        return true
    }

    // Hands the text to the measurer when a text input is attached,
    // otherwise emits it as a new span covering the whole text.
    private fun validate(
        listener: PlayerSession,
        page: String,
        disabled: Boolean,
        visible: Boolean
    ) {
        // Returns without sending anything to the measurer or the event sink when disabled or
        // hidden.
        if (disabled || !visible) {
            return
        }

        // When textInput() returns null, the elvis branch sends a span built from
        // LongRanges.full(page.length), so "abc" gives a range from length 3.
        listener.textInput()?.let {
            LayoutApi.measurer.measure(
                DefaultIds.of(EmptyMarker11(), IndentedSpan(page, 1)),
                listener.currentPosition(),
                listener.eventSink(),
                it
            )
        } ?: listener.eventSink()
            .invoke(AnnotatedSpan(page, LongRanges.full(page.length)))
    }

    fun update(
        cache: ScopedKey,
        config: AnnotatedSpan,
        listener: PlayerSession,
        ready: Boolean,
        visible: Boolean,
        compact: Boolean,
        layout: IntMapper2,
        renderer: IconClipPath,
        stroke: IconStroke,
        focusRequester: FocusRequester
    ) {
        // The old values must be read before the assignments below overwrite them, because the
        // change checks compare against them.
        val oldVisible = this.visible
        val oldEnableCalendar = this.visible && !this.ready
        val oldHideRawUrl = this.compact
        val oldKeyboardOptions = this.stroke
        val oldKeyboardActions = this.renderer

        val newEnableCalendar = visible && !ready

        this.cache = cache
        this.config = config
        this.listener = listener
        this.ready = ready
        this.visible = visible
        this.compact = compact
        this.layout = layout
        this.renderer = renderer
        this.stroke = stroke
        this.focusRequester = focusRequester

        // A non-empty range forces invalidation on every update, even when no compared field
        // changed.
        if (visible != oldVisible || newEnableCalendar != oldEnableCalendar
            || stroke != oldKeyboardOptions || compact != oldHideRawUrl
            || !config.range.isEmpty()) {
            invalidate(this)
        }

        // Compared with equals against the previous renderer; the new callback is added to the new
        // renderer.
        if (renderer != oldKeyboardActions) {
            renderer.addAction(CallbackInvoker4(this))
        }
    }
}
