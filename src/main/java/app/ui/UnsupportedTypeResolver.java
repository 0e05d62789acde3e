package app.ui;

/**
 * Resolves no class: resolve always throws and supports always returns false.
 */
public class UnsupportedTypeResolver implements ClassResolver
{
	@Override
	public ResolvedType resolve(Class<?> clazz)
	{
		throw new IllegalStateException(CryptoUtils.decodeString("", (short)(SeedGenerator.nextSeed() ^ 0xffffeec3), (short)(SeedGenerator.nextSeed() ^ 0xfffff36e)));
	}
	
	@Override
	public boolean supports(Class<?> clazz)
	{
		return false;
	}
}
