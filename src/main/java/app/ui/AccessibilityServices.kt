/*
 * Gathers facts about the accessibility services enabled on the device and formats them into
 * joined strings. Most public entry points are one-line wrappers that pass a numeric id and their
 * arguments to dispatch. Dispatch picks a branch from that id modulo a key computed from
 * DispatchSeed at runtime. The branches call back into the wrappers and into getEnabledServices.
 * Class, method, field and separator names are built at runtime by decode or by the decoder
 * objects from seed values, resolved through reflection, and called through invokeUnwrapped.
 */
package app.ui

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.pm.PackageManager
import android.view.accessibility.AccessibilityManager
import com.weltatro.bus.application.BankIDApplication
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.MessageDigest

object AccessibilityServices {
    /**
     * Returns the Boolean that dispatch yields for this id. The cast throws if the chosen branch
     * returns null or a non-Boolean, as it does when the id lands on the else branch.
     */
    @JvmStatic
    fun isAccessibilityEnabled(context: Context): Boolean = dispatch(219231, context) as Boolean

    /**
     * Maps each enabled service to its label text through getServiceLabel. A null label keeps a
     * null slot, so the result has one entry per enabled service, in the same order.
     */
    @JvmStatic
    fun getEnabledServiceIds(context: Context): List<String?> =
        getEnabledServices(context).map { getServiceLabel(context, it)?.toString() }

    /**
     * Calls a reflected method on the AccessibilityManager that takes one primitive int, passing
     * -1. It keeps only returned entries with a non-null id, and returns an empty list when the
     * system service is unavailable.
     */
    @JvmStatic
    fun getEnabledServices(context: Context): List<AccessibilityServiceInfo> {
        val manager = androidx.core.content.ContextCompat.getSystemService(context, AccessibilityManager::class.java)
        var services: MutableList<AccessibilityServiceInfo>? = null
        if (manager != null) {
            // The class name is decoded with a per-character key from KeyTable.KEY, cycled by
            // position modulo the table size and mixed with twice the seed plus the position.
            val classSeed = (DispatchSeed.value() xor 0x2B2A).toShort()
            val managerClass = Class.forName(decode("") { code, index ->
                (KeyTable.KEY[index % KeyTable.KEY.size].toInt() xor (2 * classSeed + index)) + code
            })
            // getMethod needs a method with exactly one primitive int parameter under the decoded
            // name and throws NoSuchMethodException otherwise.
            val getter = managerClass.getMethod(
                MethodNameDecoder.decodeWithKeys(
                    "",
                    (ServiceSeed.value() xor 0x1D77).toShort(),
                    (ServiceSeed.value() xor 0x757A).toShort()
                ),
                Int::class.javaPrimitiveType
            )
            val found = ArrayList<AccessibilityServiceInfo>()
            // The reflected result is cast to List, so a null or non-list return throws here.
            for (item in invokeUnwrapped(getter, manager, -1) as List<*>) {
                // An item may be null; the safe call on id then skips it instead of failing.
                val service = item as AccessibilityServiceInfo?
                if (service?.id != null) {
                    found.add(service)
                }
            }
            services = found
        }
        // services stays null only when the manager is missing, and that becomes an empty list
        // here.
        return services ?: emptyList()
    }

    @JvmStatic
    fun getStringByIndex(context: Context, index: Int): String? = dispatch(245800, context, index) as String?

    @JvmStatic
    fun getStringResource(context: Context, index: Int): String? = dispatch(491592, context, index) as String?

    @JvmStatic
    fun getStringOf(context: Context, index: Int): String? = dispatch(325515, context, index) as String?

    @JvmStatic
    fun getInstallerPackageName(context: Context, packageName: String): String? = dispatch(232510, context, packageName) as String?

    @JvmStatic
    fun getServiceTitle(context: Context, service: AccessibilityServiceInfo): String? = dispatch(544728, context, service) as String?

