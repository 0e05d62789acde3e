/*
 * Keeps an immutable chain of typed key/value nodes, each pointing to its parent Dispatcher16. get
 * and withValue both route through one private dispatch, which picks a branch from the call id's
 * remainder. A lookup walks up through the parents until a key matches. withValue removes any
 * existing entry for the key by rebuilding the path above it, then prepends a new node unless the
 * value is null. Companion helpers route through cDispatch in the same way.
 */
package app.ui

class KeyedNode<A>(val key: ReflectedClass<A>, val value: A, val parent: Dispatcher16) : Dispatcher16() {
    @Suppress("UNCHECKED_CAST")
    override fun <B> get(key: ReflectedClass<B>): B? {
        return dispatch(498226, key) as B?
    }

    override fun <B> withValue(key: ReflectedClass<B>, value: B?): Dispatcher16 {
        return dispatch(119576, key, value) as Dispatcher16
    }

    /**
     * Lets outside callers reach the private member switch by call id.
     */
    override fun invokeDispatch(i: Int, vararg os: Any?): Any? {
        return dispatch(i, *os)
    }

    // Call ids are reduced by a runtime modulus to select the member.
    @Suppress("UNCHECKED_CAST")
    private fun dispatch(i: Int, vararg os: Any?): Any? {
        var node: Dispatcher16 = this
        return when (i % (0x866613cd.toInt() xor DispatchSeed.value())) {
            1 -> {
                val k = os[0] as ReflectedClass<Any?>
                // On a match, the stored value is cast through the key's mapper. Otherwise the
                // search continues in the parent, so the node nearest the head wins.
                if (KeySet2.matches(k, key)) ValueMapper.cast(k).cast(value) else parent.get(k)
            }
            2 -> {
                val k = os[0] as ReflectedClass<Any?>
                val v = os[1]
                // A matching key drops this node. Otherwise the parent is asked to remove the key,
                // and this node is rebuilt only if the parent came back changed, so untouched
                // chains stay shared.
                if (KeySet2.matches(k, key)) node = parent
                else parent.withValue(k, null).also {
                    if (it !== parent) {
                        node = KeyedNode(key, value, it)
                    }
                }
                // A null value means removal only. For example, withValue(k, null) on a chain that
                // holds k returns the chain without k.
                if (v != null) KeyedNode(k, v, node) else node
            }
            2353 -> {
                // Collects the chain through a sequence generated from this node onward, then
                // joins the entries with the decoded separator.
                val entries = ListOperations.toList(
                    SequenceConversions.asIterable(SequenceFactory.generate(this, KeyedNodeLambda(0)))
                )
                val transform = KeyedNodeLambda(1)
                val seed = ShiftSeed.value()
                val shift = ((-22006).inv() and seed or (seed.inv() and 0x55f5.inv())).toShort()
                // Decodes the separator literal code point by code point.
                val codePoints = IntArray("\n".length)
                val reader = CodePointReader("\n")
                var count = 0
                while (reader.hasMore()) {
                    val cp = reader.nextCodePoint()
                    val codec = CharCodec.of(cp)
                    codePoints[count] = codec.encode(shift + count + codec.decode(cp))
                    count++
                }
                ListOperations.joinToText(
                    entries,
                    null,
                    String(codePoints, 0, count),
                    StringCrypt.decodeLegacy("9", (Logger2.next() xor 0x2474).toShort()),
                    transform,
                    25
                )
            }
            else -> null
        }
    }

    override fun toString(): String = dispatch(241501) as String

    companion object {
        @JvmStatic
        fun describe(node: KeyedNode<*>): CharSequence {
            return cDispatch(471660, node) as CharSequence
        }

        @JvmStatic
        fun toCharSequence(node: KeyedNode<*>): CharSequence {
            return cDispatch(13295, node) as CharSequence
        }

        @JvmStatic
        fun translate2(node: KeyedNode<*>): KeyedNode<*>? {
            return cDispatch(172726, node) as KeyedNode<*>?
        }

        @JvmStatic
        fun parentOf(node: KeyedNode<*>): KeyedNode<*>? {
            return cDispatch(13292, node) as KeyedNode<*>?
        }

        @JvmStatic
        fun cDispatch(i: Int, vararg os: Any?): Any? {
            return when (i % (0x866613cd.toInt() xor DispatchSeed.value())) {
                6 -> translate2((os[0] as KeyedNode<*>))
                7 -> toCharSequence((os[0] as KeyedNode<*>))
                8 -> {
                    // Returns the parent only when it is also a KeyedNode, and null otherwise.
                    val parent = (os[0] as KeyedNode<*>).parent
                    (parent as? KeyedNode<*>)
                }
                // Renders a single node as key=value, without its parents.
                9 -> {
                    val node = os[0] as KeyedNode<*>
                    "${node.key}=${node.value}"
                }
                else -> null
            }
        }
    }
}
