package ek

object _u1abfu860u1acf {
    @JvmField
    val ___43: u866u1ac5u861 = run {
        // This is called once per field, fifteen times in all, and whether the calls share one
        // instance depends on _u1ac1u1abfu1aca._᫊().
        val formatter = _u1ac1u1abfu1aca.`_᫊`()
        val primaryContainer = _u1ac2_u1acf_4.`_᫏`.`_᫅_᫅_5`()
        val background = _u1ac2_u1acf_4.`_᫏`.`ࡦ_᫅_3`()
        u866u1ac5u861.`_᫋`(
            formatter, 0L, _u1ac2_u1acf_4.`_᫏`.`ࡲ᫙᫅`(), background, null, null, primaryContainer, null,
            _u1ac2_u1acf_4.`_᫏`.`_᫛᫙᫅`(), null, null, null, 0L, null, null, null, 0, 0,
            _u1ac2_u1acf_4.`_᫏`.`ࡥ᫙᫅`(), null, null, null, 0, 0, null, 16645977, null
        )
    }

    @JvmField
    val `ࡡ`: u866u1ac5u861 = run {
        val formatter = _u1ac1u1abfu1aca.`_᫊`()
        val primary = _u1ac2_u1acf_4.`_᫏`.`ࡩ_᫅_5`()
        val surface = _u1ac2_u1acf_4.`_᫏`.`ࡢ_᫅_3`()
        val onSurfaceVariant = _u1ac2_u1acf_4.`_᫏`.`_᫊_᫅_5`()
        val secondary = _u1ac2_u1acf_4.`_᫏`.`_᫘_᫅_5`()
        // Here the local named onSurfaceVariant fills the 3rd slot and secondary fills the 19th,
        // so only the 9th slot is an inline call; local names do not mark slot positions.
        u866u1ac5u861.`_᫋`(
            formatter, 0L, onSurfaceVariant, surface, null, null, primary, null,
            _u1ac2_u1acf_4.`_᫏`.`_᫏_᫅_5`(), null, null, null, 0L, null, null, null, 0, 0,
            secondary, null, null, null, 0, 0, null, 16645977, null
        )
    }

    /**
     * This build and every later one match the layout of ___43: the first local goes to the 7th
     * slot, the second to the 4th, and the 3rd, 9th and 19th slots are inline calls.
     */
    @JvmField
    val `_᫋`: u866u1ac5u861 = run {
        val formatter = _u1ac1u1abfu1aca.`_᫊`()
        val surface = _u1ac2_u1acf_4.`_᫏`.`_᫁_᫅_4`()
        val onSurface = _u1ac2_u1acf_4.`_᫏`.`ࡳ_᫅_3`()
        u866u1ac5u861.`_᫋`(
            formatter, 0L, _u1ac2_u1acf_4.`_᫏`.`ࡡ_᫅_4`(), onSurface, null, null, surface, null,
            _u1ac2_u1acf_4.`_᫏`.`_᫋_᫅_4`(), null, null, null, 0L, null, null, null, 0, 0,
            _u1ac2_u1acf_4.`_᫏`.`__᫅_19`(), null, null, null, 0, 0, null, 16645977, null
        )
    }

    @JvmField
    val `_ᫎ`: u866u1ac5u861 = run {
        val formatter = _u1ac1u1abfu1aca.`_᫊`()
        val primary = _u1ac2_u1acf_4.`_᫏`.`ࡧ_᫅_4`()
        val secondary = _u1ac2_u1acf_4.`_᫏`.`_᫓_᫅_3`()
        u866u1ac5u861.`_᫋`(
            formatter, 0L, _u1ac2_u1acf_4.`_᫏`.`_᫅_᫅_4`(), secondary, null, null, primary, null,
            _u1ac2_u1acf_4.`_᫏`.`ࡩ_᫅_4`(), null, null, null, 0L, null, null, null, 0, 0,
            _u1ac2_u1acf_4.`_᫏`.`_ᫎ_᫅_4`(), null, null, null, 0, 0, null, 16645977, null
        )
    }