    @JvmStatic
    fun getServiceLabel(context: Context, service: AccessibilityServiceInfo): CharSequence? = dispatch(624443, context, service) as CharSequence?

    @JvmStatic
    fun getServiceSummary(context: Context, service: AccessibilityServiceInfo): String? = dispatch(112935, context, service) as String?

    @JvmStatic
    fun lookupLabel(context: Context, label: String): String? = dispatch(471656, context, label) as String?

    @JvmStatic
    fun hasServiceId(service: AccessibilityServiceInfo): Boolean = dispatch(332161, service) as Boolean

    /**
     * Turns every input line into exactly one entry and joins the entries with a decoded separator
     * through ListJoiner, passing maxWidthPx through as its limit. A non-blank line is rewritten
     * by three replacements in sequence. Blank lines contribute the default decoded entry
     * unchanged.
     */
    @JvmStatic
    fun buildKey(firstLine: List<String>, maxWidthPx: Int): String {
        val entries = ArrayList<String>()
        val iterator = firstLine.iterator()
        // The separator is decoded on every pass, before the end check, because the same value
        // serves both as the join separator and as text to replace inside each line.
        while (true) {
            val hasNext = iterator.hasNext()
            val separatorSeed = (JoinSeed.value() xor 0xFFFFEE13.toInt()).toShort()
            val separator = decode("") { code, index -> code + (index xor separatorSeed.toInt()) }
            if (!hasNext) {
                return ListJoiner.join(entries, separator, maxWidthPx)
            }
            val line = iterator.next()
            val entrySeed = (EntrySeed.value() xor 0x7EE).toShort()
            var entry = decode("") { code, index ->
                code - (KeyTable.KEY[index % KeyTable.KEY.size].toInt() xor (entrySeed + index))
            }
            // Empty and whitespace-only lines skip all replacements.
            if (line != null && !line.isBlank()) {
                val targetSeed = (JoinSeed.value() xor 0xFFFFBE14.toInt()).toShort()
                val targetKey = (JoinSeed.value() xor 0xFFFFB3D7.toInt()).toShort()
                val target = decode("") { code, index -> (targetSeed + index) + code - targetKey }
                val first = line.replace(
                    target,
                    StringDecoder.decodeWithKeys(
                        "",
                        (LookupSeed.value() xor 0xFFFFEE30.toInt()).toShort(),
                        (LookupSeed.value() xor 0xFFFFFE77.toInt()).toShort()
                    )
                )
                // Separator text found inside a line is swapped for a KeyTable text before
                // joining.
                val second = first.replace(
                    separator,
                    KeyTable.decodeText("", (DispatchSeed.value() xor 0x2FF7).toShort())
                )
                val suffixSeed = (LookupSeed.value() xor 0xFFFFC9EC.toInt()).toShort()
                // Occurrences of the default entry text inside the rewritten line are replaced by
                // a further decoded string, and the result becomes this line's entry.
                entry = second.replace( entry, decode("") { code, index -> code - (index xor suffixSeed.toInt()) })
            }
            // Each line adds one entry, whether or not it was rewritten, so entries keep input
            // order.
            entries.add(entry)
        }
    }

