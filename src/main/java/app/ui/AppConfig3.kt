package app.ui

import android.app.Application

/**
 * Holds five decoded strings, readable through the dispatch getters.
 */
class AppConfig3(application: Application) : BaseViewModel(application) {

    @JvmField
    val fileName: String = run {
        val shift = (StringSeed.value() xor 0x133d).toShort().toInt()
        val out = IntArray("".length)
        val reader = CodePointReader("")
        var pos = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val mapper = CharMapper.forChar(codePoint)
            out[pos] = mapper.fromIndex(mapper.toIndex(codePoint) - (shift + shift + pos))
            pos++
        }
        StringResolver.resolve(String(out, 0, pos))
    }

    @JvmField
    val directory: String = run {
        val mask = (ShiftSeed.value() xor 0x56ad).inv().toShort().toInt()
        val out = IntArray("".length)
        val reader = CodePointReader("")
        var pos = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val mapper = CharMapper.forChar(codePoint)
            out[pos] = mapper.fromIndex(mapper.toIndex(codePoint) - (mask xor pos))
            pos++
        }
        StringResolver.resolve(String(out, 0, pos))
    }

    @JvmField
    val prefix: String = run {
        val shift = (OffsetSeed.value() xor 0x5e09).toShort().toInt()
        val out = IntArray("".length)
        val reader = CodePointReader("")
        var pos = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val mapper = CharMapper.forChar(codePoint)
            out[pos] = mapper.fromIndex(mapper.toIndex(codePoint) + shift + shift + pos)
            pos++
        }
        StringResolver.resolve(String(out, 0, pos))
    }

    @JvmField
    val key: String = StringResolver.resolve(
        DualKeyDecoder.decode(
            "",
            (MaskSeed.value() xor 0xffffd31e.toInt()).toShort(),
            (MaskSeed.value() xor 0x75b4).inv().toShort()
        )
    )

    @JvmField
    val suffix: String = StringResolver.resolve(
        KeyDecoder.decode(
            "",
            (OffsetSeed.value() xor 0x644f).toShort()
        )
    )

    /**
     * Dispatch method for component access: routes a member id to one of the decoded strings.
     */
    private fun dispatch(componentId: Int, vararg args: Any?): Any? {
        return when (componentId % (0x866613cd.toInt() xor DispatchSeed.value())) {
            8 -> fileName
            9 -> suffix
            10 -> prefix
            11 -> key
            12 -> directory
            else -> null
        }
    }

    fun readKey(): String = dispatch(86370) as String

    fun readPrefix(): String = dispatch(617809) as String

    fun readDirectory(): String = dispatch(651026) as String

    fun readSuffix(): String = dispatch(245800) as String

    fun readFileName(): String = dispatch(252442) as String

    fun callDispatch(componentId: Int, vararg args: Any?): Any? = dispatch(componentId, *args)
}
