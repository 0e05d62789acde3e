/*
 * Holds seven composable lambda instances, each built once by composableLambdaInstance from a
 * fixed integer key, tracked set to false, and one of the SingletonContent objects as its body.
 * The getters return whatever each field holds at the moment of the call. The fields are public
 * mutable @JvmField vars, so assigning a new value changes what the matching getter returns.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons3 {

    /**
     * The cast narrows the created instance to the two-argument Composer function type that
     * callers invoke.
     */
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -932273607, false, SingletonContent1
    ) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1371931157, false, SingletonContent2
    ) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -711844679, false, SingletonContent3
    ) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -764008582, false, SingletonContent4
    ) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda5: Function2<Composer, Int, Unit> = composableLambdaInstance(
        11728904, false, SingletonContent5
    ) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda6: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -713969278, false, SingletonContent6
    ) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda7: Function2<Composer, Int, Unit> = composableLambdaInstance(
        2134461426, false, SingletonContent7
    ) as Function2<Composer, Int, Unit>

    /**
     * Each getter reads its field on every call rather than caching it.
     */
    fun getLambda3(): Function2<Composer, Int, Unit> = lambda3

    fun getLambda7(): Function2<Composer, Int, Unit> = lambda7

    fun getLambda2(): Function2<Composer, Int, Unit> = lambda2

    fun getLambda6(): Function2<Composer, Int, Unit> = lambda6

    fun getLambda4(): Function2<Composer, Int, Unit> = lambda4

    fun getLambda5(): Function2<Composer, Int, Unit> = lambda5

    fun getLambda1(): Function2<Composer, Int, Unit> = lambda1
}
