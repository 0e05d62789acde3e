/*
 * Holds a page index and two optional lambdas, a page callback and an indexed content block. It
 * also hands out content wrappers for Compose. Setters can change the index and a lambda together
 * or separately. getContent and getContentFor wrap IndexedContent or IndexedItemContent over this
 * state in a tracked composable lambda with a fixed key, so each call builds a new wrapper holding
 * this state and the given index.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

class LambdaState : PagerHolder, ActionScope {
    @JvmField
    var pageIndex: Int = 0
    @JvmField
    var callback: ((Int, ValueProvider<PropertyAccessor>, Composer, Int) -> Unit)? = null
    @JvmField
    var content: ((Int, Composer, Int) -> Unit)? = null

    override fun getIndex(): Int = pageIndex

    override fun setPageIndexAndCallback(
        index: Int,
        callback: (Int, ValueProvider<PropertyAccessor>, Composer, Int) -> Unit
    ) {
        pageIndex = index
        this.callback = callback
    }

    fun setCallback(
        callback: (Int, ValueProvider<PropertyAccessor>, Composer, Int) -> Unit
    ) {
        this.callback = callback
    }

    /**
     * Only the callback is checked here, so content may still be null.
     */
    override fun hasCallback(): Boolean = callback != null

    fun getCallbackValue(): ((Int, ValueProvider<PropertyAccessor>, Composer, Int) -> Unit)? =
        callback

    fun setContent(content: (Int, Composer, Int) -> Unit) {
        this.content = content
    }

    fun setPageIndex(index: Int) {
        pageIndex = index
    }

    fun getContentValue(): ((Int, Composer, Int) -> Unit)? = content

    override fun setContentAndIndex(index: Int, content: (Int, Composer, Int) -> Unit) {
        pageIndex = index
        this.content = content
    }

    fun getPageIndex(): Int = pageIndex

    override fun getContent(index: Int): (Composer, Int) -> Unit {
        return composableLambdaInstance(752436001, true, IndexedContent(this, index)) as (Composer, Int) -> Unit
    }

    override fun getContentFor(
        index: Int,
        page: ValueProvider<PropertyAccessor>
    ): (Composer, Int) -> Unit {
        return composableLambdaInstance(1612828220, true, IndexedItemContent(this, index, page)) as (Composer, Int) -> Unit
    }
}