    @JvmField
    val `_᫅`: u866u1ac5u861 = run {
        val formatter = _u1ac1u1abfu1aca.`_᫊`()
        val primaryContainer = _u1ac2_u1acf_4.`_᫏`.`_ᫌ_᫅_5`()
        val onPrimary = _u1ac2_u1acf_4.`_᫏`.`_᫐_᫅_3`()
        // _ᫌ_᫅_5 feeds the 7th slot and _ᫌ_᫅_4 feeds the 9th: names that differ only in their
        // suffix are separate accessors, so match on the full name.
        u866u1ac5u861.`_᫋`(
            formatter, 0L, _u1ac2_u1acf_4.`_᫏`.`ࡧ_᫅_3`(), onPrimary, null, null, primaryContainer, null,
            _u1ac2_u1acf_4.`_᫏`.`_ᫌ_᫅_4`(), null, null, null, 0L, null, null, null, 0, 0,
            _u1ac2_u1acf_4.`_᫏`.`_᫁_᫅_3`(), null, null, null, 0, 0, null, 16645977, null
        )
    }

    @JvmField
    val `ࡩ`: u866u1ac5u861 = run {
        val formatter = _u1ac1u1abfu1aca.`_᫊`()
        val onSecondaryContainer = _u1ac2_u1acf_4.`_᫏`.`__᫅_24`()
        val secondary = _u1ac2_u1acf_4.`_᫏`.`ࡥ_᫅_3`()
        u866u1ac5u861.`_᫋`(
            formatter, 0L, _u1ac2_u1acf_4.`_᫏`.`ࡠ_᫅_4`(), secondary, null, null, onSecondaryContainer, null,
            _u1ac2_u1acf_4.`_᫏`.`_᫄_᫅_4`(), null, null, null, 0L, null, null, null, 0, 0,
            _u1ac2_u1acf_4.`_᫏`.`__᫅_23`(), null, null, null, 0, 0, null, 16645977, null
        )
    }

    @JvmField
    val `_᫁`: u866u1ac5u861 = run {
        val formatter = _u1ac1u1abfu1aca.`_᫊`()
        val background = _u1ac2_u1acf_4.`_᫏`.`ࡠ_᫅_5`()
        val surface = _u1ac2_u1acf_4.`_᫏`.`ࡲ_᫅_3`()
        u866u1ac5u861.`_᫋`(
            formatter, 0L, _u1ac2_u1acf_4.`_᫏`.`__᫅_26`(), surface, null, null, background, null,
            _u1ac2_u1acf_4.`_᫏`.`_᫃_᫅_4`(), null, null, null, 0L, null, null, null, 0, 0,
            _u1ac2_u1acf_4.`_᫏`.`_᫗_᫅_4`(), null, null, null, 0, 0, null, 16645977, null
        )
    }

    @JvmField
    val `ࡧ`: u866u1ac5u861 = run {
        val formatter = _u1ac1u1abfu1aca.`_᫊`()
        val primary = _u1ac2_u1acf_4.`_᫏`.`_᫄_᫅_5`()
        val surface = _u1ac2_u1acf_4.`_᫏`.`_᫛_᫅_3`()
        u866u1ac5u861.`_᫋`(
            formatter, 0L, _u1ac2_u1acf_4.`_᫏`.`ࡨ_᫅_4`(), surface, null, null, primary, null,
            _u1ac2_u1acf_4.`_᫏`.`_᫜_᫅_4`(), null, null, null, 0L, null, null, null, 0, 0,
            _u1ac2_u1acf_4.`_᫏`.`_᫉_᫅_4`(), null, null, null, 0, 0, null, 16645977, null
        )
    }

