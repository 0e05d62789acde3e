/*
 * Builds lists of tagged results and edits a SavedStateHolderX text through its obtain, commit and
 * release steps. Each edit gets a builder, changes it and commits it, then releases it in a
 * finally block so release runs even when an edit throws.
 */
package app.ui

import androidx.compose.runtime.Composable

public fun buildList(a: LocationMath?, b: ListHolder<TaggedResult<Tagged3>>?): List<TaggedResult<Tagged3>> = getList(a, b)

/**
 * Returns a copy of [b] when it has entries; otherwise a single decorated range covering [a]
 * when [a] is present and not missing, or an empty list.
 */
fun getList(a: LocationMath?, b: ListHolder<TaggedResult<Tagged3>>?): List<TaggedResult<Tagged3>> =
    if (b != null && b.size != 0) {
        // A non-empty holder takes priority over a, and its entries are copied to a new list.
        ListCopies.toList(b.asMutableList())
    } else if (a != null && !a.isMissing()) {
        SingletonFactory.getSingletonList(
            TaggedResult<Tagged3>(SpanAttributes(decoration = LineDecoration.Underline), a.resolveContext(), a.getWidth())
        )
    } else {
        EmptyGroups.empty()
    }

fun SavedStateHolderX.replaceBundle(string: String) {
    val builder = obtain()
    try {
        builder.insert(0, builder.length, string)
        builder.flush()
        commit(builder)
    } finally {
        release()
    }
}

@Composable
fun TimezoneLocation(text: String = "", mapViewModel: Long = pack(text.length)): SavedStateHolderX {
    return rememberSaved(saver = TextStateSaver) {
        SavedStateHolderX(text, mapViewModel)
    }
}

fun SavedStateHolderX.clearBundle() {
    val builder = obtain()
    try {
        // Deletes the whole current text, from 0 to its length.
        builder.delete(0, builder.length)
        builder.clear()
        commit(builder)
    } finally {
        release()
    }
}

fun SavedStateHolderX.writeBundle(blob: String) {
    val builder = obtain()
    try {
        // Unlike replaceBundle, this calls clear rather than flush before commit.
        builder.insert(0, builder.length, blob)
        builder.clear()
        commit(builder)
    } finally {
        release()
    }
}

fun SavedStateHolderX.begin(): Cache {
    return Cache(currentValue)
}