    // Routes a call by id to its branch; the branch is picked by the id modulo a runtime key.
    @JvmStatic
    fun dispatch(id: Int, vararg args: Any?): Any? {
        // The divisor is read at runtime, so which branch an id reaches is fixed only when
        // DispatchSeed is read, and a zero divisor throws ArithmeticException. Kotlin's % keeps
        // the dividend's sign, so these positive ids never give a negative remainder. Any
        // remainder without a branch returns null.
        return when (id % (0x866613CD.toInt() xor DispatchSeed.value())) {
            // Fetches a PackageManager from the context through a reflected no-argument method. It
            // then calls a reflected one-parameter method on that manager with the service's
            // ApplicationInfo and returns the CharSequence. A service without resolve or
            // application info gives null.
            1 -> {
                val context = args[0] as Context
                val applicationInfo = (args[1] as AccessibilityServiceInfo).resolveInfo?.serviceInfo?.applicationInfo
                if (applicationInfo != null) {
                    val classSeed = (LabelSeed.value() xor 0xFFFF97EC.toInt()).toShort()
                    val classKey = (LabelSeed.value() xor 0xFFFFE29C.toInt()).toShort()
                    val contextClass = Class.forName(decode("") { code, index -> code - (classSeed + index) - classKey })
                    val managerGetter = contextClass.getMethod(
                        StringDecoder.decodeWithKey("", (DispatchSeed.value() xor 0x27A3).toShort())
                    )
                    val manager = invokeUnwrapped(managerGetter, context) as PackageManager?
                    val managerSeed = (PackageSeed.value() xor 0xFFFFBEA0.toInt()).toShort()
                    val managerClass = Class.forName(decode("") { code, index -> code - (3 * managerSeed + index) })
                    val parameterSeed = (LabelSeed.value() xor 0xFFFFC6E8.toInt()).toShort()
                    val parameterStep = (LabelSeed.value() xor 0xFFFFF1A5.toInt()).toShort()
                    // The parameter type is decoded separately so that getMethod matches the exact
                    // one-argument signature.
                    val parameterClass = Class.forName(decode("") { code, index ->
                        code - (parameterSeed.toInt() xor index * parameterStep)
                    })
                    val labelGetter = managerClass.getMethod(
                        LabelDecoder.decodeName(
                            "",
                            (ManagerSeed.value() xor 0xFFFFDBC5.toInt()).toShort(),
                            (ManagerSeed.value() xor 0xFFFF849A.toInt()).toShort()
                        ),
                        parameterClass
                    )
                    invokeUnwrapped(labelGetter, manager, applicationInfo) as CharSequence?
                } else {
                    null
                }
            }
            // Uses the part of the service id before the first decoded delimiter as a package name
            // and asks lookupLabel for it. An id without the delimiter is used whole. A null
            // lookup falls back to a decoded default string.
            2 -> {
                val context = args[0] as Context
                // id!! throws for a service without an id; getEnabledServices already drops those.
                val serviceId = (args[1] as AccessibilityServiceInfo).id!!
                val delimiterSeed = (ServiceSeed.value() xor 0x2B8).toShort()
                val delimiter = decode("") { code, index -> code - (delimiterSeed + index) }
                val packageName = serviceId.split(delimiter).firstOrNull()
                lookupLabel(context, packageName ?: serviceId) ?: run {
                    val fallbackSeed = (ServiceSeed.value() xor 0xD77).toShort()
                    decode("") { code, index -> (fallbackSeed.toInt() xor index) + code }
                }
            }
            // Gets a Context through a reflected no-argument method. Only when that object is the
            // app's own application type does it ask the package-info provider for the installer
            // of packageName; any other context gives null.
            3 -> {
                val context = args[0] as Context
                val packageName = args[1] as String
                val classSeed = (PackageSeed.value() xor 0xFFFFFAC6.toInt()).toShort()
                val contextClass = Class.forName(decode("") { code, index ->
                    code - (KeyTable.KEY[index % KeyTable.KEY.size].toInt() xor (classSeed + index))
                })
                val getter = contextClass.getMethod(
                    ContextMethodDecoder.decodeWithKeys(
                        "",
                        (PackageSeed.value() xor 0xFFFFD322.toInt()).toShort(),
                        (PackageSeed.value() xor 0xFFFFC408.toInt()).toShort()
                    )
                )
                val appContext = invokeUnwrapped(getter, context) as Context?
                (appContext as? BankIDApplication)?.getPackageInfoProvider()?.getInstallerPackageName(packageName)
            }
            // Works like the label branch, but the package part of the id goes to
            // getInstallerPackageName, and a null answer falls back to a decoded default string.
            4 -> {
                val context = args[0] as Context
                val serviceId = (args[1] as AccessibilityServiceInfo).id!!
                val delimiter = StringDecoder.decodeWithKeys(
                    "",
                    (EntrySeed.value() xor 0x10CB).toShort(),
                    (EntrySeed.value() xor 0x1878).toShort()
                )
                val packageName = serviceId.split(delimiter).firstOrNull()
                getInstallerPackageName(context, packageName ?: serviceId) ?: run {
                    val fallbackSeed = (LookupSeed.value() xor 0xFFFFD693.toInt()).toShort()
                    decode("") { code, index -> code - (2 * fallbackSeed + index) }
                }
            }
            // Hashes a package's signing certificate and returns it Base64-encoded. run lets
            // return@run leave with null when the class cannot be loaded, the reflected getter
            // fails, the provider yields no certificate, or hashing throws.
            5 -> run {
                val context = args[0] as Context
                val packageName = args[1] as String
                val className = ClassNameDecoder.decodeWithKey("", (LookupSeed.value() xor 0xFFFF8F00.toInt()).toShort())
                val contextClass = try {
                    Class.forName(className)
                } catch (e: Exception) {
                    e.message
                    return@run null
                }
                val methodSeed = (PackageSeed.value() xor 0xFFFFE022.toInt()).toShort()
                val methodName = decode("") { code, index -> code + 2 * methodSeed + index }
                val certificate = try {
                    // Any exception from the lookup or the call is caught below and turns into
                    // null.
                    val getter = contextClass.getMethod(methodName)
                    val appContext = invokeUnwrapped(getter, context) as Context?
                    (appContext as? BankIDApplication)?.getPackageInfoProvider()?.getSigningCertificate(packageName)
                        ?: return@run null
                } catch (e: Exception) {
                    e.message
                    return@run null
                }
                // MessageDigest.getInstance throws NoSuchAlgorithmException for an unknown name,
                // and the catch below maps that to null.
                val algorithm = AlgorithmDecoder.decodeWithKeys(
                    "",
                    (PackageSeed.value() xor 0xFFFFFC58.toInt()).toShort(),
                    (PackageSeed.value() xor 0xFFFFB1FF.toInt()).toShort()
                )
                try {
                    // Base64.DEFAULT wraps long output and ends with a newline, so the returned
                    // text carries a trailing line break.
                    android.util.Base64.encodeToString(
                        MessageDigest.getInstance(algorithm).digest(certificate.toByteArray()),
                        android.util.Base64.DEFAULT
                    )
                } catch (e: Exception) {
                    e.message
                    null
                }
            }
            // Maps enabled services to titles through getServiceTitle and joins them with a
            // decoded separator, passing count as ListJoiner's limit.
            8 -> {
                val context = args[0] as Context
                val count = args[1] as Int
                val titles = getEnabledServices(context).map { getServiceTitle(context, it) }
                val separatorSeed = (DispatchSeed.value() xor 0x26FE).toShort()
                ListJoiner.join(titles, decode("") { code, index -> 3 * separatorSeed + index + code }, count)
            }
            // Builds one entry per service as its id, a decoded separator and its summary. String
            // concatenation writes a null summary as the text null.
            9 -> {
                val context = args[0] as Context
                val count = args[1] as Int
                val withIds = getEnabledServices(context).filter { it.id != null }
                val entries = withIds.map { service ->
                    val serviceId = service.id
                    val summary = getServiceSummary(context, service)
                    val separator = LabelDecoder.decodeSeparator(
                        "",
                        (ServiceSeed.value() xor 0x4765).toShort(),
                        (ServiceSeed.value() xor 0x5A6E).toShort()
                    )
                    serviceId + separator + summary
                }
                val separatorSeed = (LookupSeed.value() xor 0xFFFFB350.toInt()).toShort()
                val separatorKey = (LookupSeed.value() xor 0xFFFF8678.toInt()).toShort()
                ListJoiner.join(entries, decode("") { code, index -> code - (separatorSeed + index) - separatorKey }, count)
            }
            // Keeps services for which hasServiceId is true, takes their ids and joins them with a
            // decoded separator under the count limit.
            10 -> {
                val context = args[0] as Context
                val count = args[1] as Int
                val ids = getEnabledServices(context).filter { hasServiceId(it) }.mapNotNull { it.id }
                val separatorSeed = (ManagerSeed.value() xor 0xFFFFAA67.toInt()).toShort()
                ListJoiner.join(ids, decode("") { code, index -> separatorSeed + index + code }, count)
            }
            // Reads a field named by a decoded string from the service's ApplicationInfo through
            // reflection and reports whether its lowest bit is set. For example, a value of 5
            // (binary 101) gives true and 4 (binary 100) gives false.
            11 -> {
                val applicationInfo = (args[0] as AccessibilityServiceInfo).resolveInfo.serviceInfo.applicationInfo
                val className = KeyTable.decodeClassName("", (EntrySeed.value() xor 0x35DF).toShort())
                val fieldSeed = (LabelSeed.value() xor 0xFFFFE065.toInt()).toShort()
                val fieldStep = (LabelSeed.value() xor 0xFFFF88F1.toInt()).toShort()
                val fieldName = decode("") { code, index -> code - (fieldSeed.toInt() xor index * fieldStep) }
                var value: Any? = null
                try {
                    val clazz = Class.forName(className)
                    val field = if (1 != 0) clazz.getField(fieldName) else clazz.getDeclaredField(fieldName)
                    field.isAccessible = true
                    // field.get uses the ApplicationInfo as its receiver, so the decoded class
                    // must declare or inherit that field for this object.
                    value = field.get(applicationInfo)
                } catch (e: Throwable) {
                    // a failed lookup leaves the value unset
                }
                ((value as Int) and 1) == 1
            }
            // Calls a reflected no-argument method on the AccessibilityManager and returns its
            // Boolean. The answer is false when the system service is unavailable.
            12 -> {
                val manager = androidx.core.content.ContextCompat.getSystemService(args[0] as Context, AccessibilityManager::class.java)
                if (manager != null) {
                    val classSeed = (ManagerSeed.value() xor 0xFFFFBD6C.toInt()).toShort()
                    val classKey = (ManagerSeed.value() xor 0xFFFFA87A.toInt()).toShort()
                    val managerClass = Class.forName(decode("") { code, index -> code - (classSeed + index) + classKey })
                    val methodSeed = (LookupSeed.value() xor 0xFFFFEBB0.toInt()).toShort()
                    val getter = managerClass.getMethod(decode("") { code, index -> code - (methodSeed + index) })
                    invokeUnwrapped(getter, manager) as Boolean
                } else {
                    false
                }
            }
            else -> null
        }
    }

