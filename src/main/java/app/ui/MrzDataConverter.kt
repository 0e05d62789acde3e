/*
 * Flattens MrzData into an eight-element list and rebuilds it from one, splitting each packed date
 * into two ints on the way out and packing them back on the way in. Both overrides rely on the
 * same element order.
 */
package app.ui

class MrzDataConverter : _u1ad6u1adau1aca<MrzData, Any> {

    override fun `_ᪿࡩ᫃`(scope: StateScope, value: MrzData): Any {
        return listOf(
            value.documentNumber,
            value.documentType,
            value.issuingCountry,
            PackedPair.first(value.dateOfBirth),
            PackedPair.second(value.dateOfBirth),
            PackedPair.first(value.dateOfExpiry),
            PackedPair.second(value.dateOfExpiry),
            value.sex,
        )
    }

    override fun `ࡥ᫃᫅`(value: Any): MrzData {
        // Each cast throws ClassCastException if the list was not built by the first override or
        // an element has a different type.
        val list = value as List<*>
        val documentNumber = list[0] as Int
        val documentType = list[1] as String
        val issuingCountry = list[2] as String
        val dateOfBirth = PackedPairs.pack(list[3] as Int, list[4] as Int)
        val dateOfExpiry = PackedPairs.pack(list[5] as Int, list[6] as Int)
        val sex = list[7] as Long
        return MrzData(documentNumber, documentType, issuingCountry, dateOfBirth, dateOfExpiry, sex)
    }
}
