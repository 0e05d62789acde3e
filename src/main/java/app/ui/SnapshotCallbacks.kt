/*
 * Holds four composable lambda instances, each wrapping a lambda from another object under a fixed
 * key with tracking off. They are created once, when the object is first used, and all are vars
 * that can be replaced.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object SnapshotCallbacks {
    var rendererLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(1244569435, false, ComposableRenderer.rendererLambda) as (Composer, Int) -> Unit

    var timeoutLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(668820324, false, TimeoutAction.timeoutLambda) as (Composer, Int) -> Unit

    var writeObserverFactory: (Composer, Int) -> Unit =
        composableLambdaInstance(1233169686, false, ContentLambda73.contentLambda) as (Composer, Int) -> Unit

    var globalWriteObserverFactory: (Composer, Int) -> Unit =
        composableLambdaInstance(412350847, false, DispatchTaskAction.dispatchLambda) as (Composer, Int) -> Unit
}
