/*
 * Builds a StateSaver that saves with the identity function and restores through a
 * MotionEventDispatcher2 built from density, predicate and transform.
 */
package app.ui

class MotionUtils {

    fun create(predicate: SingleArgFunction<in AnimatedState2, Boolean>, transform: SingleArgFunction<in Float, Float>, density: Density): StateSaver<AnimatedStateHolder, AnimatedState2> = StateSaverKt.save(SaveFunction.identity, MotionEventDispatcher2(density, predicate, transform))

}
