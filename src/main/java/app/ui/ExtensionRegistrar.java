/*
 * Declares a singular message-kind extension with field number 1001, built from ByteStringValue
 * and FeatureSet default instances, and adds it to a supplied registry.
 */
package app.ui;

/** 扩展注册类，用于注册扩展 */
public final class ExtensionRegistrar {

  // 字段号1001，用于标识扩展
  public static final int
        FIELD_NUMBER = 1001;

  // 扩展信息实例，用于关联被扩展的消息与扩展字段
  public static final ExtensionInfo<ByteStringValue, FeatureSet>
        EXTENSION = ExtensionFactory.newSingularExtension(
        ByteStringValue.getDefaultInstance(),
        FeatureSet.getDefaultInstance(),
        FeatureSet.getDefaultInstance(),
        null,
        FIELD_NUMBER,
        FieldKind.MESSAGE,
        FeatureSet.class);

  /**
   * 将扩展添加到注册表。
   *
   * @param registry 扩展注册表。
   */
  public static void registerAll(
      final ExtensionRegistry registry) {
    registry.add(EXTENSION);
  }

}
