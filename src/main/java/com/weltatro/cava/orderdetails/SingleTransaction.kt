/*
 * Holds one transaction. When the object is built, the raw status and optional kind codes become
 * enum values through NetworkChecker.pick. The label getter combines the two optional labels,
 * taking label2 first and then label1.
 */
package com.weltatro.cava.orderdetails

import app.ui.NetworkChecker
import app.ui.StringKind
import app.ui.TransactionStatus

class SingleTransaction (
    status: Int,
    val reference: String,
    val description: String,
    label1: String?,
    label2: String?,
    val note1: String,
    val note2: String,
    val note3: String,
    val note4: String,
    val displayName: String,
    kind: Int?,
    val settled: Boolean
) {
    val status: TransactionStatus = run { NetworkChecker.pick(TransactionStatus.values(), status) as TransactionStatus }

    /**
     * With a null code, pick is never called and kind stays null.
     */
    val kind: StringKind? = if (kind != null) {
        NetworkChecker.pick(StringKind.values(), kind) as StringKind
    } else {
        null
    }

    private val labelFallback: String? = label1

    private val labelValue: String? = label2

    // The second label wins; the first is used only when it is missing.
    val label: String?
        get() = labelValue ?: labelFallback
}
