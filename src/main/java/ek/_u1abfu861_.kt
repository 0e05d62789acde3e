package ek

class _u1abfu861_(
    @JvmField val `_᫊`: (u864u1acd_, _u1ac1u1ac0u1aca, u861_u861_6) -> Unit
) : _u1ad4u1ac6_ {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val wrapper = other as? _u1abfu861_
        // Equality is identity of the stored lambda, so a null or foreign other gives false.
        return wrapper?.`_᫊` === this.`_᫊`
    }

    override fun hashCode(): Int {
        return `_᫊`.hashCode()
    }

    override fun `_᫘᫘_`(size: Long, direction: u861_u861_6, density: _u1ac4u870_): _u1ad9u870_ {
        val type = _u871_.`ࡡ`()
        `_᫊`.invoke(type, _u1ac1u1ac0u1aca.`_᫗`(size), direction)
        type.close()
        return _u870__3(type)
    }
}
