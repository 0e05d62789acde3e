/*
 * Adds accessors that return null when IconSource data is not a name-value pair, plus a Modifier
 * labeling helper.
 */
package app.ui

val IconSource.dataValue: Any?
    get() = (data as? NameValuePair)?.value

val IconSource.dataName: Any?
    get() = (data as? NameValuePair)?.name

fun Modifier.withLabel(label: String, key: String? = null): Modifier {
    // Without a key, only a plain tag is added.
    if (key == null) {
        return tagged(label)
    }
    val info: LabelInfo = if (isLabelInfoEnabled()) NameBlock(label) else emptyLabelInfo()
    return then(ComposedModifier(key, label, info))
}
