/*
 * Builds model instances by reflection, passing a saved-state handle to the constructor it finds,
 * and falls back to another factory when no constructor matches. When the CreationExtras carry the
 * default key plus the saved-state factory and owner keys, the handle comes straight from the
 * extras. Otherwise the model is created through createWithKey, which needs the registry and
 * lifecycle taken from an owner at construction. createWithKey also registers the handle's
 * controller on the new model, and attach links models made elsewhere to the same registry and
 * lifecycle.
 */
package app.ui

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.SavedStateHandleController
import java.lang.reflect.Constructor

/** Creates models whose constructors receive a saved state handle. */
public class SavedStateViewModelFactory : ColorSpaceConsumer, ComponentFactory2 {
    /**
     * Fallback for classes with no matching constructor: the application-bound shared instance
     * when an Application was given, else a plain one.
     */
    @JvmField
    public val factory: ComponentFactory2
    @JvmField
    public var application: Application? = null
    /**
     * Set together with lifecycle, and only by the owner constructors; code that checks lifecycle
     * for null then treats this as non-null.
     */
    @JvmField
    public var savedStateRegistry: NavigatorWrapper? = null
    @JvmField
    public var defaultArgs: Bundle? = null
    @JvmField
    public var lifecycle: LiveDataHolder? = null

    /**
     * Leaves lifecycle null, so only the extras path of create can succeed, and createWithKey
     * throws UnsupportedOperationException.
     */
    public constructor() {
        factory = AndroidViewModelFactory()
    }

    /**
     * [application] enables constructors that take an Application.
     */
    public constructor(
        application: Application?,
        owner: LifecycleSavedStateOwner
    ) : this(application, owner, null)

    /**
     * [application] enables constructors that take an Application.
     */
    public constructor(
        application: Application?,
        owner: LifecycleSavedStateOwner,
        defaultArgs: Bundle?
    ) {
        // Reading both values from the owner here is what lets createWithKey and attach work
        // later.
        savedStateRegistry = owner.savedStateRegistry
        lifecycle = owner.lifecycle
        this.defaultArgs = defaultArgs
        this.application = application
        factory = if (application != null) {
            AndroidViewModelFactory.getInstance(application)
        } else {
            AndroidViewModelFactory()
        }
    }

    /**
     * Converts the token to a Java class and then applies the same extras logic.
     */
    override fun <T : ClosingScope> create(modelClass: ClassToken<T>, extras: CreationExtras): T {
        return create(ClassTokens.javaClassOf(modelClass), extras)
    }

    override fun <T : ClosingScope> create(modelClass: Class<T>, extras: CreationExtras): T {
        val key = extras[ViewModelProvider.DEFAULT_KEY]
        if (key != null) {
            // When both keys are present, the handle is built from the extras, so no lifecycle is
            // needed on this path.
            if (extras[SavedStateHandleSupport.FACTORY] != null &&
                extras[SavedStateHandleSupport.OWNER_KEY] != null
            ) {
                val application = extras[AndroidViewModelFactory.APPLICATION_KEY]
                val isAndroidViewModel = BaseViewModel::class.java.isAssignableFrom(modelClass)
                val constructor: Constructor<*>?
                if (isAndroidViewModel && application != null) {
                    constructor =
                        ViewModelConstructors.findConstructor(
                            modelClass,
                            ViewModelConstructors.withApplicationSignature()
                        )
                } else {
                    constructor =
                        ViewModelConstructors.findConstructor(
                            modelClass,
                            ViewModelConstructors.defaultSignature()
                        )
                }
                // Without a matching constructor, defer to the fallback factory.
                if (constructor == null) {
                    // The extras are passed along, so the fallback sees the same application and
                    // keys.
                    return factory.create(modelClass, extras)
                }
                val viewModel: T =
                    if (isAndroidViewModel && application != null) {
                        ViewModelConstructors.newInstance(
                            modelClass,
                            constructor,
                            application,
                            SavedStateHandleSupport.createHandle(extras)
                        )
                    } else {
                        ViewModelConstructors.newInstance(
                            modelClass,
                            constructor,
                            SavedStateHandleSupport.createHandle(extras)
                        )
                    }
                return viewModel
            }
            // Extras that lack the saved-state keys need a factory built from an owner; otherwise
            // this throws IllegalStateException with a decoded message.
            checkNotNull(lifecycle) {
                TextCipher.decodeWithKey("", (LifecycleErrorKey.key() xor 0xffffd996.toInt()).toShort())
            }
            return createWithKey(key, modelClass)
        } else {
            // With no default key at all, the message is decoded per code point from a key-derived
            // offset and step, then thrown as IllegalStateException.
            val offset = (MissingKeyErrorKey.key() xor 0xffffcdc1.toInt()).toShort()
            val step = (MissingKeyErrorKey.key() xor 0xffffe097.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasMore()) {
                val codePoint = reader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                codes[i] = codec.fromIndex(
                    codec.toIndex(codePoint) -
                        (CipherTable.table[i % CipherTable.table.size] xor i * step + offset)
                )
                i++
            }
            throw IllegalStateException(String(codes, 0, i))
        }
    }

