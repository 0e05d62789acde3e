/*
 * Holds one item of a multi-part transaction. At construction, the raw Int codes become enum
 * values through NetworkChecker.pick, and the result is cast. The two optional display names are
 * combined into displayName, which prefers the second.
 */
package com.weltatro.cava.orderdetails

import app.ui.GattServerOperation
import app.ui.NetworkChecker
import app.ui.StringKind

class MultiTransactionItem (
    operation: Int,
    val reference: String,
    val description: String,
    displayName1: String?,
    displayName2: String?,
    label1: String?,
    label2: String?,
    val note: String,
    val amount: String,
    kind: Int?,
    val tag: String,
    val extraTag: String
) {
    val operation: GattServerOperation = run { NetworkChecker.pick(GattServerOperation.values(), operation) as GattServerOperation }

    /**
     * A null kind code skips pick entirely and leaves kind null.
     */
    val kind: StringKind? = if (kind != null) {
        NetworkChecker.pick(StringKind.values(), kind) as StringKind
    } else {
        null
    }

    private val nameFallback: String? = displayName1

    private val displayNameValue: String? = displayName2

    private val labelValue: String? = label1

    /**
     * This is public and is never used by label, which returns only label1.
     */
    val labelFallback: String? = label2

    // The second display name wins; the first is used only when it is missing.
    val displayName: String?
        get() = displayNameValue ?: nameFallback

    val label: String?
        get() = labelValue
}
