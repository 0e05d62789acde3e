/*
 * A hand-written, single-pass scanner that turns JSON-like text into a tree of Segment2 tokens
 * rooted at an AttributeSet2. parseRoot walks the character array once and keeps a current token
 * e. It either feeds the character to that token or passes it to handleChar, which opens child
 * tokens through createToken. Closing brackets, quotes and separators set start/end offsets and
 * move e up through getParent. The line counter and inComment flag are instance state that the
 * loop and handleChar share, and line is reset only by parseRoot. Single-line comments introduced
 * by two slashes are skipped.
 */
package app.ui;

public class JsonParser {

    /**
     * Static, so turning on debug output affects every parser instance.
     */
    public static boolean debug = false;
    public int line;
    public String json;

    public boolean inComment = false;

    public JsonParser(String json) {
        this.json = json;
    }

    public static AttributeSet2 parse(String json) throws JsonParseException {
        JsonParser parser = new JsonParser(json);
        return parser.parseRoot();
    }

    /**
     * Called when the current token can take a new child or is already complete. It returns the
     * token that should be current after c at offset i.
     */
    private Segment2 handleChar(int i, char c, Segment2 e, char[] buf) throws JsonParseException {
        switch (c) {
            case '\t':
            case '\n':
            case '\r':
            case ' ':
                // move on, skipping whitespace
                break;
            case '{':
                e = createToken(e, i, TokenType.OBJECT, true, buf);
                break;
            case '}':
            case ']':
                // The current token ends just before the bracket, and its parent, reached through
                // getParent, ends on the bracket itself.
                e.setEnd(i - 1);
                e = e.getParent();
                e.setEnd(i);
                break;
            case '[':
                e = createToken(e, i, TokenType.ARRAY, true, buf);
                break;
            case '"':
            case '\'':
                // Quoted strings
                if (e instanceof AttributeSet2) {
                    e = createToken(e, i, TokenType.KEY, true, buf);
                } else {
                    e = createToken(e, i, TokenType.STRING, true, buf);
                }
                break;
            case '-':
            case '.':
            case '+':
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
                // Number
                e = createToken(e, i, TokenType.NUMBER, true, buf);
                break;
            case '/':
                int next = i + 1;
                // Only two slashes in a row start a comment. A lone slash falls through and is
                // ignored like a separator.
                if (next < buf.length && buf[next] == '/') {
                    inComment = true;
                }
                break;
            case ':':
            case ',':
                // property separator, next property or element.
                break;
            default:

                // An unquoted character inside a container other than an object starts a literal
                // token, which must accept its own first character.
                if (e instanceof JsonContainer && !(e instanceof AttributeSet2)) {
                    e = createToken(e, i, TokenType.LITERAL, true, buf);
                    TokenReader literal = (TokenReader) e;
                    if (!literal.accepts(c, i)) {
                        String prefix = CipherTable.decode("", (short) (RandomSource2.next() ^ 0x1c80));
                        short key1 = (short) (RandomSource2.next() ^ 0x7739);
                        short key2 = (short) (RandomSource2.next() ^ 0x78b);
                        int[] codes = new int["".length()];
                        CodePointIterator it = new CodePointIterator("");
                        int n = 0;
                        while (it.hasNext()) {
                            int cp = it.next();
                            CharCodec codec = CharCodec.of(cp);
                            codes[n] = codec.charOf(codec.codeOf(cp) - (n * key2 ^ key1));
                            n++;
                        }
                        // The exception message combines a prefix, the rejected character, more
                        // text and the current line number, and it carries the literal token.
                        throw new JsonParseException(prefix + c + new String(codes, 0, n) + line, literal);
                    }
                } else {
                    // Key.
                    e = createToken(e, i, TokenType.KEY, true, buf);
                }
                break;
        }

        return e;
    }

