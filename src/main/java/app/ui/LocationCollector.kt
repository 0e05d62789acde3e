package app.ui

class LocationCollector(
    private val flow: LocationFlow,
    private val callback: LocationCallback) {

    suspend fun collect() {
        flow.collect { previous, current, empty ->
            emitUpdate(callback, previous, current, empty)
        }
    }


    private fun emitUpdate(
        flow: LocationCallback,
        init: LocationFix,
        geo: LocationFix,
        empty: Boolean
    ) {
        val initVisible = init.timeMillis()
        val initVariance = init.range()

        val locationVisible = geo.timeMillis()
        val locationVariance = geo.range()

        when {
            empty -> flow.onEmpty()
            initVisible == locationVisible -> {
                if (initVariance != locationVariance) {
                    flow.onUpdate(
                        locationVisible.min(),
                        locationVisible.max(),
                        locationVariance?.min() ?: -1,
                        locationVariance?.max() ?: -1,
                    )
                }
            }
            else -> flow.onUpdate(
                locationVisible.min(),
                locationVisible.max(),
                locationVariance?.min() ?: -1,
                locationVariance?.max() ?: -1,
            )
        }
    }
}
