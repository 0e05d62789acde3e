/*
 * Provides composable helpers that fetch a view model from a store owner, which defaults to
 * LocalViewModelStoreOwner.current. Two variants are deprecated at ERROR level, so calls to them
 * fail to compile. The reified variant takes its class from the type argument, and the class-based
 * one returns the untyped CloseableScope. Only createViewModel also passes creation extras on to
 * getViewModel.
 */
package app.ui

import androidx.compose.runtime.Composable

@Composable
@Deprecated(level = DeprecationLevel.ERROR, message = "Superseded by viewModel that takes CreationExtras")
inline fun <reified VM : CloseableScope> viewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        // checkNotNull runs this lambda only when the composition provides no owner, and throws
        // IllegalStateException with the text it returns.
        StringCrypt.decrypt("", (SeedSource.value() xor 0x7ae3).toShort())
    },
    key: String? = null,
    factory: ComponentFactory? = null,
): VM = viewModelOf(VM::class, viewModelStoreOwner, key, factory)

@Composable
@Deprecated(level = DeprecationLevel.ERROR, message = "Superseded by viewModel that takes CreationExtras")
fun viewModelFromClass(
    modelClass: Class<out CloseableScope>,
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        // Like the other owner defaults, this message is built only when
        // LocalViewModelStoreOwner.current is null and becomes the exception text.
        val s4 = (KeySeed.value() xor 0x89a).toShort()
        val chars = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val cp = cursor.next()
            val decoder = CharDecoder.of(cp)
            chars[index] = decoder.fromValue(decoder.toValue(cp) - (s4 + s4 + index))
            index++
        }
        String(chars, 0, index)
    },
    key: String? = null,
    factory: ComponentFactory? = null,
): CloseableScope =
    getViewModel(viewModelStoreOwner, modelClass.kotlin, key, factory)

/**
 * Default arguments are evaluated left to right, so the extras default sees the owner already
 * resolved. An owner implementing HasDefaultViewModelProviderFactory contributes its default
 * creation extras, and any other owner gets CreationExtras.Empty.
 */
@Composable
fun <VM : CloseableScope> createViewModel(
    modelClass: Class<VM>,
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        val s1 = (SaltSeed.value() xor 0xffffbafe.toInt()).toShort()
        val s2 = (SaltSeed.value() xor 0xffff9bf9.toInt()).toShort()
        val chars = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val cp = cursor.next()
            val decoder = CharDecoder.of(cp)
            chars[index] = decoder.fromValue(s1 + index + decoder.toValue(cp) + s2)
            index++
        }
        String(chars, 0, index)
    },
    key: String? = null,
    factory: ComponentFactory? = null,
    extras: CreationExtras = when (viewModelStoreOwner) {
        is HasDefaultViewModelProviderFactory -> viewModelStoreOwner.defaultViewModelCreationExtras
        else -> CreationExtras.Empty
    }
): VM = getViewModel(viewModelStoreOwner, modelClass.kotlin, key, factory, extras)
