/*
 * Instance wrappers that each return the matching ConstantValue, zero through five, by delegating
 * to ConstantValue's own factory methods.
 */
package app.ui

class ConstantFactory2 {
    fun zero(): ConstantValue = ConstantValue.zero()
    fun one(): ConstantValue = ConstantValue.one()
    fun two(): ConstantValue = ConstantValue.two()
    fun three(): ConstantValue = ConstantValue.three()
    fun four(): ConstantValue = ConstantValue.four()
    fun five(): ConstantValue = ConstantValue.five()
}
