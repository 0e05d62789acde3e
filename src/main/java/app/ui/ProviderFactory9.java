package app.ui;

/**
 * Singleton ClassResolver that handles only MessageBase subclasses. supports tests assignability,
 * and resolve creates an instance through MessageBase.forClass(...).create() and casts it to
 * ResolvedType.
 */
public class ProviderFactory9 implements ClassResolver {
    public static final ProviderFactory9 INSTANCE = new ProviderFactory9();

    public static ProviderFactory9 getInstance() {
        return INSTANCE;
    }

    @Override // app.ui.ClassResolver
    public ResolvedType resolve(Class<?> cls) {
        // Classes that are not supported fail with IllegalArgumentException naming the class, so
        // callers are expected to check supports first.
        if (MessageBase.class.isAssignableFrom(cls)) {
            try {
                return (ResolvedType) MessageBase.forClass(cls.asSubclass(MessageBase.class)).create();
            } catch (Exception e) {
                String name = cls.getName();
                short nextValue = (short) (PcgRandom.nextValue() ^ 0xffffb5b6);
                short nextValue2 = (short) (PcgRandom.nextValue() ^ 0xffffd7f2);
                throw new RuntimeException(DigestHelper.decode("", nextValue, nextValue2).concat(name), e);
            }
        } else {
            String name2 = cls.getName();
            throw new IllegalArgumentException(StringConstants2.decode("", (short) (SeedGenerator.nextValue() ^ 0xffffefde)).concat(name2));
        }
    }

    @Override // app.ui.ClassResolver
    public boolean supports(Class<?> cls) {
        return MessageBase.class.isAssignableFrom(cls);
    }
}
