/*
 * Builds a table indexed by CardType ordinal that holds 1 to 7 for the seven listed constants;
 * every other slot stays 0.
 */
package app.ui

class CardTypeSwitchMap {
    companion object {
        @JvmField
        val switchMap = IntArray(CardType.values().size).apply {
            // Each store has its own try, so a constant missing at run time leaves its slot at 0
            // without skipping the rest.
            try { this[CardType.ONE.ordinal] = 1 } catch (e: NoSuchFieldError) {}
            try { this[CardType.TWO.ordinal] = 2 } catch (e: NoSuchFieldError) {}
            try { this[CardType.THREE.ordinal] = 3 } catch (e: NoSuchFieldError) {}
            try { this[CardType.FOUR.ordinal] = 4 } catch (e: NoSuchFieldError) {}
            try { this[CardType.FIVE.ordinal] = 5 } catch (e: NoSuchFieldError) {}
            try { this[CardType.SIX.ordinal] = 6 } catch (e: NoSuchFieldError) {}
            try { this[CardType.SEVEN.ordinal] = 7 } catch (e: NoSuchFieldError) {}
        }
    }
}