    // Decodes a protected string by shifting each character's table index.
    private inline fun decode(encoded: String, shift: (code: Int, index: Int) -> Int): String {
        // Each code point is turned into an index by its GlyphTable, shifted by the caller's
        // lambda together with its position, and mapped back through the same table. For example,
        // if toIndex gives 10 at position 2 and the lambda is code + (index xor 5), the new index
        // is 10 + 7 = 17. The array is sized by UTF-16 length, which is never smaller than the
        // code-point count. index counts code points, so only the filled prefix becomes the
        // String.
        val codePoints = IntArray(encoded.length)
        val reader = CodePointReader(encoded)
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val table = GlyphTable.of(codePoint)
            codePoints[index] = table.fromIndex(shift(table.toIndex(codePoint), index))
            index++
        }
        return String(codePoints, 0, index)
    }

    // Invokes a reflected method and rethrows whatever the target itself threw.
    private fun invokeUnwrapped(method: Method, target: Any?, vararg arguments: Any?): Any? {
        // Access checks are lifted before each call so that non-public members can be invoked.
        try {
            method.isAccessible = true
            return method.invoke(target, *arguments)
        } catch (e: InvocationTargetException) {
            // Rethrowing the cause lets callers see the target's own exception type. Other
            // reflective failures, such as IllegalAccessException, propagate unchanged.
            throw e.cause!!
        }
    }
}
