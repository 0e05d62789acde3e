/*
 * Declares a descriptor, a typed computation from a Decoder3, and key-based dispatch.
 */
package app.ui

interface RippleContext<T> {
    fun descriptor(): DescriptorSpec
    fun compute(input: Decoder3): T
    fun dispatch(key: Int, vararg args: Any?): Any?
}
