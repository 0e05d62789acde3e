/*
 * Renders a Frame2 controller's content into a layer and sizes itself from the controller's
 * transition tracker. Attaching wires the controller to the session, sets its owner and gives it
 * the focus root as its pending layer. Detaching drops the layer, clears the owner and installs
 * NoOpCallback. While the tracker is not ready, measurement uses the child's own size; once it is
 * ready, sizes come from layout info and transition state.
 */
package app.ui

internal class OverlayLayer(controller: Frame2) : BaseFilter(), Filterable, DrawHandler, LayoutInfo {

    var controller: Frame2 = controller
        set(value) {
            // Only a controller not equal to the current one replaces it; while detached it is
            // just stored, and wiring waits for onAttachController.
            if (!value.equals(field)) {
                field = value
                if (isAttached) {
                    attachTo(SessionSupplier.get(), value)
                    // Inside the setter, field already holds the new controller, so owner, pending
                    // layer and session are all set on it.
                    field.owner = detachOld(SessionSupplier.get()) as Frame2?
                    field.attach(pendingTask)
                    field.session = SessionRefresh(this)
                }
            }
        }

    /**
     * Layer the content is recorded into; released through [FocusOwner] when cleared.
     */
    private var pendingTask: CanvasWrapper? = controller.ownerState

    override val owner: PreferenceStore = Marker4.wrap(
        LayoutNodeProvider.create(SessionSupplier.get(), controller)
    )

    /**
     * Clearing detaches the previous layer from the focus owner, while a non-null view is attached
     * to the controller instead; in both cases the field then holds the new value.
     */
    private fun setPendingTask(view: CanvasWrapper?) {
        if (view == null) {
            pendingTask?.let { FocusOwner.get(this).detach(it) }
        } else {
            controller.attach(view)
        }
        pendingTask = view
    }

    private fun getControllerState(): ChannelState = controller.channelState

    private fun currentOffset(): Context3 =
        controller.tracker.transitionState.getSlot(FocusOwner.current(this))

    private fun applyOffset(value: Context3) {
        val target = tracker()
        val rect = context().unscaleAndTranslateBy(value, PointPair.Zero)
        val width = value.size.width.toFloat()
        val height = value.size.height.toFloat()
        // Width goes in the high 32 bits and height in the low 32 as raw float bits, so 2.0 by 1.0
        // packs to 0x400000003F800000.
        target.drawPathState = PackedRectUtils.unpackRect(
            rect = rect,
            size = FloatPair.pack(width.toRawBits().toLong() shl 32 or (height.toRawBits().toLong() and 0xffffffffL)),
        )
    }

    private fun measureOverlay(f: LayoutScope, subject: Item4): MeasureResult {
        // Before the tracker is ready, the overlay reports the child's own size.
        if (!tracker().isReady) {
            return f.measure(
                width = subject.width,
                height = subject.height,
                source = IconSource(this, subject),
            )
        }

        val size = controller.root.measureSize(
            currentOffset().size,
            FloatRange2.pack(subject.width.toLong() shl 32 or (subject.height.toLong() and 0xffffffffL)),
        )
        // The packed result holds width in the high half and height in the low half, so
        // 0x0000006400000032 gives 100 by 50.
        return f.measure(
            width = (size shr 32).toInt(),
            height = (size and 0xffffffffL).toInt(),
            source = ViewMeasurer(this, subject),
        )
    }

    private fun tracker(): TransitionTracker = controller.tracker

    private fun context(): Context3 = tracker().transitionState.currentState

    private fun baseContext(): Context3 = tracker().transitionState.baseState

