/*
 * Exposes an accessibility flag as Compose state and ties its monitoring to the current lifecycle.
 * rememberAccessibilityState builds a system service name at runtime and fetches the
 * AccessibilityManager. It then remembers an AccessibilityState for the two flags and creates an
 * observer and a remover around that state and manager. Both are handed to bindAccessibilityCore,
 * which wraps them with the lifecycle owner in a LifecycleBinding and keys a DisposableEffect on
 * it.
 */
package app.ui

import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner

/**
 * 获取系统的 [AccessibilityManager]，记住对应的无障碍状态，
 * 并将其绑定到当前的 [LifecycleOwner]。
 */
@Composable
fun rememberAccessibilityState(
    enableMonitoring: Boolean = true,
    monitorCheckResumed: Boolean = true,
): State<Boolean> {
    val context = LocalContext.current
    // 运行时解码系统服务名
    val serviceKey = (CipherSeed.value() xor 0xffffcf22.toInt()).toShort()
    val serviceChars = IntArray("".length)
    val serviceReader = CharCursor("")
    var serviceLength = 0
    // Each character's output is its codec offset plus the key xored with its position, so equal
    // characters at different positions map to different outputs.
    while (serviceReader.hasNext()) {
        val c = serviceReader.next()
        val codec = CharCodec.forChar(c)
        serviceChars[serviceLength] = codec.fromOffset((serviceKey.toInt() xor serviceLength) + codec.toOffset(c))
        serviceLength++
    }
    // The cast throws if the service lookup returns null or another type.
    val accessibilityManager =
        context.getSystemService(String(serviceChars, 0, serviceLength)) as AccessibilityManager
    // A change to either flag yields a fresh AccessibilityState instead of mutating the old one.
    val state = remember(enableMonitoring, monitorCheckResumed) {
        AccessibilityState(
            enableMonitoring = enableMonitoring,
            monitorCheckResumed = monitorCheckResumed,
        )
    }
    val lifeOwner = LocalLifecycleOwner.current
    // Observer and remover share the same keys, so a new state or manager always produces a
    // matching new pair.
    val observer = remember(state, accessibilityManager) { AccessibilityLifecycleObserver(state, accessibilityManager) }
    val disposer = remember(state, accessibilityManager) { AccessibilityListenerRemover(state, accessibilityManager) }
    
    // 将事件回调与释放回调绑定到当前生命周期
    bindAccessibilityCore(
        lifecycleOwner = lifeOwner,
        onAction = observer,
        onClose = disposer,
    )
    
    return state
}

/**
 * 以 [lifecycleOwner] 为键挂载 DisposableEffect，
 * 该效果由 [lifecycleOwner]、[onAction] 与 [onClose] 构成。
 */
@Composable
fun bindAccessibilityCore(
    lifecycleOwner: LifecycleOwner,
    onAction: (TokenAction) -> Unit = {},
    onClose: () -> Unit = {},
) {
    // Any change to the three inputs builds a new binding, and as an effect key it restarts the
    // effect.
    val dialogData = remember(onAction, lifecycleOwner, onClose) {
        LifecycleBinding(
            lifecycleOwner = lifecycleOwner,
            onAction = onAction,
            onClose = onClose,
        )
    }

    DisposableEffect(lifecycleOwner, dialogData)
}

// 运行时解码的字符串常量
@JvmField
val decoded: String =
    DigestHelper.decodeString("", ((SeedGenerator2.nextInt() xor 0x8f09f8b8.toInt()) xor PcgRandom.nextInt()).toShort(), (PcgRandom.nextInt() xor (0x26b7a00e xor 0xd9485272.toInt())).toShort())
