/*
 * Reads two facts about an installed package for the PackageInfoProvider2 contract: the package
 * that started its install and one of its signing certificates. The constructor resolves a class
 * and a no-argument method by name at runtime and calls it on the given Context to obtain
 * appContext, which both lookups then use. Both public methods go through dispatch with a fixed
 * id, and the branch that runs is picked by the remainder of that id against a value mixed from
 * DispatchSeedSource.next(). Most names used for reflection are rebuilt in place by shifting each
 * code point of an encoded literal; the rest come from StringDecoder or TwoKeyDecoder. Any
 * exception inside either branch becomes a null result.
 */
package app.ui

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import com.weltatro.bus.application.BankIDApplication
import java.lang.reflect.InvocationTargetException

/**
 * Construction can fail: init has no surrounding catch, so ClassNotFoundException,
 * NoSuchMethodException, ClassCastException or the unwrapped cause of the invoked method reach the
 * caller.
 */
class PackageSignatureReader(context: Context) : PackageInfoProvider2 {

    /**
     * Set once in init and may be null; branch 901 then returns null, and in branch 1058 the
     * reflective call on a null receiver throws, which also ends as null.
     */
    private val appContext: Context?

    init {
        // Class and method names are decoded at runtime and resolved reflectively
        val classKey = (StringSeedSource.next() xor 0xffffedf3.toInt()).toShort().toInt()
        // Each decoded code point is lowered by twice classKey plus its position w and re-encoded
        // with the CharDecoder chosen for that code point; with classKey -57, position 2 subtracts
        // -112, so 112 is added.
        val className = run {
            val buf = IntArray("".length)
            val cursor = StringCursor("")
            var w = 0
            while (cursor.hasNext()) {
                val cp = cursor.nextCodePoint()
                val codec = CharDecoder.forCodePoint(cp)
                buf[w] = codec.encode(codec.decode(cp) - (classKey + classKey + w))
                w += 1
            }
            // Only the first w slots of the buffer are turned into the string, so unused slots
            // never appear in the name.
            String(buf, 0, w)
        }
        // Throws ClassNotFoundException if the rebuilt name does not resolve.
        val generatorClass = Class.forName(className)
        // toShort keeps only the low 16 bits and toInt sign-extends them, so every key lies in
        // -32768..32767; low bits of 0xFFC7, for example, give -57.
        val methodKey = (MethodSeedSource.next() xor 0xffffb088.toInt()).toShort().toInt()
        val methodName = run {
            val buf = IntArray("".length)
            val cursor = StringCursor("")
            var w = 0
            while (cursor.hasNext()) {
                val cp = cursor.nextCodePoint()
                val codec = CharDecoder.forCodePoint(cp)
                // The shift is w xor methodKey, so it changes per character instead of growing by
                // one each step.
                buf[w] = codec.encode(codec.decode(cp) - (w xor methodKey))
                w += 1
            }
            String(buf, 0, w)
        }
        // getMethod with no parameter types finds only a public zero-argument method of that name.
        val getter = generatorClass.getMethod(methodName)
        val result = try {
            getter.isAccessible = true
            // The constructor's context is the receiver, so the resolved method must be an
            // instance method on a type that context belongs to.
            getter.invoke(context)
        } catch (e: InvocationTargetException) {
            // Rethrows the exception raised by the target itself rather than the reflection
            // wrapper.
            throw e.cause!!
        }
        // A null result is accepted; a non-Context result fails here with ClassCastException.
        appContext = result as Context?
    }

