/*
 * Holds the arguments of one composable call and replays it: invoke passes the sixteen stored
 * values in declaration order to Launcher.launch, then the composer and two flag values built from
 * minSize and maxSize.
 */
package app.ui

class FaceSettingsRenderer(
    @JvmField val changedFlags: Boolean,
    @JvmField val interaction: Modifier3,
    @JvmField val modifier: Function0<Unit>,
    @JvmField val textStyleFlag: Boolean,
    @JvmField val leadingIcon: Function2<Composer, Int, Unit>,
    @JvmField val border: Modifier3Source,
    @JvmField val textStyle: Function2<Composer, Int, Unit>,
    @JvmField val bottomBar: Function2<Composer, Int, Unit>,
    @JvmField val leading: Function2<Composer, Int, Unit>,
    @JvmField val borderStroke: BorderStroke2,
    @JvmField val shape: ShapeSpec,
    @JvmField val stroke: Marker4,
    @JvmField val padding: PaddingSpec,
    @JvmField val elevation: Float,
    @JvmField val colors: ColorSpec,
    @JvmField val content: ChunkSource,
    @JvmField val minSize: Int,
    @JvmField val maxSize: Int
) : LambdaBase(2), Function2<Composer, Int, Unit> {
    /**
     * The int parameter is not used; minSize has its lowest bit set before conversion, so 0
     * becomes 1, while maxSize passes unchanged.
     */
    override fun invoke(composer: Composer, i: Int) {
        Launcher.launch(
            changedFlags,
            interaction,
            modifier,
            textStyleFlag,
            leadingIcon,
            border,
            textStyle,
            bottomBar,
            leading,
            borderStroke,
            shape,
            stroke,
            padding,
            elevation,
            colors,
            content,
            composer,
            Flags.of(minSize or 1),
            Flags.of(maxSize)
        )
    }
}
