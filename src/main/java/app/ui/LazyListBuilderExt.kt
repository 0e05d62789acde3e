/*
 * Extension functions on SectionBuilder that pass their receiver and arguments unchanged to the
 * same-named companion function, so the static helpers can be called with member syntax. Every
 * function that takes mask and marker is not deprecated, and every deprecated function omits them.
 */
package app.ui

import kotlin.Deprecated

/**
 * Here contentType may be null, whereas the deprecated addIndexedSpans requires one.
 */
fun SectionBuilder.addSpans(
    count: Int,
    key: ((Int) -> Any)?,
    contentType: ((Int) -> Any?)?,
    itemContent: LazyItemScope.(Int, Composer, Int) -> Unit,
    mask: Int,
    marker: Any?
) = SectionBuilder.addSpans(this, count, key, contentType, itemContent, mask, marker)

/**
 * A WARNING level still lets callers compile. The replacement points to the stickyHeader overload
 * whose content receives an index, which the suggested lambda ignores with an underscore.
 */
@Deprecated(
    message = "Please use the overload with indexing capabilities.",
    replaceWith = ReplaceWith("stickyHeader(key, contentType, { _ -> content() })"),
    level = DeprecationLevel.WARNING
)
fun SectionBuilder.addStickyHeader(
    key: Any?,
    contentType: Any?,
    content: LazyItemScope.(Composer, Int) -> Unit,
) = SectionBuilder.addStickyHeader(this, key, contentType, content)

fun SectionBuilder.addKeyedItems(
    key: Any?,
    contentType: Any?,
    content: LazyItemScope.(Composer, Int) -> Unit,
    mask: Int,
    marker: Any?
) = SectionBuilder.addKeyedItems(this, key, contentType, content, mask, marker)

/**
 * Unlike addSpans, this range form passes no contentType at all; key may be null.
 */
fun SectionBuilder.addItemsRangeWithKey(
    count: Int,
    key: ((index: Int) -> Any)?,
    itemContent: LazyItemScope.(Int, Composer, Int) -> Unit,
    mask: Int,
    marker: Any?
) = SectionBuilder.addItemsRangeWithKey(this, count, key, itemContent, mask, marker)

fun SectionBuilder.addItemWithKey(
    key: Any?,
    contentType: Any?,
    content: LazyItemScope.(Composer, Int) -> Unit,
    mask: Int,
    marker: Any?
) = SectionBuilder.addItemWithKey(this, key, contentType, content, mask, marker)

/**
 * The Java annotation marks this function deprecated but, unlike the Kotlin annotations here,
 * gives no message, level or replacement.
 */
@java.lang.Deprecated
fun SectionBuilder.addItem(
    key: Any?,
    contentType: Any?,
    content: LazyItemScope.(Composer, Int) -> Unit
) = SectionBuilder.addItem(this, key, contentType, content)

@java.lang.Deprecated
fun SectionBuilder.addIndexedSpans(
    count: Int,
    key: ((Int) -> Any)?,
    contentType: (Int) -> Any?,
    itemContent: LazyItemScope.(Int, Composer, Int) -> Unit
) = SectionBuilder.addIndexedSpans(this, count, key, contentType, itemContent)

@Deprecated(
    message = "Use the non deprecated overload",
    level = DeprecationLevel.WARNING
)
/**
 * Deprecated counterpart of addItemsRangeWithKey, without mask and marker.
 */
fun SectionBuilder.addItemsRange(
    count: Int,
    key: ((Int) -> Any)?,
    itemContent: LazyItemScope.(Int, Composer, Int) -> Unit
) = SectionBuilder.addItemsRange(this, count, key, itemContent)

fun SectionBuilder.addIndexedStickyHeader(
    key: Any?,
    contentType: Any?,
    content: LazyItemScope.(Int, Composer, Int) -> Unit,
    mask: Int,
    marker: Any?
) = SectionBuilder.addIndexedStickyHeader(this, key, contentType, content, mask, marker)

@Deprecated(
    message = "Use the non deprecated overload",
    level = DeprecationLevel.WARNING
)
/**
 * Takes only a key and content, so no contentType is passed on.
 */
fun SectionBuilder.addKeyedItem(
    key: Any?,
    content: LazyItemScope.(Composer, Int) -> Unit
) = SectionBuilder.addKeyedItem(this, key, content)

@java.lang.Deprecated
fun SectionBuilder.addIndexedHeader(
    key: Any?,
    contentType: Any?,
    content: LazyItemScope.(Int, Composer, Int) -> Unit
) = SectionBuilder.addIndexedHeader(this, key, contentType, content)

/**
 * Same shape as addKeyedItem, plus the mask and marker that the deprecated form lacks.
 */
fun SectionBuilder.addSingleItem(
    key: Any?,
    content: LazyItemScope.(Composer, Int) -> Unit,
    mask: Int,
    marker: Any?
) = SectionBuilder.addSingleItem(this, key, content, mask, marker)
