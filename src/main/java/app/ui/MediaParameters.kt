/*
 * Declares a contract for objects that configure or attach to a DrawCommandSink and then answer
 * queries through index-based and whole-object getters. These return floats, longs, ranges and
 * layouts. The interface holds no state or logic, so each implementation decides how values are
 * stored, and callers depend only on these signatures and their default arguments.
 */
package app.ui

interface MediaParameters {
    /**
     * Defaults apply only to omitted arguments: alpha becomes NaN, the nullable objects become
     * null, and options comes from DrawDefaults.defaultMode.
     */
    fun configure(codec: DrawCommandSink, flags: ComplexDouble, alpha: Float = Float.NaN, surface: MediaCodecInfo2? = null, crypto: BaseStyle? = null, format: MediaFormat2? = null, options: Int = DrawDefaults.defaultMode)
    /**
     * As with configure, omitted values fall back to PackedValue.defaultValue and
     * DrawDefaults.defaultMode, so a caller may pass only the sink.
     */
    fun setDuration(codec: DrawCommandSink, format: Long = PackedValue.defaultValue, surface: MediaCodecInfo2? = null, options: BaseStyle? = null, crypto: MediaFormat2? = null, mode: Int = DrawDefaults.defaultMode)
    fun attach(codec: DrawCommandSink, flags: Long = PackedValue.defaultValue, surface: MediaCodecInfo2? = null, crypto: BaseStyle? = null)
    fun readInt(i: Int): Int
    fun readFloat(i: Int): Float
    fun getDuration(): Float
    fun getRate(): Float
    fun resolveIndex(shape: Int, mode: Boolean = false): Int
    fun getFloatAt(i: Int): Float
    fun getVolume(): Float
    fun getPitch(): Float
    fun computeLong(scale: FloatRange2, count: Int, preferences: MediaSession): Long
    fun getLevel(i: Int): Float
    fun getGain(i: Int): Float
    fun toIndex(value: Float): Int
    fun getLayout(i: Int): FloatRange2
    fun indexFor(value: Long): Int
    fun getScaled(index: Int, shape: Boolean): Float
    fun getOffset(i: Int): Float
    fun getRange(i: Int): MediaRange
    fun isEnabled(): Boolean
    fun getLayoutAt(i: Int): FloatRange2
    fun getRangeAt(i: Int): MediaRange
    fun getTimestamp(i: Int): Long
    fun fillValues(value: Long, codec: FloatArray, init: Int)
    fun getCount(): Int
    fun getAverage(): Float
    fun isSet(index: Int): Boolean
    fun getMaxValue(): Float
    fun getValueAt(i: Int): Float
    fun getMinValueAt(i: Int): Float
    fun createJob(index: Int, offset: Int): Job3
    fun getLayouts(): List<FloatRange2>
    fun getSize(i: Int): Int
}
