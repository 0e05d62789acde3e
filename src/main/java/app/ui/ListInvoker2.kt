package app.ui

internal class ListInvoker2 constructor(private val `get`: (Any?) -> Any?, private val list: List<*>) :
    Function1<Any?, Any?> {
      // Applies the function to the list element at the given index.
      operator fun invoke(index: Int): Any? = get(list.get(index))

      override operator fun invoke(p1: Any?): Any? = invoke(p1 as Int)
}
