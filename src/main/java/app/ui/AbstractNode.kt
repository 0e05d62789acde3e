/*
 * Implements the org.w3c.dom.Node interface over an optional NodeType by sending every interface
 * method, plus currentType and dispatch, through one private selector function. Each method passes
 * a fixed integer and its arguments to call, which takes that integer modulo a value mixed from
 * SlotStore.next() and branches on the remainder. Only two branches return something other than
 * null: the bound type and its text. The other listed branches build a message, either with a
 * helper cipher or with a per-character loop, and throw StringDecodeError. An unmatched remainder
 * yields null, and each public method then casts whatever comes back to its own return type.
 */
package app.ui

import org.w3c.dom.Document
import org.w3c.dom.NamedNodeMap
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import org.w3c.dom.UserDataHandler

@ClassTag
open class AbstractNode(@JvmField val type: NodeType?) : Node {
    companion object {
        const val ZERO = 0
    }

    // Every Node operation goes through this keyed switch: only the bound type and its text are readable,
    // all other operations throw with a decoded message.
    private fun call(m: Int, vararg a: Any?): Any? {
        // Kotlin's % keeps the sign of the dividend, so the positive selectors passed below give a
        // remainder from 0 up to one less than the divisor's absolute value. The branches up to
        // 2206 can only match if that absolute value exceeds the branch number. A divisor of zero
        // makes % throw ArithmeticException before any branch runs.
        return when (m % (0x866613cd.toInt() xor SlotStore.next())) {
            // The type is returned as Any?, so the calling method's cast decides whether it fits.
            // It may also be null when the node was built without a type.
            1 -> type
            376 -> {
                // These argument casts run before any message is built. A null argument passes
                // because the target type is nullable. An argument of another type throws
                // ClassCastException, and too few arguments throw ArrayIndexOutOfBoundsException
                // instead of StringDecodeError.
                val arg0 = a[0] as Node?
                val key = (SeedStore.next() xor -24785).toShort().toInt()
                // toShort keeps only the low 16 bits and sign-extends them back through toInt, so
                // key and step always lie in -32768..32767. For example, 0x12345 becomes 0x2345,
                // which is 9029.
                val step = (SeedStore.next() xor -19523).toShort().toInt()
                // The output buffer gets one slot per char of the source string. The loop writes
                // exactly one code point per iteration, and n counts those writes.
                val out = IntArray("".length)
                val cursor = CharCursor("")
                var n = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    val v = codec.toValue(c)
                    // The key table is cycled by position. With a table of 4 entries, position 5
                    // reads entry 1, and an empty table would make the modulo throw
                    // ArithmeticException.
                    val k = KeyTable.keys[n % KeyTable.keys.size].toInt()
                    // Worked example: with key 3, step 2, position 1 and table entry 6, the inner
                    // value is 1*2+3 = 5, and 6 xor 5 = 3. A source value of 100 therefore becomes
                    // 97 before fromValue maps it back.
                    out[n] = codec.fromValue(v - (k xor (n * step + key)))
                    n++
                }
                // String(IntArray, offset, count) treats each element as a Unicode code point and
                // throws IllegalArgumentException for an invalid one. The built text is thrown,
                // never returned, so the calling method's cast is never reached.
                throw(StringDecodeError(String(out, 0, n)))
            }
            468 -> {
                val arg0 = a[0] as Boolean
                // The Boolean cast still runs first, so a non-Boolean argument fails with
                // ClassCastException before TextCipher is called.
                throw(StringDecodeError(TextCipher.decode("", (MaskStore.next() xor 0x1157).toShort())))
            }
            487 -> {
                val arg0 = a[0] as Node?
                throw(StringDecodeError(LabelCipher.decode("", (MaskStore.next() xor 0x4e3b).toShort(), (MaskStore.next() xor 0xb21).toShort())))
            }
            731 -> {
                val i1 = SaltStore.next()
                // The first SaltStore.next() result is saved in i1 so that it feeds the first
                // short argument. The second call feeds the second short, following Kotlin's
                // left-to-right evaluation.
                throw(StringDecodeError(TextCipher.decodePair("", (i1 xor -8618).toShort(), (SaltStore.next() xor 0xffffbb9e.toInt()).toShort())))
            }
            740 -> {
                throw(StringDecodeError(MessageCipher.decode("", (OffsetStore.next() xor 0x434a).toShort())))
            }
            761 -> {
                throw(StringDecodeError(KeyTable.decode("", (SaltStore.next() xor 0xffffa706.toInt()).toShort())))
            }
            853 -> {
                val arg0 = a[0] as String?
                val arg1 = a[1] as String?
                val key = (SeedStore.next() xor -10202).toShort().toInt()
                val step = (SeedStore.next() xor 0xffffb1b2.toInt()).toShort().toInt()
                val out = IntArray("".length)
                val cursor = CharCursor("")
                var n = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    // Here the step product is xored with the key rather than added. With n=2,
                    // step=3 and key=5, the shift is 6 xor 5 = 3, so a value of 70 becomes 67.
                    out[n] = codec.fromValue(codec.toValue(c) - ((n * step) xor key))
                    n++
                }
                throw(StringDecodeError(String(out, 0, n)))
            }
            859 -> {
                val key = (ShiftStore.next() xor -28773).toShort().toInt()
                val step = (ShiftStore.next() xor -20922).toShort().toInt()
                val out = IntArray("".length)
                val cursor = CharCursor("")
                var n = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    val v = codec.toValue(c)
                    // The shift grows with position and is offset by step. With key 10, step 4 and
                    // n=1, a value of 50 becomes 50 - 11 + 4 = 43.
                    out[n] = codec.fromValue(v - (key + n) + step)
                    n++
                }
                throw(StringDecodeError(String(out, 0, n)))
            }
            920 -> {
                throw(StringDecodeError(KeyTable.decodeKeyed("", (MaskStore.next() xor 0x5cea).toShort())))
            }
            935 -> {
                throw(StringDecodeError(NameCipher.decode("", (MaskStore.next() xor 0x74a2).toShort())))
            }
            963 -> {
                val key = (MaskStore.next() xor 0x4e66).toShort().toInt()
                val out = IntArray("".length)
                val cursor = CharCursor("")
                var n = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    val v = codec.toValue(c)
                    val k = KeyTable.keys[n % KeyTable.keys.size].toInt()
                    // The key plus the position is xored with the cycling table entry. With key 8,
                    // n=0 and entry 3, the shift is 8 xor 3 = 11.
                    out[n] = codec.fromValue(v - ((key + n) xor k))
                    n++
                }
                throw(StringDecodeError(String(out, 0, n)))
            }
            966 -> {
                val key = (OffsetStore.next() xor 0x2bdf).toShort().toInt()
                val step = (OffsetStore.next() xor 0x6d82).toShort().toInt()
                val out = IntArray("".length)
                val cursor = CharCursor("")
                var n = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    val v = codec.toValue(c)
                    out[n] = codec.fromValue(key + n + v - step)
                    n++
                }
                throw(StringDecodeError(String(out, 0, n)))
            }
            967 -> {
                // This is the only branch that returns text. A node built without a type yields an
                // empty string here rather than null.
                return this.type?.text() ?: ""
            }
            968 -> {
                val key = (SeedStore.next() xor 0xffff9523.toInt()).toShort().toInt()
                val step = (SeedStore.next() xor 0xffffcf70.toInt()).toShort().toInt()
                val out = IntArray("".length)
                val cursor = CharCursor("")
                var n = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    val v = codec.toValue(c)
                    val k = KeyTable.keys[n % KeyTable.keys.size].toInt()
                    // Twice the key plus the stepped position is xored with the table entry and
                    // then added, not subtracted. With key 1, step 2, n=1 and entry 0, the shift
                    // is 4, so a value of 60 becomes 64.
                    out[n] = codec.fromValue(((key + key + n * step) xor k) + v)
                    n++
                }
                throw(StringDecodeError(String(out, 0, n)))
            }
            969 -> {
                throw(StringDecodeError(KeyTable.decodeMixed("", (SaltStore.next() xor -2322).toShort())))
            }
            986 -> {
                throw(StringDecodeError(ValueCipher.decode("", (OffsetStore.next() xor 0x7467).toShort())))
            }
            996 -> {
                throw(StringDecodeError(MessageCipher.decodeAlt("", (MaskStore.next() xor 0x333b).toShort())))
            }
            1008 -> {
                throw(StringDecodeError(PairCipher.decode("", (MaskStore.next() xor 0x4e5e).toShort(), (MaskStore.next() xor 0x5e55).toShort())))
            }
            1009 -> {
                throw(StringDecodeError(ShortCipher.decode("", (SlotStore.next() xor 0x1728).toShort())))
            }
            1097 -> {
                throw(StringDecodeError(DualCipher.decode("", (SaltStore.next() xor 0xfffffb96.toInt()).toShort(), (SaltStore.next() xor 0xffffb83a.toInt()).toShort())))
            }
            1123 -> {
                val arg0 = a[0] as String?
                val key = (MaskStore.next() xor 0x47c).toShort().toInt()
                val out = IntArray("".length)
                val cursor = CharCursor("")
                var n = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    val v = codec.toValue(c)
                    // The key counts three times. With key 2 and n=1, a value of 40 becomes 6 + 1
                    // + 40 = 47.
                    out[n] = codec.fromValue(key + key + key + n + v)
                    n++
                }
                throw(StringDecodeError(String(out, 0, n)))
            }
            1161 -> {
                val key = (SeedStore.next() xor -29000).toShort().toInt()
                val step = (SeedStore.next() xor -27182).toShort().toInt()
                val out = IntArray("".length)
                val cursor = CharCursor("")
                var n = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    val v = codec.toValue(c)
                    out[n] = codec.fromValue(((n * step) xor key) + v)
                    n++
                }
                throw(StringDecodeError(String(out, 0, n)))
            }
            1163 -> {
                throw(StringDecodeError(TextCipher.decodePair("", (OffsetStore.next() xor 0x1cdf).toShort(), (OffsetStore.next() xor 0x4bf8).toShort())))
            }
            1208 -> {
                val arg0 = a[0] as Node?
                val arg1 = a[1] as Node?
                val key = (PadStore.next() xor 0xffffc349.toInt()).toShort().toInt()
                val out = IntArray("".length)
                val cursor = CharCursor("")
                var n = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    // Both Node arguments are cast and then unused in the loop. The shift is key
                    // plus position, added to the value.
                    out[n] = codec.fromValue(key + n + codec.toValue(c))
                    n++
                }
                throw(StringDecodeError(String(out, 0, n)))
            }
            1260 -> {
                val arg0 = a[0] as String?
                val key = (SlotStore.next() xor 0x2de3).toShort().toInt()
                val out = IntArray("".length)
                val cursor = CharCursor("")
                var n = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    val v = codec.toValue(c)
                    // This is the subtracting counterpart of the three-key form above. With key 2
                    // and n=1, a value of 47 becomes 47 - 7 = 40.
                    out[n] = codec.fromValue(v - (key + key + key + n))
                    n++
                }
                throw(StringDecodeError(String(out, 0, n)))
            }
            1272 -> {
                val arg0 = a[0] as Node?
                val key = (SlotStore.next() xor 0x2aa).toShort().toInt()
                val step = (SlotStore.next() xor 0x790d).toShort().toInt()
                val out = IntArray("".length)
                val cursor = CharCursor("")
                var n = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    val v = codec.toValue(c)
                    // The stepped position is xored with the key. With key 5, step 3 and n=1, the
                    // shift is 5 xor 3 = 6.
                    out[n] = codec.fromValue(v - (key xor (n * step)))
                    n++
                }
                throw(StringDecodeError(String(out, 0, n)))
            }
            1299 -> {
                val arg0 = a[0] as Node?
                throw(StringDecodeError(LabelCipher.decodeAlt("", (SeedStore.next() xor -20871).toShort(), (SeedStore.next() xor -5108).toShort())))
            }
            1310 -> {
                val arg0 = a[0] as String?
                val arg1 = a[1] as String?
                val key = (TweakStore.next() xor -13525).toShort().toInt()
                val out = IntArray("".length)
                val cursor = CharCursor("")
                var n = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    // With key 4, position 2 and a value of 90, the result is 90 - 6 = 84.
                    out[n] = codec.fromValue(codec.toValue(c) - (key + n))
                    n++
                }
                throw(StringDecodeError(String(out, 0, n)))
            }
            1360 -> {
                val arg0 = a[0] as String?
                throw(StringDecodeError(NameCipher.decode("", (TweakStore.next() xor -5963).toShort())))
            }
            1361 -> {
                val arg0 = a[0] as String?
                val key = (TweakStore.next() xor -9663).toShort().toInt()
                val out = IntArray("".length)
                val cursor = CharCursor("")
                var n = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    val v = codec.toValue(c)
                    val k = KeyTable.keys[n % KeyTable.keys.size].toInt()
                    out[n] = codec.fromValue(v - (k xor (key + n)))
                    n++
                }
                throw(StringDecodeError(String(out, 0, n)))
            }
            1434 -> {
                val key = (PadStore.next() xor -17131).toShort().toInt()
                val step = (PadStore.next() xor -1748).toShort().toInt()
                val out = IntArray("".length)
                val cursor = CharCursor("")
                var n = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    val v = codec.toValue(c)
                    out[n] = codec.fromValue(key + n + v - step)
                    n++
                }
                throw(StringDecodeError(String(out, 0, n)))
            }
            1928 -> {
                val arg0 = a[0] as Node?
                val key = (MaskStore.next() xor 0x2178).toShort().toInt()
                val step = (MaskStore.next() xor 0x4143).toShort().toInt()
                val out = IntArray("".length)
                val cursor = CharCursor("")
                var n = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    val v = codec.toValue(c)
                    val k = KeyTable.keys[n % KeyTable.keys.size].toInt()
                    // The table entry is xored with twice the key plus the stepped position, then
                    // added. With entry 1, key 2, step 1 and n=0, the shift is 1 xor 4 = 5.
                    out[n] = codec.fromValue((k xor (key + key + n * step)) + v)
                    n++
                }
                throw(StringDecodeError(String(out, 0, n)))
            }
            1952 -> {
                val arg0 = a[0] as Node?
                val arg1 = a[1] as Node?
                throw(StringDecodeError(KeyTable.decodeMixed("", (SlotStore.next() xor 0x582e).toShort())))
            }
            2128 -> {
                val arg0 = a[0] as String?
                val key = (PadStore.next() xor -4451).toShort().toInt()
                val out = IntArray("".length)
                val cursor = CharCursor("")
                var n = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    // The key is xored with the bare position. With key 6 and n=3, the shift is 6
                    // xor 3 = 5.
                    out[n] = codec.fromValue(codec.toValue(c) - (key xor n))
                    n++
                }
                throw(StringDecodeError(String(out, 0, n)))
            }
            2154 -> {
                val arg0 = a[0] as String?
                val key = (MaskStore.next() xor 0x507).toShort().toInt()
                val out = IntArray("".length)
                val cursor = CharCursor("")
                var n = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    // Twice the key plus the position is added. With key 3 and n=2, a value of 10
                    // becomes 18.
                    out[n] = codec.fromValue(key + key + n + codec.toValue(c))
                    n++
                }
                throw(StringDecodeError(String(out, 0, n)))
            }
            2194 -> {
                val arg0 = a[0] as String?
                val i1 = ShiftStore.next()
                throw(StringDecodeError(PairCipher.decode("", (i1 xor -14947).toShort(), (ShiftStore.next() xor 0xffffd927.toInt()).toShort())))
            }
            2206 -> {
                val arg0 = a[0] as String?
                val arg1 = a[1]
                // The middle argument is read without a cast, so any value passes. The third must
                // be a UserDataHandler or null, or the cast throws.
                val arg2 = a[2] as UserDataHandler?
                throw(StringDecodeError(ShortCipher.decode("", (SlotStore.next() xor 0x5944).toShort())))
            }
            else -> null
        }
    }

    override fun appendChild(newChild: Node): Node? {
        // The result depends on the remainder at run time. If the divisor were 1000, the selector
        // 518530 would leave 530, match no branch, and return null, which casts cleanly to Node?.
        return call(518530, newChild) as Node?
    }
    override fun cloneNode(deep: Boolean): Node? {
        return call(551837, deep) as Node?
    }
    override fun compareDocumentPosition(other: Node): Short {
        // The cast targets non-null Short, so a null from the unmatched branch makes it throw, as
        // does the NodeType from the first branch.
        return call(146633, other) as Short
    }
    override fun getAttributes(): NamedNodeMap? {
        return call(47232) as NamedNodeMap?
    }
    override fun getBaseURI(): String? {
        return call(166815) as String?
    }
    override fun getChildNodes(): NodeList? {
        // The text branch returns a String, which fails the cast to NodeList? with
        // ClassCastException. Only null fits this method's type among the non-throwing results.
        return call(107049) as NodeList?
    }
    override fun getFeature(feature: String?, version: String?): Any? {
        return call(525650, feature, version) as Any?
    }
    override fun getFirstChild(): Node? {
        return call(193506) as Node?
    }
    override fun getLastChild(): Node? {
        return call(100565) as Node?
    }
    override fun getLocalName(): String? {
        return call(173653) as String?
    }
    override fun getNamespaceURI(): String? {
        return call(439401) as String?
    }
    override fun getNextSibling(): Node? {
        return call(319830) as Node?
    }
    override fun getNodeName(): String? {
        return call(552336) as String?
    }
    override fun getNodeType(): Short {
        return call(167043) as Short
    }
    override fun getNodeValue(): String? {
        return call(399549) as String?
    }
    override fun getOwnerDocument(): Document? {
        return call(392923) as Document?
    }
    override fun getParentNode(): Node? {
        return call(565651) as Node?
    }
    override fun getPrefix(): String? {
        return call(167083) as String?
    }
    override fun getPreviousSibling(): Node? {
        return call(306587) as Node?
    }
    override fun getTextContent(): String? {
        // A String from the text branch fits this cast, and so does null. A NodeType from the
        // first branch does not.
        return call(120671) as String?
    }
    override fun getUserData(key: String?): Any? {
        return call(539206, key) as Any?
    }
    override fun hasAttributes(): Boolean {
        // With a divisor of 1000, 173879 leaves 879. That matches nothing, returns null, and the
        // non-null Boolean cast then throws.
        return call(173879) as Boolean
    }
    override fun hasChildNodes(): Boolean {
        return call(459530) as Boolean
    }
    override fun insertBefore(newChild: Node?, refChild: Node?): Node? {
        return call(599078, newChild, refChild) as Node?
    }
    override fun isDefaultNamespace(namespaceURI: String?): Boolean {
        return call(286909, namespaceURI) as Boolean
    }
    override fun isEqualNode(arg: Node?): Boolean {
        return call(21201, arg) as Boolean
    }
    override fun isSameNode(other: Node?): Boolean {
        return call(526096, other) as Boolean
    }
    override fun isSupported(feature: String?, version: String?): Boolean {
        return call(446391, feature, version) as Boolean
    }
    override fun lookupNamespaceURI(prefix: String?): String? {
        return call(94362, prefix) as String?
    }
    override fun lookupPrefix(namespaceURI: String?): String? {
        return call(605874, namespaceURI) as String?
    }
    override fun normalize() {
        // The result is discarded, so only a thrown exception is visible to the caller here.
        call(552803)
    }
    override fun removeChild(oldChild: Node?): Node? {
        return call(599798, oldChild) as Node?
    }
    override fun replaceChild(newChild: Node?, oldChild: Node?): Node? {
        return call(201242, newChild, oldChild) as Node?
    }
    override fun setNodeValue(nodeValue: String?) {
        call(447209, nodeValue)
    }
    override fun setPrefix(prefix: String?) {
        call(274517, prefix)
    }
    override fun setTextContent(textContent: String?) {
        call(653208, textContent)
    }
    override fun setUserData(key: String?, data: Any?, handler: UserDataHandler?): Any? {
        // All three arguments are passed in order. A branch that reads up to a[2], such as the one
        // that casts a UserDataHandler, finds them here.
        return call(653220, key, data, handler) as Any?
    }

    fun currentType(): NodeType? {
        // This returns the bound type only when the remainder hits that branch. A String from the
        // text branch would fail this cast.
        return call(73074) as NodeType?
    }

    open fun dispatch(id: Int, vararg args: Any?): Any? {
        // The id and arguments go to the selector unchanged. It is open, so a subclass can
        // intercept ids before they reach it; an id with too few arguments fails on the first
        // missing index.
        return call(id, *args)
    }
}
