/*
 * A composable modifier factory. Given a modifier, a composer and change flags, it remembers a
 * coroutine scope and a callback holder in composer slots, runs an effect keyed on handle, and
 * returns the modifier built by ComposedModifiers.produce. Each remembered value follows the same
 * pattern: read the next slot, create the value when the slot is empty or a key has changed, then
 * write the slot. The slot reads must therefore happen in the same order on every composition.
 * Before returning, it closes a running trace event and calls composer.endGroup().
 */
package app.ui

class ConnectorAction(
    val block: Function1<Offset, Unit>,
    val handle: Callback
) : Lambda(3), Function3<Modifier3, Composer, Int, Modifier3> {

    fun connect(param1: Modifier3, composer: Composer, flags: Int): Modifier3 {
        // The result of this check decides whether a trace event is logged under the same key with
        // the incoming flags.
        if (KeySet2.check(
                -102778667, composer, composer,
                SingleKeyDecoder.decode("", (MaskSeed.value() xor 0x57fb).toShort())
            )
        ) {
            Logger2.log(
                -102778667, flags, -1,
                StringDecoder3.decode(
                    "",
                    (ShiftSeed.value() xor 0xffff8d30.toInt()).toShort(),
                    (ShiftSeed.value() xor 0xffffdd68.toInt()).toShort()
                )
            )
        }

        // Both seeds come from ShiftSeed. Each code point is shifted down by seed_1 plus its index
        // and then up by seed_2 before the same decoder maps it back.
        val seed_1 = (ShiftSeed.value() xor 0xffffc29d.toInt()).toShort()
        val seed_2 = (ShiftSeed.value() xor 0xffffe0b7.toInt()).toShort()

        // Decodes the obfuscated text.
        val dummy_key = ""
        val decoded_size = dummy_key.length
        val index_array = IntArray(decoded_size)
        val char_iterator = StringCursor(dummy_key)
        var index = 0

        while (char_iterator.hasNext()) {
            val raw_pos = char_iterator.nextCodePoint()
            val current_decoder = CharDecoder.of(raw_pos)
            var adjusted_pos = current_decoder.offset(raw_pos)

            val phase_1 = seed_1 + index
            val shift_1 = adjusted_pos - phase_1
            val final_value = shift_1 + seed_2

            index_array[index] = current_decoder.decode(final_value)
            index++
        }

        val processed_text = String(index_array, 0, index)
        Logger2.trace(composer, 773894976, processed_text)

        // This loop subtracts pos_index plus final_seed from each offset and uses no second seed.
        val final_seed = (OffsetSeed.value() xor 0xffffeeb5.toInt()).toShort()

        val dummy_string = ""
        val total_length = dummy_string.length

        val output_buffer = IntArray(total_length)
        val string_iterator = StringCursor(dummy_string)
        var pos_index = 0

        while (string_iterator.hasNext()) {
            val code_point = string_iterator.nextCodePoint()
            val char_factory = CharDecoder.of(code_point)

            val base_pos = char_factory.offset(code_point)

            val temp_value = pos_index + final_seed

            val modified_pos = base_pos - temp_value

            val decoded_char = char_factory.decode(modified_pos)
            output_buffer[pos_index] = decoded_char

            pos_index++
        }

        val result = String(output_buffer, 0, pos_index)
        Logger2.trace(composer, -954203484, result)

        // First remembered slot: the scope is built from Defaults2 only when the slot is empty, so
        // later compositions reuse it.
        var scope = composer.nextSlot()
        if (scope === Composer.EMPTY) {
            scope = ValueProvider3.create(Defaults2, composer)
            composer.updateSlot(scope)
        }

        scope as CoroutineScope3
        Logger2.markStart(composer)
        Logger2.markStart(composer)

        val dummy_key_d = (MaskSeed.value() xor 0x802).toShort()
        val input_chars = ""
        val length_val = input_chars.length
        val output_ints = IntArray(length_val)
        val char_reader = StringCursor(input_chars)
        var insert_pos = 0

        while (char_reader.hasNext()) {
            val cp = char_reader.nextCodePoint()
            val char_enc = CharDecoder.of(cp)
            // This loop adds the index XORed with the key to each offset, whereas the two loops
            // above subtract.
            val offset_amount = insert_pos xor dummy_key_d.toInt()
            val current_val = char_enc.offset(cp)
            val result_val = current_val + offset_amount
            output_ints[insert_pos++] = char_enc.decode(result_val)
        }

        val formatted_str = String(output_ints, 0, insert_pos)
        // formatted_str also labels the later trace calls, so it must be decoded before them.
        Logger2.trace(composer, 1794542806, formatted_str)

        // Second remembered slot: a callback holder created with null and kept across
        // compositions.
        var listener = composer.nextSlot()
        if (listener === Composer.EMPTY) {
            listener = FlowBuildersKt3.create(null)
            composer.updateSlot(listener)
        }

        listener as Callback3
        Logger2.markStart(composer)

        // watchedFlag, taken from block, serves both as a change key and as an input to the
        // action.
        val watchedFlag = FlowBuildersKt3.slot(block, composer, 0)

        val effectKey = handle
        Logger2.trace(composer, 1794548339, formatted_str)

        // The updater is rebuilt whenever handle changes, so the effect always pairs the
        // remembered listener with the current handle.
        val cache_b = composer.changed(handle)
        val effectCallback = handle
        var cachedUpdater = composer.nextSlot()

        if (cache_b || cachedUpdater === Composer.EMPTY) {
            cachedUpdater = ZeroFloatKey2(listener, effectCallback)
            composer.updateSlot(cachedUpdater)
        }

        cachedUpdater as Function1<*, *>
        Logger2.markStart(composer)

        ValueProvider3.effect(effectKey, cachedUpdater, composer, 0)

        val modifierContext = Modifier3
        Logger2.trace(composer, 1794562261, formatted_str)

        // The non-short-circuit or makes all three checks run every time, which keeps the
        // composer's reads in a fixed order. The action is rebuilt when scope, handle or
        // watchedFlag differs.
        val m_changed = composer.changedInstance(scope) or
                composer.changed(handle) or
                composer.changed(watchedFlag)
        var action = composer.nextSlot()

        if (m_changed || action === Composer.EMPTY) {
            action = FloatPairConsumer2(scope, listener, handle, watchedFlag)
            composer.updateSlot(action)
        }

        val typedAction = action as ActionDispatcher4
        Logger2.markStart(composer)
        // The chain starts from Modifier3 itself, not from param1.
        val modifiedChain = ComposedModifiers.produce(modifierContext, handle, typedAction)

        if (Logger2.isTraceInProgress()) {
            Logger2.traceEventEnd()
        }

        composer.endGroup()
        return modifiedChain
    }

    /**
     * The Function3 entry point forwards straight to connect.
     */
    override fun invoke(p1: Modifier3, p2: Composer, p3: Int): Modifier3 {
        return connect(p1, p2, p3)
    }
}