    @JvmField
    val `_ᫌ`: u866u1ac5u861 = run {
        val formatter = _u1ac1u1abfu1aca.`_᫊`()
        val background = _u1ac2_u1acf_4.`_᫏`.`_᫗_᫅_5`()
        val inverseSurface = _u1ac2_u1acf_4.`_᫏`.`_᫘_᫅_6`()
        u866u1ac5u861.`_᫋`(
            formatter, 0L, _u1ac2_u1acf_4.`_᫏`.`_᫂_᫅_4`(), inverseSurface, null, null, background, null,
            _u1ac2_u1acf_4.`_᫏`.`_ᫀ_᫅_5`(), null, null, null, 0L, null, null, null, 0, 0,
            _u1ac2_u1acf_4.`_᫏`.`_᫔_᫅_4`(), null, null, null, 0, 0, null, 16645977, null
        )
    }

    @JvmField
    val ___44: u866u1ac5u861 = run {
        val formatter = _u1ac1u1abfu1aca.`_᫊`()
        val backgroundLight = _u1ac2_u1acf_4.`_᫏`.`__᫅_27`()
        val onTertiaryContainer = _u1ac2_u1acf_4.`_᫏`.`_᫊_᫅_6`()
        u866u1ac5u861.`_᫋`(
            formatter, 0L, _u1ac2_u1acf_4.`_᫏`.`_᫒_᫅_5`(), onTertiaryContainer, null, null, backgroundLight, null,
            _u1ac2_u1acf_4.`_᫏`.`_ᫍ_᫅_5`(), null, null, null, 0L, null, null, null, 0, 0,
            _u1ac2_u1acf_4.`_᫏`.`_᫖_᫅_5`(), null, null, null, 0, 0, null, 16645977, null
        )
    }

    @JvmField
    val `ࡠ`: u866u1ac5u861 = run {
        val formatter = _u1ac1u1abfu1aca.`_᫊`()
        val background = _u1ac2_u1acf_4.`_᫏`.`_᫃_᫅_5`()
        val tertiary = _u1ac2_u1acf_4.`_᫏`.`_᫏_᫅_6`()
        u866u1ac5u861.`_᫋`(
            formatter, 0L, _u1ac2_u1acf_4.`_᫏`.`ࡰ_᫅_5`(), tertiary, null, null, background, null,
            _u1ac2_u1acf_4.`_᫏`.`_᫆_᫅_5`(), null, null, null, 0L, null, null, null, 0, 0,
            _u1ac2_u1acf_4.`_᫏`.`ࡱ_᫅_5`(), null, null, null, 0, 0, null, 16645977, null
        )
    }

    @JvmField
    val `_᫄`: u866u1ac5u861 = run {
        val formatter = _u1ac1u1abfu1aca.`_᫊`()
        val secondary = _u1ac2_u1acf_4.`_᫏`.`_᫉_᫅_5`()
        val onPrimary = _u1ac2_u1acf_4.`_᫏`.`__᫅_20`()
        u866u1ac5u861.`_᫋`(
            formatter, 0L, _u1ac2_u1acf_4.`_᫏`.`ࡪ_᫅_5`(), onPrimary, null, null, secondary, null,
            _u1ac2_u1acf_4.`_᫏`.`_᫝_᫅_5`(), null, null, null, 0L, null, null, null, 0, 0,
            _u1ac2_u1acf_4.`_᫏`.`_᫕_᫅_4`(), null, null, null, 0, 0, null, 16645977, null
        )
    }

    @JvmField
    val `_᫗`: u866u1ac5u861 = run {
        val formatter = _u1ac1u1abfu1aca.`_᫊`()
        val onSecondaryFixedVariant = _u1ac2_u1acf_4.`_᫏`.`ࡨ_᫅_5`()
        val onPrimary = _u1ac2_u1acf_4.`_᫏`.`ࡡ_᫅_5`()
        u866u1ac5u861.`_᫋`(
            formatter, 0L, _u1ac2_u1acf_4.`_᫏`.`_᫙_᫅_4`(), onPrimary, null, null, onSecondaryFixedVariant, null,
            _u1ac2_u1acf_4.`_᫏`.`__᫅_22`(), null, null, null, 0L, null, null, null, 0, 0,
            _u1ac2_u1acf_4.`_᫏`.`_ᪿ_᫅_4`(), null, null, null, 0, 0, null, 16645977, null
        )
    }