    /**
     * Creates the child token for type over buf, stamps it with the current line and start offset,
     * and sets e as its owner when e is a container.
     */
    private Segment2 createToken(Segment2 e, int i, TokenType type, boolean hasStart, char[] buf) {
        Segment2 child;
        if (debug) {
            System.out.println(RuntimeChecks.stringDecrypt("", (short) (Seeds.next() ^ 0xffffb1d4), (short) (Seeds.next() ^ 0xfffff448)) + type + UniForm.getStr("", (short) (PcgRandom.next() ^ 0xffffddd2)) + buf[i]);
        }
        switch (type) {
            case STRING:
                child = TextNode2.create(buf);
                break;
            case NUMBER:
                child = FloatValue.create(buf);
                break;
            case LITERAL:
                child = TokenReader.create(buf);
                break;

            case ARRAY:
                child = JsonArrayNode.create(buf);
                // For arrays and objects the local i moves past the bracket, so the stored start
                // is the first offset inside it. For example, a brace at offset 10 gives start 11.
                i++; // Skip the [
                break;
            case OBJECT:
                child = AttributeSet2.create(buf);
                i++; // Skip the {
                break;
            case KEY:
                child = JsonKeyValue.create(buf);
                break;
            default:
                child = null;
                break;
        }

        // A null child only comes from the default branch. parseRoot stops its loop when the
        // current token becomes null.
        if (child == null) {
            return null;
        }
        child.setLine(line);
        if (hasStart) {
            child.setStart(i);
        }
        if (e instanceof JsonContainer) {
            child.setOwner((JsonContainer) e);
        }
        return child;
    }

