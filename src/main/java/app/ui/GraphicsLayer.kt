/*
 * Holds the mutable drawing properties of a layer and records which of them changed since the
 * flags were last cleared. Each setter compares the incoming value with the stored one and, only
 * on a real change, ORs its own bit into dirtyFlags before storing it, so a reader can check
 * dirtyFlags to learn what to reapply. Size, density and layout direction carry no bit; they feed
 * updateOutline, which rebuilds the outline from the shape on demand. reset restores defaults and
 * clears every bit.
 */
package app.ui

class GraphicsLayer : GraphicsLayerProperties {
    // Each setter marks its bit in dirtyFlags only when the new value differs from the current one.

    override var alpha: Float = 1f
        set(value: Float) {
            // Float == follows IEEE rules: writing 0f over -0f counts as no change and keeps -0f,
            // while NaN never equals itself, so each NaN write sets the bit again.
            if (field == value) {
                return
            }

            dirtyFlags = dirtyFlags or Alpha_Dirty
            field = value
        }
    override var translationX: Float = 0f
        set(value: Float) {
            if (field == value) {
                return
            }

            dirtyFlags = dirtyFlags or TranslationX_Dirty
            field = value
        }
    override var translationY: Float = 0f
        set(value: Float) {
            if (field == value) {
                return
            }

            dirtyFlags = dirtyFlags or TranslationY_Dirty
            field = value
        }
    override var scaleX: Float = 1.0f
        set(value: Float) {
            if (field == value) {
                return
            }

            dirtyFlags = dirtyFlags or ScaleX_Dirty
            field = value
        }
    override var scaleY: Float = 1.0f
        set(value: Float) {
            if (field == value) {
                return
            }

            dirtyFlags = dirtyFlags or ScaleY_Dirty
            field = value
        }
    override var shadowElevation = 0f
        set(value: Float) {
            if (field == value) {
                return
            }

            dirtyFlags = dirtyFlags or ShadowElevation_Dirty
            field = value
        }
    override var ambientShadowColor: Long = ColorProvider.defaultShadowColor()
        set(value: Long) {
            // Colors are packed longs compared through Color2.equalsCore rather than ==; the bit
            // is set and the value stored together, only when that call reports a difference.
            if (!Color2.equalsCore(field, value)) {
                dirtyFlags = dirtyFlags or AmbientShadowColor_Dirty
                field = value
            }
        }
    override var spotShadowColor: Long = ColorProvider.defaultShadowColor()
        set(value: Long) {
            if (!Color2.equalsCore(field, value)) {
                dirtyFlags = dirtyFlags or SpotShadowColor_Dirty
                field = value
            }
        }
    override var rotationX = 0.0f
        set(value: Float) {
            if (field == value) {
                return
            }

            dirtyFlags = dirtyFlags or RotationX_Dirty
            field = value
        }
    override var rotationY = 0.0f
        set(value: Float) {
            if (field == value) {
                return
            }

            dirtyFlags = dirtyFlags or RotationY_Dirty
            field = value
        }
    override var rotationZ = 0f
        set(value: Float) {
            if (field == value) {
                return
            }

            dirtyFlags = dirtyFlags or RotationZ_Dirty
            field = value
        }
    override var cameraDistance: Float = 8.0f
        set(value: Float) {
            if (field == value) {
                return
            }

            dirtyFlags = dirtyFlags or CameraDistance_Dirty
            field = value
        }
    override var transformOrigin: Long = PackedPoint.Companion.center()
        set(value: Long) {
            // The origin is a packed long, so PackedPoint.equalsPacked decides whether it changed.
            if (!PackedPoint.equalsPacked(field, value)) {
                dirtyFlags = dirtyFlags or TransformOrigin_Dirty
                field = value
            }
        }

