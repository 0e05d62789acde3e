/*
 * A function object that maps an index to the result of applying mapper to that element of array.
 */
package app.ui

class ArrayMapper(val mapper: (Any?) -> Any?, val array: Array<Any?>) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // The argument must be a Number. toInt truncates, so 2.9 reads index 2, and an index
        // outside the array throws.
        return invoke((p1 as Number).toInt())
    }

    operator fun invoke(index: Int): Any? {
        return mapper(array[index])
    }
}
