package app.ui

import com.weltatro.bus.annotations.OpenForTesting
import java.util.EnumSet

/**
 * Holds a set of toggled flags and a set of added flags; the owner is notified
 * whenever a toggle leaves every flag present in one of the two sets.
 */
@OpenForTesting
internal class FeatureFlags11 constructor(owner: TaskRunner5) {
    private val enabled: EnumSet<Feature> =
        EnumSet.of(Feature.FIRST, Feature.SECOND, Feature.THIRD, Feature.FOURTH, Feature.FIFTH)

    private val owner: TaskRunner5 = owner

    private val added: EnumSet<Feature> = EnumSet.noneOf(Feature::class.java)

    @Synchronized
    internal fun add(feature: Feature) {
        added.add(feature)
    }

    @Synchronized
    internal operator fun contains(feature: Feature): Boolean {
        return enabled.contains(feature)
    }

    @Synchronized
    fun isAllEnabled(): Boolean {
        val flags: EnumSet<Feature> = enabled.clone()
        flags.addAll(added)
        return EnumSet.complementOf(flags).isEmpty()
    }

    @Synchronized
    fun set(flag: Feature, enabled: Boolean) {
        if (enabled) {
            this.enabled.add(flag)
            notifyIfAllEnabled()
        } else {
            this.enabled.remove(flag)
            notifyIfAllEnabled()
        }
    }

    private fun notifyIfAllEnabled() {
        if (isAllEnabled()) {
            this.owner.notifyChanged()
        }
    }
}
