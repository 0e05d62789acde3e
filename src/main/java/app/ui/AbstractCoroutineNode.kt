/*
 * Base for nodes attached to a ChannelBase, held in a mutable field that setChannel fills and
 * getChannel reads back. clear uses that channel to detach this node, so setChannel must run
 * before clear. Subclasses supply isRunning and onError, while isActive is fixed at true and
 * pipeline at null.
 */
package app.ui

abstract class AbstractCoroutineNode : AbstractNode(), Lifecycle5, Recomposer2 {
    @JvmField
    var channel: ChannelBase? = null

    override val isActive: Boolean
        get() = true

    abstract val isRunning: Boolean

    abstract fun onError(throwable: Throwable)

    override val pipeline: TransformPipeline?
        get() = null

    override fun toString(): String {
        // Output has the form simple name, '@', this node's display string, the text built by the
        // loop below, then the channel's display string and a closing ']'.
        val builder = StringBuilder().append(ObjectDescriptions.simpleName(this)).append('@')
            .append(ObjectDescriptions.toDisplayString(this))
        // Decode the obfuscated text placed before the channel address.
        val key = SaltProvider.salt()
        val shift = ((-15125).inv() and key or (key.inv() and 0x3b14.inv())).toShort()
        val codePoints = IntArray("".length)
        val cursor = CodePointCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val code = cursor.next()
            val mapper = CharMapper.forCode(code)
            val index = mapper.toIndex(code)
            val keyPart = CipherTable.VALUES[count % CipherTable.VALUES.size].toInt()
            val offset = shift + count
            codePoints[count] = mapper.fromIndex(index - (offset.inv() and keyPart or (keyPart.inv() and offset)))
            count++
        }
        return builder.append(String(codePoints, 0, count)).append(ObjectDescriptions.toDisplayString(getChannel()))
            .append(']').toString()
    }

    override fun clear() {
        // Requires the channel to be set; the node removes itself from that channel.
        getChannel()!!.remove(this)
    }

    @JvmName(name = "getChannel")
    fun getChannel(): ChannelBase? {
        val current = this.channel
        if (current != null) {
            return current
        }
        val key = KeyProvider.key()
        Objects2.throwUninitializedProperty(StringDecoder.decode("", (9526.inv() and key or (key.inv() and 0x2536)).toShort()))
        return null
    }

    @JvmName(name = "setChannel")
    fun setChannel(value: ChannelBase) {
        this.channel = value
    }
}
