/*
 * Holds the Renderer annotation for types, kept in class files but not at runtime; the constructor
 * always throws AssertionError, so no instance is ever created.
 */
package app.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class RendererBindings {

  @Retention(RetentionPolicy.CLASS)
  @Target(ElementType.TYPE)
  public @interface Renderer {
    /**
     * All three annotation elements default to an empty string.
     */
    String text() default "";

    String hasChildren() default "";

    String childrenArray() default "";
  }

  public RendererBindings() {
    super();
    int seed;
    int seed2;
    throw new AssertionError(ZipEntryVerifier.decryptString("",
        (short) (~-18795 & (seed = SeedSource.next()) | ~seed & ~0x496a),
        (short) (~-13815 & (seed2 = SeedSource.next()) | ~seed2 & ~0x35f6)));
  }
}
