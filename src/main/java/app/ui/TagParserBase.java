package app.ui;

public abstract class TagParserBase extends TagParser {
    public static final int DEFAULT_INDENT = 5;
    public static final int MAX_LENGTH = 15;

    public TagParserBase(BitRow bitMatrix) {
        super(bitMatrix);
    }

    @Override
    public String parseContent() throws NotFoundException {
        if (this.peekToken().kind() == 60) {
            StringBuilder stringBuilder = new StringBuilder();
            this.appendHeader(stringBuilder, 5);
            this.appendBody(stringBuilder, 45, 15);
            return stringBuilder.toString();
        }
        throw NotFoundException.create();
    }
}
