/*
 * Pairs a name with an IntProgressionRange as an immutable data class with value equality.
 */
package app.ui

import app.ui.IntProgressionRange

data class KeyedValue3(val name: String, val range: IntProgressionRange)
