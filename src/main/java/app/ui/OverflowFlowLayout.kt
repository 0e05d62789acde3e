/*
 * A deprecated FlowLayoutBase variant. Its constructor forwards gravity, both spacings and the
 * optional per-slot override functions straight to the base class. The companion holds two shared
 * preset instances.
 */
package app.ui

/**
 * Overflow status: FlowLayout overflow is no longer maintained
 */
@Deprecated(message = "FlowLayout overflow is no longer maintained")
class OverflowFlowLayout : FlowLayoutBase {
    constructor(
        gravity: EdgeKind,
        spacing: Int = 0,
        overflowSpacing: Int = 0,
        gravityOverride: SingleArgFunction<PageSlot, BinaryFunction2<Composer, Int, Unit>>? = null,
        spacingOverride: SingleArgFunction<PageSlot, BinaryFunction2<Composer, Int, Unit>>? = null
    ) :
            super(gravity, spacing, overflowSpacing, gravityOverride, spacingOverride)

    companion object {
        // As written, start() returns the End-gravity preset and instance() returns the
        // Start-gravity one. Each is created once and shared.
        private val INSTANCE = OverflowFlowLayout(gravity = EdgeKind.Start)
        private val START = OverflowFlowLayout(gravity = EdgeKind.End)

        fun start(): OverflowFlowLayout = START

        fun instance(): OverflowFlowLayout = INSTANCE
    }
}
