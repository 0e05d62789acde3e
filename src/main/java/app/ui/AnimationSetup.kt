/*
 * Builder callback, with invoke forwarding to configure, that sets an 1800 duration, an eased
 * keyframe at 0.0F and a plain one at 1.0F.
 */
package app.ui

object AnimationSetup : LambdaBase(1), Function1<AnimatorBuilder<Float>, Unit> {
    override fun invoke(builder: AnimatorBuilder<Float>) {
        configure(builder)
    }

    fun configure(builder: AnimatorBuilder<Float>) {
        builder.duration(1800)
        builder.addKeyframe(builder.keyframeAt(0.0F, 1000), Easings.standard())
        builder.keyframeAt(1.0F, 1567)
    }
}
