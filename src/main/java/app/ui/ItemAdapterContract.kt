package app.ui

import androidx.compose.runtime.Composable

public interface ItemAdapterContract {
    @Composable
    public fun layout(index: Int, key: Any): Unit

    public val itemCount: Int

    public fun conditionSkipValue(index: Int): Any = slot(index)

    public fun gravity(index: Int): Any? = null

    /** Returns -1 by default, meaning the key is not found. */
    public fun mark(key: Any): Int = -1
}
