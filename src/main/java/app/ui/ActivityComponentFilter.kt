package app.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent

class ActivityComponentFilter(
    private val component: ComponentName,
    private val targetComponent: ComponentName,
    private val action: String?,
) {
    init {
        val pkg: String = component.packageName
        val cls: String = component.className
        val targetPkg: String = targetComponent.packageName
        val targetCls: String = targetComponent.className

        if (pkg.isEmpty() || targetPkg.isEmpty()) {
            val seed = (Seeds.next() xor 0xffffee63.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val mapper = CharMapper.of(codePoint)
                val value = mapper.toValue(codePoint)
                codes[i] = mapper.fromValue((StringCrypt.key[i % StringCrypt.key.size] xor (seed + seed + i)) + value)
                i++
            }
            throw IllegalArgumentException(String(codes, 0, i))
        }

        if (cls.isEmpty() || targetCls.isEmpty()) {
            val seed = (SeedGenerator.next() xor 0xffffebc1.toInt()).toShort()
            val offset = (SeedGenerator.next() xor 0xffff80bc.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val mapper = CharMapper.of(codePoint)
                codes[i] = mapper.fromValue(seed + i + mapper.toValue(codePoint) + offset)
                i++
            }
            throw IllegalArgumentException(String(codes, 0, i))
        }

        // The marker may only appear as the last character of a name.
        val marker = StringCrypt.decode("", (SeedGenerator.next() xor 0xfffff549.toInt()).toShort())
        val pkgHasMarker = pkg.contains(marker)
        val packageMessage = CryptoUtil.decryptMessage("", (Seeds.next() xor 0xffffc97b.toInt()).toShort())
        if (pkgHasMarker && pkg.indexOf(marker) != pkg.length - 1) {
            throw IllegalArgumentException(packageMessage)
        }

        val clsHasMarker = cls.contains(marker)
        val classSeed = (SeedProvider.next() xor 0x5ec1).toShort()
        val classCodes = IntArray("".length)
        val classReader = CodePointReader("")
        var classIndex = 0
        while (classReader.hasMore()) {
            val codePoint = classReader.nextCodePoint()
            val mapper = CharMapper.of(codePoint)
            classCodes[classIndex] = mapper.fromValue(classSeed + classSeed + classIndex + mapper.toValue(codePoint))
            classIndex++
        }
        val classMessage = String(classCodes, 0, classIndex)
        if (clsHasMarker && cls.indexOf(marker) != cls.length - 1) {
            throw IllegalArgumentException(classMessage)
        }

        if (targetPkg.contains(marker) && targetPkg.indexOf(marker) != targetPkg.length - 1) {
            throw IllegalArgumentException(packageMessage)
        }

        if (targetCls.contains(marker) && targetCls.indexOf(marker) != targetCls.length - 1) {
            throw IllegalArgumentException(classMessage)
        }
    }

    fun actionName(): String? = action

    fun componentName(): ComponentName = component
    fun targetComponentName(): ComponentName = targetComponent

    fun matches(
        activity: Activity,
        otherActivity: Activity,
    ): Boolean {
        val componentMatches = ActivityComponentMatcher.matchesComponent(activity.componentName, component) &&
            ActivityComponentMatcher.matchesComponent(otherActivity.componentName, targetComponent)

        if (otherActivity.intent != null) {
            return componentMatches && matchesIntent(activity,
                otherActivity.intent,
            )
        }
        return componentMatches
    }

    fun matchesIntent(
        activity: Activity,
        intent: Intent,
    ): Boolean {
        if (!ActivityComponentMatcher.matchesComponent(activity.componentName, component)) {
            return false
        }

        if (!ActivityComponentMatcher.matchesComponent(intent.component, targetComponent)) {
            return false
        }

        if (action != null && action != intent.action) {
            return false
        }
        return true
    }

    override fun toString(): String {
        val prefixSeed = (SeedSource.next() xor 0xfffff1e3.toInt()).toShort()
        val prefixStep = (SeedSource.next() xor 0xffffc919.toInt()).toShort()
        val prefixCodes = IntArray("".length)
        val prefixReader = CodePointReader("")
        var i = 0
        while (prefixReader.hasMore()) {
            val codePoint = prefixReader.nextCodePoint()
            val mapper = CharMapper.of(codePoint)
            prefixCodes[i] = mapper.fromValue(
                mapper.toValue(codePoint) - (StringCrypt.key[i % StringCrypt.key.size] xor (i * prefixStep + prefixSeed)),
            )
            i++
        }
        val d0 = String(prefixCodes, 0, i)

        val targetSeed = (PcgRandom.next() xor 0xffff9df2.toInt()).toShort()
        val targetCodes = IntArray("".length)
        val targetReader = CodePointReader("")
        var j = 0
        while (targetReader.hasMore()) {
            val codePoint = targetReader.nextCodePoint()
            val mapper = CharMapper.of(codePoint)
            targetCodes[j] = mapper.fromValue(targetSeed + targetSeed + targetSeed + j + mapper.toValue(codePoint))
            j++
        }
        val d1 = String(targetCodes, 0, j)

        return d0 +
            component +
            d1 +
            targetComponent +
            DigestHelper.digest("",
                (PcgRandom.next() xor 0xffffc0c0.toInt()).toShort(),
                (PcgRandom.next() xor 0xffffef23.toInt()).toShort(),
            ) +
            action +
            '}'
    }

    override fun hashCode(): Int {
        var result = component.hashCode()
        result = 31 * result + targetComponent.hashCode()
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityComponentFilter) return false

        if (component != other.component) return false
        if (targetComponent != other.targetComponent) return false
        if (action != other.action) return false

        return true
    }
}
