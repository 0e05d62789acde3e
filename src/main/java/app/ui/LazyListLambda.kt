/*
 * Captures the arguments of one Launcher.launch call so it can be invoked later as a (Composer?,
 * Int) function. The fields hold those arguments in the order they are passed. Each invocation
 * forwards all fifteen of them, then the invoking composer and two flag words.
 */
package app.ui

internal class LazyListLambda(modifier: Modifier3, onClick: () -> Unit, indent: Boolean, spacing: (Composer, Int) -> Unit, action: PlacementConfig, speed: Long, layerSpec: (Composer, Int) -> Unit, setToggle: (Composer, Int) -> Unit, onDismiss: Spacing2, loadMore: ColorGroup, open: ContentSpacing, title: BorderStroke2, description: Float, trackColor: Density2, onScrollEvent: ChunkSource, changedFlags: Int, changedFlags1: Int) : Function2<Composer?, Int, Unit> {
    @kotlin.jvm.JvmField
    val modifier: Modifier3 = modifier

    @kotlin.jvm.JvmField
    val onClick: () -> Unit = onClick

    @kotlin.jvm.JvmField
    val indent: Boolean = indent

    @kotlin.jvm.JvmField
    val spacing: (Composer, Int) -> Unit = spacing

    @kotlin.jvm.JvmField
    val action: PlacementConfig = action

    @kotlin.jvm.JvmField
    val speed: Long = speed

    @kotlin.jvm.JvmField
    val layerSpec: (Composer, Int) -> Unit = layerSpec

    @kotlin.jvm.JvmField
    val setToggle: (Composer, Int) -> Unit = setToggle

    @kotlin.jvm.JvmField
    val onDismiss: Spacing2 = onDismiss

    @kotlin.jvm.JvmField
    val loadMore: ColorGroup = loadMore

    @kotlin.jvm.JvmField
    val open: ContentSpacing = open

    @kotlin.jvm.JvmField
    val title: BorderStroke2 = title

    @kotlin.jvm.JvmField
    val description: Float = description

    @kotlin.jvm.JvmField
    val trackColor: Density2 = trackColor

    @kotlin.jvm.JvmField
    val onScrollEvent: ChunkSource = onScrollEvent

    /**
     * First flag word; its lowest bit is forced on before forwarding.
     */
    @kotlin.jvm.JvmField
    val changedFlags: Int = changedFlags

    /**
     * Second flag word, forwarded through flags unchanged apart from that call.
     */
    @kotlin.jvm.JvmField
    val changedFlags1: Int = changedFlags1

    /**
     * The incoming changed argument is not forwarded. Only the stored flag words reach
     * Launcher.launch, so the values taken at construction decide its flags. For example, a
     * changedFlags of 4 arrives as flags(5), and a changedFlags1 of 4 arrives as flags(4).
     */
    override fun invoke(composer: Composer?, changed: Int) {
        Launcher.launch(
            modifier,
            onClick,
            indent,
            spacing,
            action,
            speed,
            layerSpec,
            setToggle,
            onDismiss,
            loadMore,
            open,
            title,
            description,
            trackColor,
            onScrollEvent,
            composer,
            flags(changedFlags or 1),
            flags(changedFlags1)
        )
    }
}
