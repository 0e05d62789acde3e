/*
 * Builds and remembers a result launcher inside a composition. The holder and the launcher are
 * stored in composer slots on the first pass and reused after that. A LauncherRegistration effect
 * is rebuilt whenever its owner, activity, lock, contract or callback changes, and is then handed
 * to FlowFactoryHelper.launchEffect. Each group opened with Logger2.log is closed with
 * Logger2.endGroup in the same order, and trace calls run only while Logger2.isTracing() is true.
 * Without a registry owner the call throws IllegalStateException.
 */
package app.ui

fun <I, O> createResultLauncher(
    contract: OwnerRef<I, O>,
    onResult: UnaryFunction<in O, UnitValue>,
    composer: Composer,
    changed: Int
): ResultLauncher<I, O> {
    // Decode the source-information marker for this call site
    val startSeed = (KeySeed.value() xor 0xffffac87.toInt()).toShort()
    val startStep = (KeySeed.value() xor 0xffffbcf3.toInt()).toShort()
    val startChars = IntArray("".length)
    val startReader = CodePointReader("")
    var startLength = 0
    while (startReader.hasNext()) {
        val codePoint = startReader.next()
        val codec = GlyphCodec.of(codePoint)
        val decoded = codec.decode(codePoint)
        startChars[startLength] = codec.encode(
            (KeyTable.keys[startLength % KeyTable.keys.size] xor (startSeed + startSeed + startLength * startStep)) + decoded
        )
        startLength++
    }
    Logger2.log(composer, -1408504823, String(startChars, 0, startLength))
    if (Logger2.isTracing()) {
        val traceSeed = (MaskSeed.value() xor 0x6da7).toShort()
        val traceChars = IntArray("".length)
        val traceReader = CodePointReader("")
        var traceLength = 0
        while (traceReader.hasNext()) {
            val codePoint = traceReader.next()
            val codec = GlyphCodec.of(codePoint)
            traceChars[traceLength] = codec.encode(codec.decode(codePoint) - (traceSeed + traceSeed + traceLength))
            traceLength++
        }
        Logger2.traceStart(-1408504823, changed, -1, String(traceChars, 0, traceLength))
    }
    // Bits 1 to 3 of changed carry the contract's change state; for example, changed = 6 gives 6
    // here.
    val currentContract = Constants2.wrap(contract, composer, changed and 14)
    // The next three bits belong to onResult, so they are shifted down by 3 before the same mask
    // of 14; changed = 48 gives 6.
    val currentOnResult = Constants2.wrap(onResult, composer, changed shr 3 and 14)
    val launcherLock = SaveableKeys.key(arrayOfNulls<Any>(0), null, null, KeyProvider3.key, composer, 3072, 6)
    val owner = Seeds.owner(composer, 6)
    // Everything below needs a registry owner; when it is null, control falls through to the throw
    // at the end.
    if (owner != null) {
        val activity = owner.get()
        val groupSeed = (KeySeed.value() xor 0xffffccb6.toInt()).toShort()
        val groupChars = IntArray("".length)
        val groupReader = CodePointReader("")
        var groupLength = 0
        while (groupReader.hasNext()) {
            val codePoint = groupReader.next()
            val codec = GlyphCodec.of(codePoint)
            groupChars[groupLength] = codec.encode(codec.decode(codePoint) - (groupSeed.toInt() xor groupLength))
            groupLength++
        }
        val groupInfo = String(groupChars, 0, groupLength)
        Logger2.log(composer, -316131648, groupInfo)
        var holderValue = composer.rememberedValue()
        val companion = Composer.Companion
        // The holder is created only on the first pass, while the slot is still empty, and the
        // same instance is returned on later passes.
        if (holderValue === companion.empty()) {
            holderValue = OwnerRefHolder<I>()
            composer.updateRememberedValue(holderValue)
        }
        val owner2 = holderValue as OwnerRefHolder<I>
        var launcherValue = RememberedValues.read(-316129253, composer, composer, groupInfo)
        if (launcherValue === companion.empty()) {
            launcherValue = ResultLauncher<I, O>(owner2, currentContract)
            composer.updateRememberedValue(launcherValue)
        }
        val launcher = launcherValue as ResultLauncher<I, O>
        Logger2.endGroup(composer)
        Logger2.log(composer, -316120958, groupInfo)
        // The non-short-circuit or runs every check on each pass, so each input's changed call is
        // always made; any true result rebuilds the registration.
        val lambdaValue =
            composer.changed(owner2) or composer.changed(activity) or
                    composer.changedInstance(launcherLock) or composer.changed(contract) or
                    composer.changedInstance(currentOnResult)
        var lambdaA = composer.rememberedValue()
        if (lambdaValue || lambdaA === companion.empty()) {
            lambdaA = LauncherRegistration(owner2, activity, launcherLock, contract, currentOnResult)
            composer.updateRememberedValue(lambdaA)
        }
        val effect = lambdaA as UnaryFunction<*, *>
        Logger2.endGroup(composer)
        // Shifting by 6 moves the contract's bits 1 to 3 into bits 7 to 9 (mask 896); for example,
        // changed = 6 gives 384.
        FlowFactoryHelper.launchEffect(
            activity,
            launcherLock,
            contract,
            effect,
            composer,
            changed shl 6 and 896
        )
        if (Logger2.isTracing()) {
            Logger2.traceEnd()
        }
        // Closes the outermost group opened before the owner lookup, so the group count stays
        // balanced on the success path.
        Logger2.endGroup(composer)
        return launcher
    }
    // No registry owner is available: build the error message and fail
    val errorSeed = (KeySeed.value() xor 0xffffab39.toInt()).toShort()
    val errorChars = IntArray("".length)
    val errorReader = CodePointReader("")
    var errorLength = 0
    while (errorReader.hasNext()) {
        val codePoint = errorReader.next()
        val codec = GlyphCodec.of(codePoint)
        errorChars[errorLength] = codec.encode(errorSeed + errorSeed + errorLength + codec.decode(codePoint))
        errorLength++
    }
    val message = String(errorChars, 0, errorLength)
    throw IllegalStateException(message)
}
