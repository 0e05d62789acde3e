package app.ui

import kotlin.ReplaceWith

@JvmField
val key: String = run {
    val mask = (0x754eca57 xor 0x58f96433) xor 0xd24871dc.toInt()
    StringCipher.decode("", (mask xor KeySeed.value()).toShort())
}

fun Modifier.focusRestorer(
    onRestoreFailed: FocusRequester = FocusRequester.Default
) = this then FocusRestorerModifierProxyNode(onRestoreFailed)

internal fun FocusNode.focusRestorerState(): Releasable? {
    val active = FocusSearch.findActive(this)
    if (active != null) {
        val provider = ScopeResolver.resolve(active, DefaultProviderHolder.provider())
        if (provider != null) {
            return provider.releasable()
        }
    }
    return null
}

fun FocusNode.canRestoreFocus(): Boolean {
    if (this.focusState == 0) {
        val registry = ScopeResolver.resolve(this, MapExtensionsKt.defaultMap())
        if (registry != null) {
            val restored = registry.get(
                ProcessUtils.lookup("", (SlotStore.slotValue() xor 0x2b98).toShort())
            )
            if (restored != null) this.focusState = restored as Int
        }
    }

    if (this.focusState == 0) return false

    val focusMask = FlagSet.mask(1024)
    if (!node.isAttached) {
        InlineErrors.throwIllegalState(
            TextDecoder.decode("", (MessageSeed.value() xor 0x373).toShort())
        )
    }

    // Depth-first walk over the focusable children, descending into delegates.
    val stack = VectorList<NodeImpl>(arrayOfNulls(16), 0)
    val firstChild = node.child
    if (firstChild == null) {
        FocusOwner.addChildren(stack, node, false)
    } else {
        stack.add(firstChild)
    }
    while (stack.size != 0) {
        val popped = StackOps.pop(stack, 1) as NodeImpl
        if ((popped.subtreeKindFlags and focusMask) == 0) {
            FocusOwner.addChildren(stack, popped, false)
            continue
        }
        var current: NodeImpl? = popped
        while (current != null) {
            if ((current.kindFlags and focusMask) != 0) {
                var branches: VectorList<NodeImpl>? = null
                while (current != null) {
                    if (current is FocusNode) {
                        if (current.isAttached &&
                            FocusOwner.focusedNode(current).keyHash == this.focusState
                        ) {
                            return current.canRestoreFocus() || current.focusIfPossible()
                        }
                    } else if ((current.kindFlags and focusMask) != 0 && current is CompositeNode) {
                        var delegate: NodeImpl? = current.delegate
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.kindFlags and focusMask) != 0) {
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (branches == null) {
                                        branches = VectorList<NodeImpl>(arrayOfNulls(16), 0)
                                    }
                                    if (current != null) {
                                        branches.add(current)
                                        current = null
                                    }
                                    branches.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (count == 1) continue
                    }
                    current = FocusOwner.popOrNull(branches)
                }
                break
            }
            current = current.child
        }
    }
    return false
}

internal fun FocusNode.restoreFocus(): Boolean {
    if (!focusProperties.isRestorable) return false

    val focusMask = FlagSet.mask(1024)
    if (!node.isAttached) {
        // Decodes the error message.
        val s = (ErrorSeed.value() xor 0xffffb0a3.toInt()).toShort()
        val s1 = (ErrorSeed.value() xor 0xffff80f3.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var n = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val codec = CharCodec.of(c)
            codes[n] = codec.charOf(s + n + codec.valueOf(c) - s1)
            n++
        }
        InlineErrors.throwIllegalState(String(codes, 0, n))
    }

    // Depth-first walk over the focusable children, descending into delegates.
    val stack = VectorList<NodeImpl>(arrayOfNulls(16), 0)
    val firstChild = node.child
    if (firstChild == null) {
        FocusOwner.addChildren(stack, node, false)
    } else {
        stack.add(firstChild)
    }
    while (stack.size != 0) {
        val popped = StackOps.pop(stack, 1) as NodeImpl
        if ((popped.subtreeKindFlags and focusMask) == 0) {
            FocusOwner.addChildren(stack, popped, false)
            continue
        }
        var current: NodeImpl? = popped
        while (current != null) {
            if ((current.kindFlags and focusMask) != 0) {
                var branches: VectorList<NodeImpl>? = null
                while (current != null) {
                    if (current is FocusNode) {
                        if (current.focusProperties.isRestorable) {
                            this.focusState = FocusOwner.focusedNode(current).keyHash
                            val registry = ScopeResolver.resolve(this, MapExtensionsKt.defaultMap())
                            if (registry != null) {
                                val reference = ElementReference(this)
                                // Decodes the registry key.
                                val s = (RegistrySeed.value() xor 0xffffbab3.toInt()).toShort()
                                val s1 = (RegistrySeed.value() xor 0xffffd4f9.toInt()).toShort()
                                val codes = IntArray("".length)
                                val reader = CodePointReader("")
                                var n = 0
                                while (reader.hasNext()) {
                                    val c = reader.next()
                                    val codec = CharCodec.of(c)
                                    val offset = codec.valueOf(c)
                                    codes[n] = codec.charOf(
                                        (StringCipher.table[n % StringCipher.table.size] xor (s + s + n * s1)) + offset
                                    )
                                    n++
                                }
                                registry.update(String(codes, 0, n), reference)
                            }
                            return true
                        }
                    } else if ((current.kindFlags and focusMask) != 0 && current is CompositeNode) {
                        var delegate: NodeImpl? = current.delegate
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.kindFlags and focusMask) != 0) {
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (branches == null) {
                                        branches = VectorList<NodeImpl>(arrayOfNulls(16), 0)
                                    }
                                    if (current != null) {
                                        branches.add(current)
                                        current = null
                                    }
                                    branches.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (count == 1) continue
                    }
                    current = FocusOwner.popOrNull(branches)
                }
                break
            }
            current = current.child
        }
    }
    return false
}

@Deprecated(
    message = "Use focusRestorer(FocusRequester) instead",
    replaceWith = ReplaceWith("this.focusRestorer(onRestoreFailed())"),
    level = DeprecationLevel.ERROR
)
fun Modifier.focusRestorer(
    onRestoreFailed: (() -> FocusRequester)?
) = this.focusRestorer(onRestoreFailed?.invoke() ?: FocusRequester.Default)
