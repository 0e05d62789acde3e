/*
 * Builds TypeInfo for message classes. A ClassResolver turns each class into a ResolvedType, and
 * the factory then picks lite or full helpers depending on whether the class is a GeneratedType or
 * Feature.enabled is set. Message-set types go to MessageInfoCreator with the default instance.
 * All others go through MessageInfoBuilder, which also gets an extension registry unless the
 * syntax is PROTO2. The no-argument constructor combines a provider resolver with one loaded by
 * reflection, which falls back to an UnsupportedTypeResolver.
 */
package app.ui;

import androidx.datastore.preferences.protobuf.CheckReturnValue;

/** Creates {@link TypeInfo} instances for message classes. */
@CheckReturnValue
public final class ResolvedInfoFactory implements InfoFactory {
  public static final ClassResolver DEFAULT_RESOLVER = new UnsupportedTypeResolver();
  public final ClassResolver resolver;

  public ResolvedInfoFactory() {
    this(defaultResolver());
  }

  public static ClassResolver defaultResolver() {
    // ResolverProvider.create() is listed first in the composite, followed by the resolver loaded
    // by reflection.
    return new CompositeResolver(new ClassResolver[] {ResolverProvider.create(), loadDefaultResolver()});
  }

  /**
   * Loads a resolver by reflection, falling back to {@link #DEFAULT_RESOLVER} when the flag is set
   * or the lookup fails.
   */
  public static ClassResolver loadDefaultResolver() {
    // With the flag set, no reflection is attempted at all.
    if (Feature.enabled) {
      return DEFAULT_RESOLVER;
    }
    String className =
        DigestHelper.digest("", (short) (PcgRandom.next() ^ 0xffff8f21), (short) (PcgRandom.next() ^ 0xffffa770));
    Class<?> clazz;
    try {
      // Any failure to load the class yields the default resolver instead of an exception.
      clazz = Class.forName(className);
    } catch (Exception e) {
      return DEFAULT_RESOLVER;
    }
    String methodName = LocalStorage.retrieve("", (short) (Seeds.next() ^ 0xffffe319));
    try {
      // The method is looked up with no parameters and invoked with a null receiver, as a static
      // method. A missing method, an access error or a result that is not a ClassResolver all fall
      // through to the default.
      return (ClassResolver) clazz.getDeclaredMethod(methodName).invoke(null);
    } catch (Exception e) {
      // fall back to the default resolver
    }
    return DEFAULT_RESOLVER;
  }

  @Override
  public <T> TypeInfo<T> messageInfoFor(Class<T> messageType) {
    // The class is checked first. The resolver's answer then decides between the message-set path
    // and the general builder.
    MessageSupport.checkClass(messageType);
    ResolvedType resolvedType = resolver.resolve(messageType);

    if (resolvedType.isMessageSet()) {
      // Generated classes, or every class while Feature.enabled is set, use the lite checker and
      // registry; all others use the full ones.
      if (isGenerated(messageType)) {
        return MessageInfoCreator.create(
            MessageSupport.liteChecker(), ExtensionRegistries.lite(), resolvedType.getDefaultInstance());
      } else {
        return MessageInfoCreator.create(
            MessageSupport.fullChecker(), ExtensionRegistries.full(), resolvedType.getDefaultInstance());
      }
    }

    return createMessageInfo(messageType, resolvedType);
  }

  public static boolean isLegacy(ResolvedType resolvedType) {
    // Only PROTO2 counts as not legacy. Any other syntax returns true, which makes
    // createMessageInfo pass an extension registry instead of null.
    switch (resolvedType.getSyntax()) {
      case PROTO2:
        return false;
      default:
        return true;
    }
  }

  public static <T> TypeInfo<T> createMessageInfo(Class<T> messageType,
      ResolvedType resolvedType) {
    boolean registryLegacy = isLegacy(resolvedType);

    if (isGenerated(messageType)) {
      // The lite branch pairs proto2 field infos with the lite layout, checker, registry and
      // map-entry infos. The branch below pairs proto3 field infos with the full variants.
      return MessageInfoBuilder.build(
          messageType,
          resolvedType,
          FieldInfos.proto2(),
          MessageLayouts.lite(),
          MessageSupport.liteChecker(),
          registryLegacy ? ExtensionRegistries.lite() : null,
          MapEntryInfos.lite());
    } else {
      return MessageInfoBuilder.build(
          messageType,
          resolvedType,
          FieldInfos.proto3(),
          MessageLayouts.full(),
          MessageSupport.fullChecker(),
          registryLegacy ? ExtensionRegistries.full() : null,
          MapEntryInfos.full());
    }
  }

  public static boolean isGenerated(Class<?> messageType) {
    // Feature.enabled short-circuits the check, so every type counts as generated while it is set.
    return Feature.enabled || GeneratedType.class.isAssignableFrom(messageType);
  }

  public ResolvedInfoFactory(ClassResolver resolver) {
    short seed = (short) (PcgRandom.next() ^ 0xffffb52b);
    short step = (short) (PcgRandom.next() ^ 0xffffbad8);
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharShift shift = CharShift.forCodePoint(codePoint);
      codePoints[index] = shift.codePointOf((index * step ^ seed) + shift.valueOf(codePoint));
      index++;
    }
    // A null resolver fails here. The final field is assigned only in this constructor, so
    // messageInfoFor never works with a null resolver.
    this.resolver = ArgumentChecks.checkNotNull(resolver, new String(codePoints, 0, index));
  }
}
