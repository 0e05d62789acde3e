/*
 * Stateless getters that each return the matching TextDecoration value unchanged. No value is
 * combined or cached here, so every call reaches TextDecoration again.
 */
package app.ui

class IntrinsicAccessors {
    fun getFlag1(): Int = TextDecoration.flag1()
    fun getFlag2(): Int = TextDecoration.flag2()
    fun getFlag3(): Int = TextDecoration.flag3()
    fun getMask8And1(): Int = TextDecoration.mask8And1()
    fun getFlag5(): Int = TextDecoration.flag5()
    fun getBit4(): Int = TextDecoration.bit4()
    fun getBit2(): Int = TextDecoration.bit2()
    fun getBit16(): Int = TextDecoration.bit16()
    fun getFlag6(): Int = TextDecoration.flag6()
    fun getFlag7(): Int = TextDecoration.flag7()
    fun getFlag8(): Int = TextDecoration.flag8()
    fun getMask4And2(): Int = TextDecoration.mask4And2()
}
