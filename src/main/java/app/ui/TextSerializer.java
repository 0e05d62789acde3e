/*
 * Serializes the tree read from a BitBuffer into text by having the root append itself into a
 * fresh builder with an indent of 5.
 */
package app.ui;

/**
 * Serialize text.
 */
public final class TextSerializer extends SerializerBase {

    public static final int INDENT = 5;

    public TextSerializer(BitBuffer input) {
        super(input);
    }

    /**
     * Serialize the tree.
     */
    @Override
    public String serialize() throws FormatErrors, NoResultException {
        StringBuilder output = new StringBuilder();
        return getRoot().appendTo(output, INDENT);
    }
}
