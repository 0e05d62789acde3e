/*
 * Fluent builder over a TextStyleState held by AbstractBuilder as this.style. Each setter first
 * calls the inherited checkMutable, then changes the state through a static TextStyleState method
 * and returns this for chaining. The getters read straight from that same state, so they reflect
 * every earlier setter call. Both constructors start from a fresh TextStyleState.create().
 */
package app.ui;

public final class TextStyleBuilder extends AbstractBuilder<TextStyleState, TextStyleBuilder> implements StyleValue {
    /**
     * The BuilderHelper argument is ignored; construction is the same as the no-argument form.
     */
    public TextStyleBuilder(BuilderHelper builderHelper) {
        this();
    }

    @Override
    public String getValue() {
        return this.style.getValue();
    }

    /**
     * Like every setter here, this passes the argument straight to TextStyleState after the
     * mutability check, with no null handling of its own.
     */
    public TextStyleBuilder setLanguage(final String string) {
        this.checkMutable();
        TextStyleState.setLanguage(this.style, string);
        return this;
    }

    @Override
    public boolean isEnabled() {
        return this.style.isEnabled();
    }

    @Override
    public boolean isLocked() {
        return this.style.isLocked();
    }

    public TextStyleBuilder setEdition(final Edition edition) {
        this.checkMutable();
        TextStyleState.setEdition(this.style, edition);
        return this;
    }

    public TextStyleBuilder setDefaultStyle() {
        this.checkMutable();
        TextStyleState.setDefault(this.style);
        return this;
    }

    public TextStyleBuilder setBytes(final ByteString byteString) {
        this.checkMutable();
        TextStyleState.setBytes(this.style, byteString);
        return this;
    }

    @Override
    public ByteString getBytes() {
        return this.style.getBytes();
    }

    @Override
    public Edition getEdition() {
        return this.style.getEdition();
    }

    public TextStyleBuilder clearStyle() {
        this.checkMutable();
        TextStyleState.clearStyle(this.style);
        return this;
    }

    public TextStyleBuilder() {
        super(TextStyleState.create());
    }
}