    override var shape: ArrangementSpec = ModifierDefaults.defaultShape()
        set(value: ArrangementSpec) {
            // Shape uses equals(), so a distinct but equal shape instance neither sets Shape_Dirty
            // nor replaces the stored one.
            if (field != value) {
                dirtyFlags = dirtyFlags or Shape_Dirty
                field = value
            }
        }
    override var compositingStrategy: Int = CompositingStrategy.Companion.auto()
        set(value) {
            if (!CompositingStrategy.isSame(field, value)) {
                dirtyFlags = dirtyFlags or CompositingStrategy_Dirty
                field = value
            }
        }
    override var renderEffect: RenderEffectWrapper? = null
        set(value) {
            if (!Objects2.equals(field, value)) {
                dirtyFlags = dirtyFlags or RenderEffect_Dirty
                field = value
            }
        }

    override var clip: Boolean = false
        set(value) {
            if (field != value) {
                dirtyFlags = dirtyFlags or ClipToBounds_Dirty
                field = value
            }
        }

    /** Mutation flags of [GraphicsLayerProperties] defined as bitfields of the dirty flags. */
    var dirtyFlags = 0

    /**
     * Size has a plain setter and no dirty bit; a new size reaches the outline only through the
     * next updateOutline call.
     */
    override var size: Long = Unspecified2.Companion.unspecified()

    var graphicsDensity: Density = Density(1f)

    var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    /**
     * Outline is only set by updateOutline and cleared by reset, so it goes stale after shape,
     * size, direction or density change until updateOutline runs again.
     */
    var outline: Outline? = null

    /**
     * Both density getters read through graphicsDensity, so replacing that object changes what
     * they return at once.
     */
    override val density: Float
        get() = graphicsDensity.density

    override val fontScale: Float
        get() = graphicsDensity.fontScale

    /** Builds the outline of [shape] for the current size, layout direction and density. */
    fun updateOutline() {
        // Set size, layoutDirection and graphicsDensity before calling, since the outline is
        // computed from their current values.
        outline = shape.createOutline(size, layoutDirection, graphicsDensity)
    }

    /**
     * Assigning through the setters marks bits for every property whose current value differs from
     * the one assigned, so dirtyFlags = 0 must come last to leave no bit set; graphicsDensity and
     * layoutDirection are left as they are.
     */
    fun reset() {
        scaleX = 1f
        scaleY = 1f
        alpha = 1f
        translationX = 0f
        translationY = 0f
        shadowElevation = 0f
        ambientShadowColor = ColorProvider.defaultShadowColor()
        spotShadowColor = ColorProvider.defaultShadowColor()
        rotationX = 0f
        rotationY = 0f
        rotationZ = 0f
        cameraDistance = 8.0f
        transformOrigin = PackedPoint.Companion.center()
        shape = ModifierDefaults.defaultShape()
        clip = false
        renderEffect = null
        compositingStrategy = CompositingStrategy.Companion.auto()
        size = Unspecified2.Companion.unspecified()
        outline = null
        dirtyFlags = 0
    }

    /**
     * Bits 0 to 15 and 17 are used and bit 16 is free; for example, changing alpha and shape from
     * their defaults gives dirtyFlags 4 or 8192 = 8196.
     */
    companion object {
        private const val Alpha_Dirty: Int = 1 shl 2
        private const val ScaleX_Dirty: Int = 1 shl 0
        private const val ScaleY_Dirty: Int = 1 shl 1
        private const val TranslationX_Dirty: Int = 1 shl 3
        private const val TranslationY_Dirty: Int = 1 shl 4
        private const val ShadowElevation_Dirty: Int = 1 shl 5
        private const val RotationX_Dirty: Int = 1 shl 8
        private const val RotationY_Dirty: Int = 1 shl 9
        private const val RotationZ_Dirty: Int = 1 shl 10
        private const val CameraDistance_Dirty: Int = 1 shl 11
        private const val TransformOrigin_Dirty: Int = 1 shl 12
        private const val Shape_Dirty: Int = 1 shl 13
        private const val ClipToBounds_Dirty: Int = 1 shl 14
        private const val RenderEffect_Dirty: Int = 1 shl 17
        private const val CompositingStrategy_Dirty: Int = 1 shl 15
        private const val AmbientShadowColor_Dirty: Int = 1 shl 6
        private const val SpotShadowColor_Dirty: Int = 1 shl 7
    }
}
