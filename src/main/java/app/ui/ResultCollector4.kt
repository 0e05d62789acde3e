/*
 * Callback that takes an event list. When the owning Sidebar's current state is non-null, it
 * appends a copy of that state. The copy's text input keeps every field except the second, which
 * becomes Sidebar's data restyled with the source color. It returns whether an event was appended.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class ResultCollector4(val owner: Sidebar) : Lambda<Boolean>(1), Function1<MutableList<Event2>, Boolean> {
    override fun invoke(list: MutableList<Event2>): Boolean {
        val event =
            app.ui.Sidebar.current(owner).state
                ?.let { state ->
                    state.copy(
                        TextInput(
                            state.input.text,
                            app.ui.Sidebar.data(owner).copy(
                                app.ui.Sidebar.source(owner)?.value() ?: Color2.Unspecified,
                            ),
                            state.input.placeholders,
                            state.input.maxLines,
                            state.input.softWrap,
                            state.input.overflow,
                            state.input.density,
                            state.input.layoutDirection,
                            state.input.fontFamilyResolver,
                            state.input.constraints,
                        ),
                    )
                }

        // A null state leaves the list unchanged and makes the call return false.
        if (event != null) {
            list.add(event)
        }

        return event != null
    }
}