    override fun draw(scope: Canvas4) {
        controller.drawing = true
        val current = controller
        val contents = current.drawContext
        val range = controller.drawRect
        val layoutInfo = tracker().layoutInfo
        // The drawing flag is set before the content is drawn, and layoutInfo!! throws if the
        // tracker has no layout info yet.
        current.drawResult = contents.draw(range, layoutInfo!!, scope.clip, FocusOwner.resolve(this))

        // A missing ownerState fails here; the message, which names the tracker label, channel
        // target and attach state, is built only on failure.
        val layer = requireNotNull(controller.ownerState) {
            val seed = (SeedSource.value() xor 0x2313).toShort()
            val codes = IntArray("".length)
            val reader = CodeReader("")
            var index = 0
            while (reader.hasNext()) {
                val code = reader.nextCode()
                val codec = CharCodec.forCode(code)
                codes[index] = codec.encode(codec.decode(code) - (seed + index))
                index++
            }
            val builder = StringBuilder(String(codes, 0, index)).append(tracker().label)
            val mask = (MaskSource.value() xor 0xffffab6a.toInt()).toShort()
            val maskedCodes = IntArray("".length)
            val maskedReader = CodeReader("")
            var maskedIndex = 0
            while (maskedReader.hasNext()) {
                val code = maskedReader.nextCode()
                val codec = CharCodec.forCode(code)
                maskedCodes[maskedIndex] = codec.encode((mask.toInt() xor maskedIndex) + codec.decode(code))
                maskedIndex++
            }
            builder.append(String(maskedCodes, 0, maskedIndex)).append(controller.channelState.target)
                .append(TextDecoder.decode("", (ShiftSource.value() xor 0x7b03).toShort()))
                .append(isAttached).toString()
        }

        // Record the content into the layer, then draw the layer itself when requested.
        with(scope) {
            layer.drawTask(block = ClearOnInvoke(scope, this@OverlayLayer))
        }
        if (controller.isDirty) {
            PathWriter.write(scope, layer)
        }
    }

    override fun onAttach() {
        super.onAttach()
        // Any layer held from before is detached first, then the focus root becomes the pending
        // layer and is attached to the controller.
        pendingTask?.let { FocusOwner.get(this).detach(it) }
        setPendingTask(FocusOwner.get(this).getRoot())
    }

    override fun onAttachController() {
        super.onAttachController()
        attachTo(SessionSupplier.get(), controller)
        controller.owner = detachOld(SessionSupplier.get()) as Frame2?
        setPendingTask(FocusOwner.get(this).getRoot())
        // Unlike the controller setter, which installs SessionRefresh, this path installs
        // SessionSupplier3.
        controller.session = SessionSupplier3(this)
    }

    override fun onDetach() {
        super.onDetach()
        // Undoes onAttachController in turn: the layer is released, the owner is cleared, and the
        // session falls back to NoOpCallback.
        setPendingTask(null)
        controller.owner = null
        controller.session = NoOpCallback
    }

    override fun measure(scope: LayoutScope, overlay: FlowItem, the: Long): MeasureResult {
        val constraints = overlay.measureItem(the)
        val width = constraints.width.toFloat()
        val height = constraints.height.toFloat()
        val widthBits = width.toRawBits().toLong()
        // Uses the same packing as applyOffset: width in the high half, height in the low half,
        // each as raw float bits.
        val size = FloatPair.pack(height.toRawBits().toLong() and 0xffffffffL or (widthBits shl 32))

        return scope.measure(
            width = constraints.width,
            height = constraints.height,
            source = ScopeHandle(constraints, this, size),
        )
    }

    override fun measureScope(scope: Scope4, position: FlowItem, view: Long): MeasureResult {
        var limits = view
        if (tracker().isReady) {
            // The controller's channel layout info wins and the tracker's is the fallback; with
            // neither, the incoming limits are used unchanged.
            val info = getControllerState().layoutInfo ?: tracker().layoutInfo
            if (info != null) {
                val size = SizeConverter.round(info.size)
                val width = (size shr 32).toInt()
                val height = (size and 0xffffffffL).toInt()
                // A rounded dimension equal to Int.MAX_VALUE is rejected, and the error message is
                // built only when the check fails.
                require(width != Int.MAX_VALUE && height != Int.MAX_VALUE) {
                    StringBuilder(
                        PairDecoder.decode(
                            "",
                            (ShiftSource.value() xor 0x1752).toShort(),
                            (ShiftSource.value() xor 0x1760).toShort(),
                        )
                    )
                        .append(getControllerState().layoutInfo)
                        .append(
                            RangeDecoder.decode(
                                "",
                                (OffsetSource.value() xor 0xfffff92f.toInt()).toShort(),
                                (OffsetSource.value() xor 0xffffe7a8.toInt()).toShort(),
                            )
                        )
                        .append(tracker().layoutInfo).toString()
                }
                // The limits become exact at the rounded size, each dimension passed through
                // IntBounds.atLeast with a floor of 0.
                limits = SizeLimits.exact(IntBounds.atLeast(width, 0), IntBounds.atLeast(height, 0))
            }
        }
        return measureOverlay(scope, position.measureItem(limits))
    }

    /**
     * Placement is reported only when the tracker is ready and its transition state says it is
     * placed.
     */
    override fun isPlaced(position: Long): Boolean =
        tracker().isReady && controller.tracker.transitionState.isPlaced
}
