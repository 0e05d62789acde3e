/*
 * Gives instance access to BaseTypeDescriptor's shared OPPOSITE, DEFAULT and EMPTY descriptors and
 * its BYTES array. The instance itself is built from fixed constructor arguments.
 */
package app.ui

internal class TypeConstants : BaseTypeDescriptor(false, false, -1, TypeOptions.DEFAULT, null) {
    val opposite: BaseTypeDescriptor
        get() = BaseTypeDescriptor.OPPOSITE

    val default: BaseTypeDescriptor
        get() = BaseTypeDescriptor.DEFAULT

    val empty: BaseTypeDescriptor
        get() = BaseTypeDescriptor.EMPTY

    val bytes: ByteArray
        get() = BaseTypeDescriptor.BYTES
}
