/*
 * Holds one static ValueMap from strings to ValueMessage, built once.
 */
package app.ui;

public final class RegistryHolder {
    public static final ValueMap<String, ValueMessage> REGISTRY = ValueMap.of(JavaType.STRING, "", JavaType.TYPE_VALUE, ValueMessage.create());
}
