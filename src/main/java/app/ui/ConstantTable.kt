/*
 * Holds named integer constants from 0 to 15. Several numbers appear under more than one name,
 * such as CODE_6 and CODE_6_B, so code compared against either name sees the same value.
 */
package app.ui

object ConstantTable {
    const val CODE_6: Int = 6

    const val CODE_2: Int = 2

    const val CODE_5: Int = 5

    const val CODE_11: Int = 11

    const val CODE_4: Int = 4

    const val CODE_1: Int = 1

    /**
     * Equal to CODE_6; as const vals, both are inlined as the literal 6 wherever used.
     */
    const val CODE_6_B: Int = 6

    const val CODE_15: Int = 15

    const val CODE_4_B: Int = 4

    const val CODE_14: Int = 14

    const val CODE_9: Int = 9

    const val CODE_7: Int = 7

    const val CODE_3: Int = 3

    const val CODE_10: Int = 10

    const val CODE_1_B: Int = 1

    const val CODE_2_B: Int = 2

    const val CODE_5_B: Int = 5

    const val CODE_0: Int = 0

    const val CODE_3_B: Int = 3

    const val CODE_1_C: Int = 1

    const val CODE_0_B: Int = 0

    const val CODE_13: Int = 13

    const val CODE_0_C: Int = 0

    const val CODE_7_B: Int = 7

    const val CODE_12: Int = 12

    const val CODE_8: Int = 8
}