    @JvmField
    val ___45: u866u1ac5u861 = run {
        val formatter = _u1ac1u1abfu1aca.`_᫊`()
        val onSecondary = _u1ac2_u1acf_4.`_᫏`.`_᫜_᫅_5`()
        val onErrorContainer = _u1ac2_u1acf_4.`_᫏`.`_᫋_᫅_5`()
        u866u1ac5u861.`_᫋`(
            formatter, 0L, _u1ac2_u1acf_4.`_᫏`.`__᫅_21`(), onErrorContainer, null, null, onSecondary, null,
            _u1ac2_u1acf_4.`_᫏`.`ࡣ_᫅_4`(), null, null, null, 0L, null, null, null, 0, 0,
            _u1ac2_u1acf_4.`_᫏`.`__᫅_25`(), null, null, null, 0, 0, null, 16645977, null
        )
    }

    @JvmField
    val `_᫃`: u866u1ac5u861 = run {
        val formatter = _u1ac1u1abfu1aca.`_᫊`()
        val primaryContainer = _u1ac2_u1acf_4.`_᫏`.`_᫔_᫅_5`()
        val primaryFixed = _u1ac2_u1acf_4.`_᫏`.`_ᫎ_᫅_5`()
        u866u1ac5u861.`_᫋`(
            formatter, 0L, _u1ac2_u1acf_4.`_᫏`.`_᫚_᫅_4`(), primaryFixed, null, null, primaryContainer, null,
            _u1ac2_u1acf_4.`_᫏`.`_᫑_᫅_3`(), null, null, null, 0L, null, null, null, 0, 0,
            _u1ac2_u1acf_4.`_᫏`.`ࡤ_᫅_4`(), null, null, null, 0, 0, null, 16645977, null
        )
    }

    /**
     * Getter names do not follow field names, so this one returns _᫄. Each of the fifteen fields
     * is returned by exactly one getter, as the stored reference without a rebuild.
     */
    fun `ࡢ᫛ᫎ`(): u866u1ac5u861 = `_᫄`

    fun `ࡣ᫛ᫎ`(): u866u1ac5u861 = `_᫁`

    fun `ࡤ᫛ᫎ`(): u866u1ac5u861 = `ࡧ`

    fun `ࡦ᫛ᫎ`(): u866u1ac5u861 = `ࡠ`

    fun `_᫛ᫎ_5`(): u866u1ac5u861 = `ࡩ`

    fun `_᫛ᫎ_6`(): u866u1ac5u861 = `_ᫎ`

    fun `_᫛ᫎ_7`(): u866u1ac5u861 = `_᫅`

    fun `ࡳ᫛ᫎ`(): u866u1ac5u861 = `_᫗`

    /**
     * This is the getter for ࡡ, the one build whose slot layout differs from the rest.
     */
    fun `_ᪿ᫛ᫎ`(): u866u1ac5u861 = `ࡡ`

    fun `_᫐᫛ᫎ`(): u866u1ac5u861 = `_᫃`

    fun `_᫑᫛ᫎ`(): u866u1ac5u861 = ___44

    fun `_᫓᫛ᫎ`(): u866u1ac5u861 = ___45

    fun `_᫙᫛ᫎ`(): u866u1ac5u861 = `_᫋`

    fun `_᫚᫛ᫎ`(): u866u1ac5u861 = `_ᫌ`

    /**
     * ___43 is built first but returned by the last getter, so getter order says nothing about
     * build order.
     */
    fun `_᫝᫛ᫎ`(): u866u1ac5u861 = ___43
}