    /**
     * Both callers pass positive ids, so the remainder is never negative; which branch an id
     * reaches depends on what DispatchSeedSource.next() returns, and a divisor of zero would throw
     * ArithmeticException outside both branches' catch blocks.
     */
    override fun dispatch(id: Int, vararg args: Any?): Any? = when (id % (0x866613cd.toInt() xor DispatchSeedSource.next())) {
        901 -> {
            // This cast runs before the try, so a missing or non-String argument throws instead of
            // giving null.
            val packageName = args[0] as String
            try {
                // The safe cast turns a null or non-BankIDApplication context into a null result
                // rather than an exception.
                val application = appContext as? BankIDApplication
                if (application == null) {
                    null
                } else if (application.sdkVersion >= 30) {
                    val newerApplication = appContext as BankIDApplication
                    // DispatchSeedSource.next() is called again here, on top of the call that
                    // chose this branch.
                    val classNameKey = DispatchSeedSource.next()
                    val className = StringDecoder.decodeName("", (classNameKey xor 0x1579).toShort())
                    val managerOwner = Class.forName(className)
                    val methodKey = (MethodSeedSource.next() xor 0xffff8966.toInt()).toShort().toInt()
                    val offsetKey = (MethodSeedSource.next() xor 0xffffaaae.toInt()).toShort().toInt()
                    val methodName = run {
                        val buf = IntArray("".length)
                        val cursor = StringCursor("")
                        var w = 0
                        while (cursor.hasNext()) {
                            val cp = cursor.nextCodePoint()
                            val codec = CharDecoder.forCodePoint(cp)
                            // Here the shift is added: each code point moves up by methodKey plus
                            // offsetKey plus its position.
                            buf[w] = codec.encode(methodKey + w + codec.decode(cp) + offsetKey)
                            w += 1
                        }
                        String(buf, 0, w)
                    }
                    // The method found here must return a PackageManager; getInstallSourceInfo
                    // then throws NameNotFoundException for an unknown package, which the outer
                    // catch turns into null.
                    val getter = managerOwner.getMethod(methodName)
                    val result = try {
                        getter.isAccessible = true
                        getter.invoke(newerApplication)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    (result as PackageManager).getInstallSourceInfo(packageName).initiatingPackageName
                } else {
                    // Steps below 30: fetch a PackageManager reflectively, resolve its class and
                    // the lookup's parameter type, then call the lookup with packageName and cast
                    // the result to String.
                    val olderApplication = appContext as BankIDApplication
                    val classKey = (ClassSeedSource.next() xor 0x4253).toShort().toInt()
                    val className = run {
                        val buf = IntArray("".length)
                        val cursor = StringCursor("")
                        var w = 0
                        while (cursor.hasNext()) {
                            val cp = cursor.nextCodePoint()
                            val codec = CharDecoder.forCodePoint(cp)
                            val code = codec.decode(cp)
                            // KeyTable.keys is indexed cyclically, so with four keys positions 0
                            // and 4 share a key; an empty table makes the modulo throw
                            // ArithmeticException, which ends as null.
                            val tableKey = KeyTable.keys[w % KeyTable.keys.size].toInt()
                            // The table key is xored with twice classKey plus the position, and
                            // that sum is added to the code point.
                            buf[w] = codec.encode((tableKey xor (classKey + classKey + w)) + code)
                            w += 1
                        }
                        String(buf, 0, w)
                    }
                    val managerOwner = Class.forName(className)
                    val methodBase = (StringSeedSource.next() xor -26485).toShort().toInt()
                    val methodStep = (StringSeedSource.next() xor -2388).toShort().toInt()
                    val methodName = run {
                        val buf = IntArray("".length)
                        val cursor = StringCursor("")
                        var w = 0
                        while (cursor.hasNext()) {
                            val cp = cursor.nextCodePoint()
                            val codec = CharDecoder.forCodePoint(cp)
                            val tableKey = KeyTable.keys[w % KeyTable.keys.size].toInt()
                            // Position scales methodStep before methodBase is added; with step 3
                            // and base 10, position 2 gives 16, which is xored with the table key
                            // and subtracted.
                            buf[w] = codec.encode(codec.decode(cp) - (tableKey xor (w * methodStep + methodBase)))
                            w += 1
                        }
                        String(buf, 0, w)
                    }
                    val getter = managerOwner.getMethod(methodName)
                    val managerResult = try {
                        getter.isAccessible = true
                        getter.invoke(olderApplication)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // A null manager becomes the receiver below, where invoke throws and the
                    // branch returns null.
                    val manager = managerResult as PackageManager?
                    val typeKey = (TypeSeedSource.next() xor -25854).toShort().toInt()
                    val managerClassName = run {
                        val buf = IntArray("".length)
                        val cursor = StringCursor("")
                        var w = 0
                        while (cursor.hasNext()) {
                            val cp = cursor.nextCodePoint()
                            val codec = CharDecoder.forCodePoint(cp)
                            // Three times typeKey plus the position is added to each code point.
                            buf[w] = codec.encode(typeKey + typeKey + typeKey + w + codec.decode(cp))
                            w += 1
                        }
                        String(buf, 0, w)
                    }
                    val managerClass = Class.forName(managerClassName)
                    // One slot because the lookup takes a single argument, filled with
                    // packageName.
                    val parameterTypes = arrayOfNulls<Class<*>>(1)
                    val parameterKey = (ParameterSeedSource.next() xor 0x62d6).toShort().toInt()
                    val parameterStep = (ParameterSeedSource.next() xor 0x332f).toShort().toInt()
                    val parameterClassName = run {
                        val buf = IntArray("".length)
                        val cursor = StringCursor("")
                        var w = 0
                        while (cursor.hasNext()) {
                            val cp = cursor.nextCodePoint()
                            val codec = CharDecoder.forCodePoint(cp)
                            // w * parameterStep xor parameterKey is added; with step 2 and key 5,
                            // position 1 gives 2 xor 5 = 7.
                            buf[w] = codec.encode(((w * parameterStep) xor parameterKey) + codec.decode(cp))
                            w += 1
                        }
                        String(buf, 0, w)
                    }
                    parameterTypes[0] = Class.forName(parameterClassName)
                    val invokeArgs = arrayOf<Any?>(packageName)
                    val lookupBase = (TypeSeedSource.next() xor -9099).toShort().toInt()
                    val lookupOffset = (TypeSeedSource.next() xor -24905).toShort().toInt()
                    val lookupName = run {
                        val buf = IntArray("".length)
                        val cursor = StringCursor("")
                        var w = 0
                        while (cursor.hasNext()) {
                            val cp = cursor.nextCodePoint()
                            val codec = CharDecoder.forCodePoint(cp)
                            // lookupBase plus the position, then lookupOffset, are subtracted from
                            // each code point.
                            buf[w] = codec.encode(codec.decode(cp) - (lookupBase + w) - lookupOffset)
                            w += 1
                        }
                        String(buf, 0, w)
                    }
                    // The parameter type selects one overload; a missing public method with that
                    // signature raises NoSuchMethodException, caught as null.
                    val lookup = managerClass.getMethod(lookupName, *parameterTypes)
                    val installer = try {
                        lookup.isAccessible = true
                        lookup.invoke(manager, *invokeArgs)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // A non-String result throws ClassCastException inside the try, so it also
                    // becomes null.
                    installer as String?
                }
            } catch (exception: Exception) {
                exception.message
                null
            }
        }

        1058 -> {
            // As in branch 901, this cast sits outside the try.
            val packageName = args[0] as String
            try {
                val ctx = appContext
                val className = StringDecoder.decodeLiteral("", (SeedSource.next() xor 0xffff9e11.toInt()).toShort())
                val contextClass = Class.forName(className)
                val accessorKey = (AccessorSeedSource.next() xor 0xffff9866.toInt()).toShort().toInt()
                val accessorName = run {
                    val buf = IntArray("".length)
                    val cursor = StringCursor("")
                    var w = 0
                    while (cursor.hasNext()) {
                        val cp = cursor.nextCodePoint()
                        val codec = CharDecoder.forCodePoint(cp)
                        // Subtracts three times accessorKey plus the position from each code
                        // point.
                        buf[w] = codec.encode(codec.decode(cp) - (accessorKey + accessorKey + accessorKey + w))
                        w += 1
                    }
                    String(buf, 0, w)
                }
                val getter = contextClass.getMethod(accessorName)
                val managerResult = try {
                    getter.isAccessible = true
                    getter.invoke(ctx)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val manager = managerResult as PackageManager?
                val managerKey = (ClassSeedSource.next() xor 0x4ee8).toShort().toInt()
                val managerStep = (ClassSeedSource.next() xor 0x34ef).toShort().toInt()
                val managerClassName = run {
                    val buf = IntArray("".length)
                    val cursor = StringCursor("")
                    var w = 0
                    while (cursor.hasNext()) {
                        val cp = cursor.nextCodePoint()
                        val codec = CharDecoder.forCodePoint(cp)
                        // Subtracts managerKey xor w * managerStep; with key 6 and step 3,
                        // position 2 gives 6 xor 6 = 0, leaving that character unchanged.
                        buf[w] = codec.encode(codec.decode(cp) - (managerKey xor (w * managerStep)))
                        w += 1
                    }
                    String(buf, 0, w)
                }
                val managerClass = Class.forName(managerClassName)
                // Two slots match the two invoke arguments: the first type comes from
                // TwoKeyDecoder, the second is primitive int for the flag.
                val parameterTypes = arrayOfNulls<Class<*>>(2)
                val parameterClassName = TwoKeyDecoder.decode(
                    "",
                    (SeedSource.next() xor 0xffff853b.toInt()).toShort(),
                    (SeedSource.next() xor 0xffff9167.toInt()).toShort()
                )
                parameterTypes[0] = Class.forName(parameterClassName)
                parameterTypes[1] = Int::class.javaPrimitiveType
                // 134217728 is PackageManager.GET_SIGNING_CERTIFICATES
                val invokeArgs = arrayOf<Any?>(packageName, 134217728)
                val infoKey = (StringSeedSource.next() xor 0xffffe5e6.toInt()).toShort().toInt()
                val infoName = run {
                    val buf = IntArray("".length)
                    val cursor = StringCursor("")
                    var w = 0
                    while (cursor.hasNext()) {
                        val cp = cursor.nextCodePoint()
                        val codec = CharDecoder.forCodePoint(cp)
                        // Subtracts infoKey plus the position, the simplest shift in this class.
                        buf[w] = codec.encode(codec.decode(cp) - (infoKey + w))
                        w += 1
                    }
                    String(buf, 0, w)
                }
                val lookup = managerClass.getMethod(infoName, *parameterTypes)
                val info = try {
                    lookup.isAccessible = true
                    lookup.invoke(manager, *invokeArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // A result that is not a PackageInfo throws ClassCastException, turned into null
                // by the catch.
                val signingInfo: SigningInfo? = (info as PackageInfo).signingInfo
                // With several signers the first of apkContentsSigners is returned; first() throws
                // on an empty array, which also ends as null.
                if (signingInfo != null && signingInfo.hasMultipleSigners()) {
                    signingInfo.apkContentsSigners.first()
                } else if (signingInfo != null) {
                    // With a single signer the last history entry is returned, the newest, since
                    // Android orders this history oldest first.
                    val signingCertificateHistory: Array<Signature>? = signingInfo.signingCertificateHistory
                    if (signingCertificateHistory != null) {
                        signingCertificateHistory.last()
                    } else {
                        null
                    }
                } else {
                    // No SigningInfo is reported as null, like every failure in this branch.
                    null
                }
            } catch (exception: Exception) {
                exception.message
                null
            }
        }

        else -> {
            // Remainders other than 901 and 1058 give null, which both callers' nullable casts
            // accept.
            null
        }
    }

    /**
     * The cast accepts null or the String that branch 901 produces; a Signature from branch 1058
     * would make it throw ClassCastException.
     */
    override fun getInstallerPackageName(packageName: String): String? = dispatch(246692, packageName) as String?

    override fun getSigningCertificate(packageName: String): Signature? = dispatch(519212, packageName) as Signature?

}
