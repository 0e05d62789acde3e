/*
 * Reports the user's link-handling state for this app. Below Android S it returns unsupported.
 * Otherwise it gets a DomainVerificationManager through a Context method found by reflection, gets
 * the package name through a second reflective call, and maps isLinkHandlingAllowed to allowed or
 * not allowed. Class and method names are rebuilt at run time with per-position code-point shifts,
 * keyed from seed sources. An exception thrown inside a reflective call is rethrown as its cause,
 * and a missing package maps to unsupported.
 */
package app.ui

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.verify.domain.DomainVerificationManager
import android.os.Build
import java.lang.reflect.InvocationTargetException

/**
 * Reports whether the user lets this app open links to its verified domains.
 */

class DomainLinkChecker {

  companion object {
    @JvmStatic
    fun forContext(context: Context): LinkHandling {
      // verification is only valid for S+
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        return LinkHandling.LINK_HANDLING_UNSUPPORTED
      }

      val managerClass = DomainVerificationManager::class.java

      // The context class name is rebuilt by subtracting the key XOR the position from each code
      // point.
      val contextClassKey = (MaskSource.value() xor 0xffff9964.toInt()).toShort()
      val contextClassCodes = IntArray("".length)
      val contextClassReader = CodePointReader("")
      var contextClassLength = 0
      while (contextClassReader.hasMore()) {
        val code = contextClassReader.nextCodePoint()
        val codec = GlyphCodec.forCodePoint(code)
        contextClassCodes[contextClassLength] =
                codec.encode(codec.decode(code) - (contextClassKey.toInt() xor contextClassLength))
        contextClassLength++
      }
      val contextClass = Class.forName(String(contextClassCodes, 0, contextClassLength))

      val parameterSeed = ShiftSource.value()
      // The lookup has one parameter type, and the argument passed is the manager's Class object,
      // so the found method takes a Class.
      val parameterTypes = arrayOf<Class<*>>(
              Class.forName(TextShifter.decode("", (parameterSeed xor 0x158).inv().toShort()))
      )
      val arguments = arrayOf<Any>(managerClass)

      // The method name is rebuilt by adding the key, the position and the pad to each code point.
      val methodNameKey = (OffsetSource.value() xor 0x198).toShort()
      val methodNameSeed = OffsetSource.value()
      val methodNamePad = (methodNameSeed xor 0x6b83).toShort()
      val methodNameCodes = IntArray("".length)
      val methodNameReader = CodePointReader("")
      var methodNameLength = 0
      while (methodNameReader.hasMore()) {
        val code = methodNameReader.nextCodePoint()
        val codec = GlyphCodec.forCodePoint(code)
        methodNameCodes[methodNameLength] =
                codec.encode(methodNameKey + methodNameLength + codec.decode(code) + methodNamePad)
        methodNameLength++
      }
      val serviceMethod = contextClass
              .getMethod(
                      String(methodNameCodes, 0, methodNameLength),
                      *parameterTypes
              )
      val service: Any? = try {
        // The call unwraps InvocationTargetException so that callers see the underlying exception.
        // The `!!` throws a NullPointerException if there is no cause.
        serviceMethod.isAccessible = true
        serviceMethod.invoke(context, *arguments)
      } catch (e: InvocationTargetException) {
        throw e.cause!!
      }
      // A null result, or a result of any other type, makes this cast throw.
      val manager = service as DomainVerificationManager

      val ownerSeed = BiasSource.value()
      val ownerKey = (ownerSeed xor 0x6a23).inv().toShort()
      val ownerCodes = IntArray("".length)
      val ownerReader = CodePointReader("")
      var ownerLength = 0
      while (ownerReader.hasMore()) {
        val code = ownerReader.nextCodePoint()
        val codec = GlyphCodec.forCodePoint(code)
        // Table keys repeat in a cycle by position: with four keys, position 5 uses KEYS[1].
        val tableKey = XorTable.KEYS[ownerLength % XorTable.KEYS.size]
        ownerCodes[ownerLength] =
                codec.encode(((ownerKey + ownerKey + ownerLength) xor tableKey.toInt()) + codec.decode(code))
        ownerLength++
      }
      val ownerClassName = String(ownerCodes, 0, ownerLength)

      // Only NameNotFoundException is mapped to unsupported. Reflection failures such as a missing
      // class or method propagate to the caller.
      try {
        val ownerClass = Class.forName(ownerClassName)
        val nameMethod = ownerClass.getMethod(
                TextMixer.decode(
                        "",
                        (BiasSource.value() xor 0xffffe61f.toInt()).toShort(),
                        (BiasSource.value() xor 0x7875).inv().toShort()
                )
        )
        val packageName: Any? = try {
          nameMethod.isAccessible = true
          nameMethod.invoke(context)
        } catch (e: InvocationTargetException) {
          throw e.cause!!
        }
        // The `!!` throws if the manager returns no user state for the package.
        val stateMap = manager.getDomainVerificationUserState(packageName as String)!!

        return if (stateMap.isLinkHandlingAllowed) {
          LinkHandling.LINK_HANDLING_ALLOWED
        } else {
          LinkHandling.LINK_HANDLING_NOT_ALLOWED
        }
      } catch (e: PackageManager.NameNotFoundException) {
        return LinkHandling.LINK_HANDLING_UNSUPPORTED
      }
    }
  }

}
