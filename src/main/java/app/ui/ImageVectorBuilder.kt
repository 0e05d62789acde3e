package app.ui

class ImageVectorBuilder(
    val name: String = "",
    private val defaultWidth: Float,
    private val defaultHeight: Float,
    private val viewportWidth: Float,
    private val viewportHeight: Float,
    private val tintColor: Long = Color.Unspecified,
    private val tintBlendMode: BlendMode = BlendMode.SrcIn,
    private val autoMirror: Boolean = false
) {
    private var isDirty = false  // This is just to stop building twice.

    private var root = Transform2()
    private var groupStack: MutableList<Transform2> = mutableListOf(root)

    private fun currentGroup(): Transform2 {
        return groupStack.last()
    }

    private fun ensureNotBuilt() {
        if (isDirty) {
            Errors.fail(StringCrypt.decodeLegacy("", (KeySeed.current() xor 0x5ba4).toShort()))
        }
    }

    private fun Transform2.toGroupNode(): GroupNode {
        return GroupNode(
            name, rotate, pivotX, pivotY, scaleX,
            scaleY, translationX, translationY, clipPathData, items
        )
    }

    @Deprecated("Replace with ImageVector.Builder that consumes an optional auto mirror parameter", ReplaceWith("Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor," +
            " tintBlendMode, false)",
        "androidx.compose.ui.graphics.vector"), DeprecationLevel.HIDDEN)
    constructor(
        name: String = "",
        defaultWidth: Float,
        defaultHeight: Float,
        viewportWidth: Float,
        viewportHeight: Float,
        tintColor: Long = Color.Unspecified,
        tintBlendMode: BlendMode = BlendMode.SrcIn
    ) : this(
        name,
        defaultWidth,
        defaultHeight,
        viewportWidth,
        viewportHeight,
        tintColor,
        tintBlendMode,
        false
    )

    fun group(
        name: String = "",
        rotate: Float = 0f,
        pivotX: Float = 0f,
        pivotY: Float = 0f,
        scaleX: Float = 1f,
        scaleY: Float = 1f,
        translationX: Float = 0f,
        translationY: Float = 0f,
        clipPathData: List<BaseAttributes> = emptyBaseAttributeList()
    ) : ImageVectorBuilder {
        ensureNotBuilt()
        val group = Transform2(
            name, rotate, pivotX, pivotY, scaleX,
            scaleY, translationX, translationY, clipPathData
        )
        groupStack.add(group)
        return this
    }

    fun path(
        pathData: List<BaseAttributes>,
        pathFillType: PathFillType = DefaultFillType,
        name: String = "",
        fill: BaseStyle? = null,
        fillAlpha: Float = 1f,
        stroke: BaseStyle? = null,
        strokeAlpha: Float = 1f,
        strokeLineWidth: Float = 0f,
        strokeLineCap: StrokeCap = DefaultCap,
        strokeLineJoin: StrokeJoin = DefaultJoin,
        strokeLineMiter: Float = 4f,
        trimPathStart: Float = 0f,
        trimPathEnd: Float = 1f,
        trimPathOffset: Float = 0f
    ): ImageVectorBuilder {
        ensureNotBuilt()
        currentGroup().items.add(
            PathStyle(
                name, pathData, pathFillType, fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth,
                strokeLineCap, strokeLineJoin, strokeLineMiter, trimPathStart, trimPathEnd, trimPathOffset
            )
        )
        return this
    }

    fun clearGroup(): ImageVectorBuilder {
        ensureNotBuilt()
        val group = groupStack.removeLast()
        currentGroup().items.add(group.toGroupNode())
        return this
    }

    fun build(): RippleSpec {
        ensureNotBuilt()
        while (groupStack.size > 1) {
            clearGroup()
        }
        val vectorImage = RippleSpec(
            name, defaultWidth, defaultHeight, viewportWidth, viewportHeight,
            root.toGroupNode(), tintColor, tintBlendMode, autoMirror
        )
        isDirty = true
        return vectorImage
    }
}