    public AttributeSet2 parseRoot() throws JsonParseException {

        // Offsets stored in tokens are indexes into this array, and the same buffer is given to
        // every token created.
        char[] buf = json.toCharArray();
        int len = buf.length;
        int i = 0;
        line = 1;
        char c;
        AttributeSet2 root = null;

        int start = -1;
        // Skip to the next context-opening "{"
        while (i < len && start == -1) {
            c = buf[i];
            if (c == '{') {
                // Found start
                start = i;
            } else {
                if (c == '\n') {
                    line++;
                }
                i++;
            }
        }
        // Without any opening brace, the else branch throws JsonParseException with no token
        // attached.
        if (start != -1) {
            root = AttributeSet2.create(buf);
            root.setLine(line);
            root.setStart(start);
            Segment2 e = root;


            // For each character (i), inspect the character (c) and update the current token depending on the
            // type of token (STRING / KEY / VALUE / other).
            // Quotes or start/end characters move onto the next token
            for (i = start + 1; i < len; i++) {
                char c2 = buf[i];
                // Lines are counted before the comment check, so a newline that ends a comment
                // still increments line.
                if (c2 == '\n') {
                    line++;
                }
                if (inComment) {
                    // The newline that ends a comment is not skipped; it falls through and is
                    // handled as whitespace.
                    if (c2 == '\n') {
                        inComment = false;
                    } else {
                        continue;
                    }
                }
                if (e == null) {
                    break;
                }

                // A complete token cannot take any more characters, so the character can only
                // start a sibling or close a parent.
                if (e.isComplete()) {

                    e = handleChar(i, c2, e, buf);

                } else if (e instanceof AttributeSet2) {
                    // Expecting to find next key/value pair
                    switch (c2) {
                        // In this branch, a closing brace ends the current object just before the
                        // brace, and the check at the bottom of the loop can then move up to its
                        // parent.
                        case '}':
                            // End of the outer object
                            e.setEnd(i - 1);
                            break;

                        default:
                            e = handleChar(i, c2, e, buf);
                            break;
                    }
                } else if (e instanceof JsonArrayNode) {
                    switch (c2) {
                        case ']':
                            // End of the outer array
                            e.setEnd(i - 1);
                            break;
                        default:
                            e = handleChar(i, c2, e, buf);
                            break;
                    }
                } else if (e instanceof TextNode2) {
                    // A string closes only on the same quote character that opened it. Then start
                    // moves past the opening quote and end stops before the closing one, so "ab"
                    // spanning offsets 5 to 8 ends with start 6 and end 7.
                    if (buf[(int) e.start] == c2) {
                        e.setStart(e.start + 1);
                        e.setEnd(i - 1);
                    }

                } else {
                    if (e instanceof TokenReader) {
                        TokenReader literal = (TokenReader) e;
                        // A literal that rejects the next character is a parse error. The message
                        // holds the literal's text so far and the line number.
                        if (!literal.accepts(c2, i)) {
                            String prefix = BuilderImpl.getString("", (short) (PcgRandom.next() ^ 0xffffcf41), (short) (PcgRandom.next() ^ 0xfffff440));
                            String text = literal.getText();
                            short key = (short) (RandomSource2.next() ^ 0x1063);
                            int[] codes = new int["".length()];
                            CodePointIterator it = new CodePointIterator("");
                            int n = 0;
                            while (it.hasNext()) {
                                int cp = it.next();
                                CharCodec codec = CharCodec.of(cp);
                                codes[n] = codec.charOf(codec.codeOf(cp) - (key + n));
                                n++;
                            }
                            throw new JsonParseException(prefix + text + new String(codes, 0, n) + line, literal);
                        }
                    }
                    if (e instanceof JsonKeyValue || e instanceof TextNode2) {
                        char ch = buf[(int) e.start];
                        // A quoted key closes on its matching quote, and its offsets are trimmed
                        // the same way as a string's.
                        if ((ch == '\'' || ch == '"') && ch == c2) {
                            e.setStart(e.start + 1);
                            e.setEnd(i - 1);
                        }
                    }
                    // Not a quoted string. Look for key values
                    if (!e.isComplete()) {
                        switch (c2) {
                            // Analyse key/value types
                            case '}':
                            case ']':
                            case ',':
                            case ' ':
                            case '\t':
                            case '\r':
                            case '\n':
                            case ':':
                                // Seen a type-ending character. Terminate the value
                                e.setEnd(i - 1);

                                // Import: The current token may terminate in a non-value token
                                switch (c2) {
                                    case '}':
                                    case ']':
                                        // Close the current parent context and ascend
                                        e = e.getParent();
                                        e.setEnd(i - 1);

                                        // Examine the new parent if the child is closed
                                        if (e instanceof JsonKeyValue) {
                                            // The KeyValue has terminated in the context (}) character.
                                            // Update it's end, and move up the stack.
                                            e = e.getParent();
                                            e.setEnd(i - 1);
                                        }

                                        break;

                                }
                                break;
                        }
                    }
                }

                // If end of value or object, move to parent
                if (e.isComplete()) {
                    // A key-value pair with no members has only read its key, so it stays current
                    // and the value that follows becomes its child.
                    if (e instanceof JsonKeyValue && ((JsonKeyValue) e).members.size() == 0) {
                        // Leave it open - don't move to parent.
                    } else {
                        e = e.getParent();
                    }
                }
            }
            // If not complete, finish up by setting the end markers to whatever is current.

            // We reached the end and the root is incomplete -- this document is malformed
            while (e != null && !e.isComplete()) {

                if (e instanceof TextNode2) {
                    e.setStart((int) e.start + 1);
                }

                e.setEnd(len - 1);
                e = e.getParent();
            }
            if (debug) {
                short key = (short) (PcgRandom.next() ^ 0xffff90f7);
                int[] codes = new int["".length()];
                CodePointIterator it = new CodePointIterator("");
                int n = 0;
                while (it.hasNext()) {
                    int cp = it.next();
                    CharCodec codec = CharCodec.of(cp);
                    codes[n] = codec.charOf((key ^ n) + codec.codeOf(cp));
                    n++;
                }
                // The debug dump prints a fixed prefix followed by the root's own description of
                // the tree.
                System.out.println(new String(codes, 0, n) + root.describe());
            }

        } else {
            short key = (short) (SeedSource.next() ^ 0xffff9d32);
            int[] codes = new int["".length()];
            CodePointIterator it = new CodePointIterator("");
            int n = 0;
            while (it.hasNext()) {
                int cp = it.next();
                CharCodec codec = CharCodec.of(cp);
                codes[n] = codec.charOf(codec.codeOf(cp) - (CipherTable.keys[n % CipherTable.keys.length] ^ key + n));
                n++;
            }
            throw new JsonParseException(new String(codes, 0, n), null);
        }

        return root;


    }

}