    override fun attach(viewModel: ClosingScope) {
        // Only a factory built from an owner has a lifecycle to attach to.
        if (lifecycle != null) {
            SavedStateAttacher.attachIfNotRestored(
                viewModel,
                savedStateRegistry!!,
                lifecycle!!
            )
        }
    }

    /**
     * Builds the model under the given key using the owner's registry and lifecycle, and fails
     * with UnsupportedOperationException when the factory has no lifecycle.
     */
    public fun <T : ClosingScope> createWithKey(key: String, modelClass: Class<T>): T {
        val lifecycle = this.lifecycle
        if (lifecycle == null) {
            val offset = (UnsupportedErrorKey.key() xor 0xffffc450.toInt()).toShort()
            val step = (UnsupportedErrorKey.key() xor 0xffffa302.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasMore()) {
                val codePoint = reader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                codes[i] = codec.fromIndex((i * step xor offset.toInt()) + codec.toIndex(codePoint))
                i++
            }
            throw UnsupportedOperationException(String(codes, 0, i))
        }
        val isAndroidViewModel = BaseViewModel::class.java.isAssignableFrom(modelClass)
        val constructor: Constructor<*>?
        if (isAndroidViewModel && application != null) {
            constructor =
                ViewModelConstructors.findConstructor(
                    modelClass,
                    ViewModelConstructors.withApplicationSignature()
                )
        } else {
            constructor =
                ViewModelConstructors.findConstructor(
                    modelClass,
                    ViewModelConstructors.defaultSignature()
                )
        }
        // Without a matching constructor, defer to a fallback factory.
        if (constructor == null) {
            // With no application, the field's factory is bypassed in favour of the one from
            // ExecutorCompatHolder.holder.
            return if (application != null) {
                factory.create(modelClass)
            } else {
                ExecutorCompatHolder.holder.get().create(modelClass)
            }
        }

        // The controller is made before construction so that its handle, tied to key and
        // defaultArgs, can be passed to the constructor.
        val controller: SavedStateHandleController =
            SavedStateAttacher.create(
                savedStateRegistry!!,
                lifecycle,
                key,
                defaultArgs
            )
        val viewModel: T
        val app = application
        if (isAndroidViewModel && app != null) {
            viewModel =
                ViewModelConstructors.newInstance(
                    modelClass,
                    constructor,
                    app,
                    controller.handle
                )
        } else {
            viewModel =
                ViewModelConstructors.newInstance(modelClass, constructor, controller.handle)
        }

        // Registers the controller on the model under a tag decoded from a key-derived shift plus
        // each code point's index.
        val shift = (CloseableTagKey.key() xor 0xffffd966.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasMore()) {
            val codePoint = reader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            codes[i] = codec.fromIndex(shift + shift + shift + i + codec.toIndex(codePoint))
            i++
        }
        viewModel.addCloseable(
            String(codes, 0, i),
            controller
        )
        return viewModel
    }

    /**
     * Creates the model keyed by its canonical class name.
     */
    override fun <T : ClosingScope> create(modelClass: Class<T>): T {
        // getCanonicalName returns null for local and anonymous classes, so those throw
        // IllegalArgumentException instead of getting a key.
        val modelCanonicalName =
            modelClass.getCanonicalName()
                ?: throw IllegalArgumentException(
                    LabelCipher.decode(
                        "",
                        (DispatchKey.key() xor 0x7b60).toShort(),
                        (DispatchKey.key() xor 0x4079).toShort()
                    )
                )
        return createWithKey(modelCanonicalName, modelClass)
    }
}
