package app.ui

import androidx.compose.runtime.Composable

object OperatorTable {
    internal val Content: @Composable () -> Unit = { OperatorOnboardingPanel() }

    internal val IconFocus: @Composable () -> Unit = { }

    internal val FinalStepDone: @Composable () -> Unit = { IMAGE_SCALE_FIX_DEFAULT.renderFinalStep() }

    internal val StatusViaServerMeta: @Composable (BindingHolder) -> Unit = { }

    internal val VerifyStateChange: @Composable (BindingHolder) -> Unit = { }

    internal val SetMasterSecretOnChange: @Composable () -> Unit = { REPLACE_ICON_ASYNC_DEFAULT(IconEventBus.icon) }

    internal val UpdateInfoBadgeExposure: @Composable (BindingHolder) -> Unit = { }

    internal val ScopedContent1: @Composable (BindingHolder) -> Unit = { }

    internal val Content2: @Composable () -> Unit = { }

    internal val ScopedContent2: @Composable (BindingHolder) -> Unit = { }

    internal val Content3: @Composable () -> Unit = { }

    internal val ScopedContent3: @Composable (BindingHolder) -> Unit = { }

    internal val Content4: @Composable () -> Unit = { }

    internal val ScopedContent4: @Composable (BindingHolder) -> Unit = { }

    internal val Content5: @Composable () -> Unit = { }

    internal val ScopedContent5: @Composable (BindingHolder) -> Unit = { }

    internal val Content6: @Composable () -> Unit = { }

    internal val Content7: @Composable () -> Unit = { }
}
