/*
 * Maps an order challenge's numeric code to an item status.
 */
package app.ui

class StatusMapper {

    fun mapStatus(challenge: OrderChallenge?): ItemStatus? {
        // A null challenge yields a null code, so the result is null. Any code other than 0, 1 or
        // 2 also maps to null.
        val code = challenge?.code

        return when {
            code == 0 -> ItemStatus.ACTIVE
            code == 1 -> ItemStatus.PENDING
            code == 2 -> ItemStatus.DONE
            else -> null
        }
    }

    // Routes a member id to the matching body.
    fun dispatch(id: Int, vararg args: Any?): Any? {
        // A remainder of 1 calls mapStatus with the first argument. Every other remainder returns
        // null.
        return when (id % (0x866613cd.toInt() xor KeySeed.key())) {
            1 -> mapStatus(args[0] as OrderChallenge?)
            else -> null
        }
    }
}
