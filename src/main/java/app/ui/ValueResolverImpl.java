/*
 * Maps an int to its ResolvedType through forId, falling back to UNKNOWN when forId returns null.
 */
package app.ui;

public class ValueResolverImpl implements ValueResolver<ResolvedType> {
    @Override
    public ResolvedType resolve(int value) {
        ResolvedType type = ResolvedType.forId(value);
        return type == null ? ResolvedType.UNKNOWN : type;
    }
}
