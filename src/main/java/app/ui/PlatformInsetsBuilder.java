/*
 * Implements the abstract insets builder by passing each call to InsetsCompat2 with the inherited
 * builder. Inset type masks and margin values are first converted to their platform forms.
 */
package app.ui;

public class PlatformInsetsBuilder extends InsetsBuilder {

    public PlatformInsetsBuilder() {
    }

    @Override
    public void setInsets(int typeMask, InsetMargins insets) {
        // The mask is mapped with InsetTypes.toPlatform and the margins with toPlatformInsets
        // before InsetsCompat2 applies them to the builder.
        InsetsCompat2.setInsets(this.builder, InsetTypes.toPlatform(typeMask), insets.toPlatformInsets());
    }

    @Override
    public void setInsetsIgnoringVisibility(int typeMask, InsetMargins insets) {
        InsetsCompat2.setInsetsIgnoringVisibility(this.builder, InsetTypes.toPlatform(typeMask), insets.toPlatformInsets());
    }

    @Override
    public void setVisible(int typeMask, boolean visible) {
        InsetsCompat2.setVisible(this.builder, InsetTypes.toPlatform(typeMask), visible);
    }

    /**
     * Hands the given insets to the superclass, which owns the builder these setters write to.
     */
    public PlatformInsetsBuilder(InsetsCompat insets) {
        super(insets);
    }
}
