package app.ui

import android.content.Context

/**
 * Creates [WindowLayoutTracker]s backed by the window extensions layout component when it is
 * available, falling back to [LayoutComponentImpl] otherwise.
 */
object WindowLayoutRepository {
    private const val DEBUG: Boolean = false
    private val TAG: String? = WindowLayoutTracker::class.simpleName

    /**
     * Replaces the factory applied to the trackers returned by [createTracker].
     */
    @JvmStatic
    fun setOverrideFactory(factory: WindowLayoutFactory) {
        overrideDecorator = factory
    }
    /**
     * Restores the default factory.
     */
    @JvmStatic
    fun resetOverrideFactory() {
        overrideDecorator = DefaultDecorator.DEFAULT
    }
    private var overrideDecorator: WindowLayoutFactory = DefaultDecorator.DEFAULT

    /**
     * Returns a [WindowLayoutTracker] for [context], passed through the current override factory.
     */
    @JvmStatic
    fun createTracker(context: Context): WindowLayoutTracker {
        val frameTransform = FrameTransform(
            SystemClock.DEFAULT,
            createWindowLayout(context)
        )
        return overrideDecorator.create(frameTransform)
    }

    fun createWindowLayout(context: Context): LayoutChangeRegistry {
        return try {
            Marker4.INSTANCE.component()?.let { component ->
                WindowLayoutManager(component)
            }
        } catch (_: Throwable) {
            null
        } ?: LayoutComponentImpl.INSTANCE.init(context)
    }
}
