package app.ui

interface FeatureFlags6 {

    fun getBooleanFlagValue(key: String, defaultValue: Boolean): Boolean


    companion object {

        @JvmField
        val instance = AconfigLoader.instance

        @JvmStatic
        fun of(namespace: String): FeatureFlags6 {
            return instance.load(namespace)
        }
    }


}
