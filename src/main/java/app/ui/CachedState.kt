package app.ui

import java.util.Arrays

class CachedState<T>(
    var owner: ObjectConverter<T, Any>,
    var target: TextFieldSessionScope?,
    var key: String,
    var value: T,
    var args: Array<Any?>,
) : Matcher2, ConsentListener {

    val compute: Function0<Any> = RequiredValueResolver(this)
    var registration: Unregistration? = null

    private fun register() {
        // Register with the target once; registering again while registered is an error.
        if (registration == null) {
            target?.let {
                Registry.register(it, compute())
                registration = it.register(key, compute)
            }

            return
        }

        // Decode the embedded strings of the error message.
        val prefixKey = (KeySeed.key() xor 0xce7).toShort()
        val prefixCodePoints = IntArray("".length)
        val prefixReader = CodePointReader("")
        var prefixIndex = 0
        while (prefixReader.hasNext()) {
            val ch = prefixReader.nextChar()
            val codec = CharCodec.forChar(ch)
            prefixCodePoints[prefixIndex] = codec.fromOffset(codec.toOffset(ch) - (prefixKey + prefixKey + prefixIndex))
            prefixIndex++
        }
        val prefix = String(prefixCodePoints, 0, prefixIndex)
        val builder = StringBuilder(prefix).append(registration)
        val suffixKey = (KeyBase.key() xor 0xffffb2ed.toInt()).toShort()
        val suffixCodePoints = IntArray("".length)
        val suffixReader = CodePointReader("")
        var suffixIndex = 0
        while (suffixReader.hasNext()) {
            val ch = suffixReader.nextChar()
            val codec = CharCodec.forChar(ch)
            suffixCodePoints[suffixIndex] = codec.fromOffset(codec.toOffset(ch) - (suffixKey.toInt() xor suffixIndex))
            suffixIndex++
        }
        throw IllegalArgumentException(builder.append(String(suffixCodePoints, 0, suffixIndex)).toString())
    }

    override fun attach() {
        register()
    }

    /**
     * Returns [value] if [args] equal the stored arguments, or null otherwise.
     */
    fun trigger(args: Array<Any?>): T? {
        if (Arrays.equals(args, this.args)) {
            return value
        }
        return null
    }

    override fun release() {
        registration?.unregister()
    }


    override fun dispose() {
        registration?.unregister()
    }

    /**
     * Replace the stored values in this [CachedState]. If the target or the key
     * changes while registered, the registration is dropped and made again.
     */
    fun replace(
        owner: ObjectConverter<T, Any>, target: TextFieldSessionScope?, key: String,
        value: T, args: Array<Any?>
    ) {
        var dependencyReplaced = false

        // If the target is being replaced, reset it.
        if (this.target !== target) {
            this.target = target
            dependencyReplaced = true
        }

        // Reset the key if it is being replaced.
        if (!Objects2.equals(this.key, key)) {
            this.key = key
            dependencyReplaced = true
        }

        // Finally, replace the other values.
        this.owner = owner
        this.value = value
        this.args = args

        // If we are replacing the RequiredValueResolver's target or key, fiddle with the
        // RequiredValueResolver's registrations.
        if (registration != null && dependencyReplaced) {
            registration?.unregister()
            registration = null
            register()
        }
    }

    override fun isValid(key: Any?): Boolean {
        return target?.isValid(key) ?: true
    }

    companion object {
        @JvmStatic
        fun owner(state: CachedState<*>): ObjectConverter<*, Any> = state.owner

        @JvmStatic
        fun value(state: CachedState<*>): Any? = state.value
    }
}
