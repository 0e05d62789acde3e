/*
 * Fills an Android EditorInfo from InputTypeParams in one pass. An ordered flag match picks the
 * imeOptions action, a second picks the inputType code, and multi-line, capitalization and
 * autocorrect bits are then ORed on. Selection, text, locales and a suggestions toggle follow.
 * Later steps OR into imeOptions and inputType values written earlier, so the order of steps
 * matters, and an unmatched action or input class throws.
 */
package app.ui

import android.view.inputmethod.EditorInfo

internal object EditorInfoInitializer {
    /**
     * Reads as (actionFlags and flag) == flag because infix and binds tighter than ==; e.g. 6 with
     * 4 is true, 6 with 1 is false, and flag 0 is always true.
     */
    fun hasFlag(
        actionFlags: Int,
        flag: Int,
    ): Boolean = actionFlags and flag == flag

    fun initEditorInfo(
        outAttrs: EditorInfo,
        composingText: CharSequence,
        selection: Long,
        params: InputTypeParams,
        imeActionExtras: Array<String>? = null,
    ) {
        val actionFlags = params.actionFlags()
        // Branches run top to bottom and the first set flag wins, so flags holding both go and
        // next give 2; default gives 6 on a single line, the same code as done, and 0 otherwise.
        val action =
            when {
                ImeFlagsChecker.hasFlag(actionFlags, ReservedConstants.default()) -> {
                    if (params.isSingleLine()) 6 else 0
                }

                ImeFlagsChecker.hasFlag(actionFlags, ReservedConstants.none()) -> {
                    1
                }

                ImeFlagsChecker.hasFlag(actionFlags, ReservedConstants.go()) -> {
                    2
                }

                ImeFlagsChecker.hasFlag(actionFlags, ReservedConstants.next()) -> {
                    5
                }

                ImeFlagsChecker.hasFlag(actionFlags, ReservedConstants.previous()) -> {
                    7
                }

                ImeFlagsChecker.hasFlag(actionFlags, ReservedConstants.search()) -> {
                    3
                }

                ImeFlagsChecker.hasFlag(actionFlags, ReservedConstants.send()) -> {
                    4
                }

                ImeFlagsChecker.hasFlag(actionFlags, ReservedConstants.done()) -> {
                    6
                }

                else -> {
                    // error throws IllegalStateException before anything is written to outAttrs.
                    error("")
                }
            }
        outAttrs.imeOptions = action
        // privateImeOptions stays unchanged when privateOptions() or its name is null.
        params
            .privateOptions()
            ?.name
            ?.let { outAttrs.privateImeOptions = it }
        InputMethodCompat.impl.setHintLocales(outAttrs, params.hintLocales())
        val inputTypeFlags = params.inputTypeFlags()
        val inputType =
            when {
                InputTypeMasks.has(inputTypeFlags, InputTypeClasses.text()) -> {
                    1
                }

                // Number shares code 1 with text; its extra bit is ORed onto the action written
                // above, so that write must come first.
                InputTypeMasks.has(inputTypeFlags, InputTypeClasses.number()) -> {
                    // Int.MIN_VALUE is the force-ASCII IME flag
                    outAttrs.imeOptions = Int.MIN_VALUE or outAttrs.imeOptions
                    1
                }

                InputTypeMasks.has(inputTypeFlags, InputTypeClasses.phone()) -> {
                    2
                }

                InputTypeMasks.has(inputTypeFlags, InputTypeClasses.date()) -> {
                    3
                }

                InputTypeMasks.has(inputTypeFlags, InputTypeClasses.time()) -> {
                    17
                }

                InputTypeMasks.has(inputTypeFlags, InputTypeClasses.datetime()) -> {
                    33
                }

                InputTypeMasks.has(inputTypeFlags, InputTypeClasses.textEmail()) -> {
                    129
                }

                InputTypeMasks.has(inputTypeFlags, InputTypeClasses.textUri()) -> {
                    18
                }

                InputTypeMasks.has(inputTypeFlags, InputTypeClasses.textPassword()) -> {
                    8194
                }

                else -> {
                    error("")
                }
            }
        outAttrs.inputType = inputType
        // hasFlag(…, 1) tests only the low bit, set for codes 1, 3, 17, 33 and 129 but not 2, 18
        // or 8194; e.g. a date (3) that is not single-line gets 131072.
        if (!params.isSingleLine() && hasFlag(outAttrs.inputType, 1)
        ) {
            outAttrs.inputType = outAttrs.inputType or 131072
            if (ImeFlagsChecker.hasFlag(
                    params.actionFlags(),
                    ReservedConstants.default(),
                )
            ) {
                // Default is the first action branch, so this bit is added only when the action
                // came from it.
                outAttrs.imeOptions = outAttrs.imeOptions or 1073741824
            }
        }
        // Sentence, word and character capitalization exclude each other and are tried in that
        // order; autoCorrect adds its bit independently.
        if (hasFlag(outAttrs.inputType, 1)
        ) {
            val capitalization = params.capitalizeFlags()
            val checkSentence = CursorFlags.check(capitalization, CapitalizeFlags.sentences())
            if (checkSentence) {
                outAttrs.inputType = outAttrs.inputType or 4096
            } else if (CursorFlags.check(capitalization, CapitalizeFlags.words())) {
                outAttrs.inputType = outAttrs.inputType or 8192
            } else if (CursorFlags.check(capitalization, CapitalizeFlags.characters())) {
                outAttrs.inputType = outAttrs.inputType or 16384
            }
            if (params.autoCorrect()) {
                outAttrs.inputType = outAttrs.inputType or 32768
            }
        }
        outAttrs.initialSelStart = selection.start()
        outAttrs.initialSelEnd = selection.end()
        EditorInfoSetters.setText(outAttrs, composingText)
        imeActionExtras?.let { EditorInfoSetters.setLocales(outAttrs, it) }
        // Bit 25 is ORed in for every input, after all other imeOptions changes.
        outAttrs.imeOptions = outAttrs.imeOptions or (1 shl 25)
        // Suggestions are on only when the feature flag is enabled and the input is neither email
        // nor URI; the controller then receives the fully filled outAttrs.
        if (FeatureFlags.enabled() &&
            !InputTypeMasks.has(
                params.inputTypeFlags(),
                InputTypeClasses.textEmail(),
            ) &&
            !InputTypeMasks.has(
                params.inputTypeFlags(),
                InputTypeClasses.textUri(),
            )
        ) {
            EditorInfoSetters.setSuggestions(outAttrs, true)
            Session
                .controller
                .onSuggestionsReady(outAttrs)
        } else {
            EditorInfoSetters.setSuggestions(outAttrs, false)
        }
    }
}
