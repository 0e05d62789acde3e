package app.ui

class MapViewModelKt3 private constructor() {
    companion object {
        // Branch number for each mode's ordinal; 0 where a mode has no branch.
        @JvmField
        val modeSwitchMap: IntArray = IntArray(SwitchMode.values().size).also { map ->
            try {
                map[SwitchMode.Primary.ordinal] = 1
            } catch (e: NoSuchFieldError) {
            }
            try {
                map[SwitchMode.Secondary.ordinal] = 2
            } catch (e: NoSuchFieldError) {
            }
        }
    }
}
