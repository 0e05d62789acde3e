package app.ui

import kotlin.jvm.internal.Lambda

class NegateFloatFunction(@JvmField val host: Host) :
    Lambda<Float>(1),
    (Float) -> Float {

    override fun invoke(p1: Float): Float =
        -Host.adjust(host, -p1)
}
