/*
 * Declares the abstract fluent builder for Defaults30: each with method takes one setting and
 * returns a ConfigBuilder so calls can chain before build.
 */
package app.ui;

import android.util.Range;
import android.util.Size;

public abstract class ConfigBuilder {

    public abstract Defaults30 build();

    public abstract ConfigBuilder withRange(Range<Integer> range);

    public abstract ConfigBuilder withAlgorithm(DynamicRange algorithm);

    public abstract ConfigBuilder withSize(Size size);

    public abstract ConfigBuilder withEnabled(boolean enabled);

    public abstract ConfigBuilder withMerger(PropertyMerger merger);

}
