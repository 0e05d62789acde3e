/*
 * Reacts to session lifecycle callbacks by checking and updating a shared ConnectionContext. Each
 * callback first builds its log and error texts by shifting every code point of a literal through
 * CharCodec, then takes context.lock so the state check and any state change happen as one step. A
 * state the callback does not accept raises IllegalStateException whose message ends with the
 * current state. Accepted states lead to fail(), to storing the session and connecting, or to
 * closing the session, and are logged before the lock is released.
 */
package app.ui;

/**
 * Updates {@link ConnectionContext} as the session reports state changes.
 */
public final class ConnectionCallbackHandler extends CaptureCallback {
    /**
     * The callbacks read and write this context's state, session and pending fields only while
     * holding its lock.
     */
    public final ConnectionContext context;

    public ConnectionCallbackHandler(final ConnectionContext context) {
        this.context = context;
    }

    /**
     * Finishes the context once the session has ended.
     */
    @Override
    public void onClosed(final CameraSession2 session) {
        // The cast keeps the low 16 bits of the XOR, and the loop below sign-extends the key back
        // to int, so code point i is lowered by 3*errorKey + i, for example by 3k + 2 at index 2.
        short errorKey = (short) (SeedSource.value() ^ 0xffffcc34);
        // The array is sized to the literal's length and errorIndex counts the codes written, so
        // new String(errorCodes, 0, errorIndex) takes exactly the converted ones.
        int[] errorCodes = new int["".length()];
        StringCursor errorCursor = new StringCursor("");
        int errorIndex = 0;
        while (errorCursor.hasNext()) {
            int ch = errorCursor.next();
            CharCodec codec = CharCodec.of(ch);
            errorCodes[errorIndex] = codec.fromCode(codec.toCode(ch) - (errorKey + errorKey + errorKey + errorIndex));
            errorIndex++;
        }
        String stateError = new String(errorCodes, 0, errorIndex);
        // The state test and fail() run under the context lock, so another callback cannot change
        // the state between them.
        synchronized (this.context.lock) {
            // Only IDLE is refused here; a close in any other state ends in fail().
            if (this.context.state == ConnectionState.IDLE) {
                throw new IllegalStateException(new StringBuilder(stateError).append(this.context.state).toString());
            }
            short tagKey = (short) (KeySource.value() ^ 0x748b);
            short tagStep = (short) (KeySource.value() ^ 0x2997);
            int[] tagCodes = new int["".length()];
            StringCursor tagCursor = new StringCursor("");
            int tagIndex = 0;
            while (tagCursor.hasNext()) {
                int ch = tagCursor.next();
                CharCodec codec = CharCodec.of(ch);
                // Operator precedence makes the shift (tagIndex * tagStep) ^ tagKey, so it varies
                // with position: with step s and key k, index 2 is lowered by (2s) ^ k.
                tagCodes[tagIndex] = codec.fromCode(codec.toCode(ch) - (tagIndex * tagStep ^ tagKey));
                tagIndex++;
            }
            TaggedLogger.info(new String(tagCodes, 0, tagIndex),
                    TextDecoder.decode("", (short) (MaskSource.value() ^ 0xffffbff1), (short) (MaskSource.value() ^ 0xffffa643)));
            this.context.fail();
        }
    }

    /**
     * Checks that the state allows this call and logs the current state.
     */
    @Override
    public void onReady(final CameraSession2 session) {
        short prefixKey = (short) (SaltSource.value() ^ 0xffffa289);
        short prefixStep = (short) (SaltSource.value() ^ 0xffffa31b);
        int[] prefixCodes = new int["".length()];
        StringCursor prefixCursor = new StringCursor("");
        int prefixIndex = 0;
        while (prefixCursor.hasNext()) {
            int ch = prefixCursor.next();
            CharCodec codec = CharCodec.of(ch);
            // Unlike the error text, this prefix is raised rather than lowered: code i gains (i *
            // prefixStep) ^ prefixKey.
            prefixCodes[prefixIndex] = codec.fromCode((prefixIndex * prefixStep ^ prefixKey) + codec.toCode(ch));
            prefixIndex++;
        }
        String prefix = new String(prefixCodes, 0, prefixIndex);
        short errorKey = (short) (OffsetSource.value() ^ 0xfffff77f);
        short errorOffset = (short) (OffsetSource.value() ^ 0xffffb6a7);
        int[] errorCodes = new int["".length()];
        StringCursor errorCursor = new StringCursor("");
        int errorIndex = 0;
        while (errorCursor.hasNext()) {
            int ch = errorCursor.next();
            CharCodec codec = CharCodec.of(ch);
            // Each code is lowered by errorKey + i and then by errorOffset, both sign-extended
            // shorts.
            errorCodes[errorIndex] = codec.fromCode(codec.toCode(ch) - (errorKey + errorIndex) - errorOffset);
            errorIndex++;
        }
        String stateError = new String(errorCodes, 0, errorIndex);
        synchronized (this.context.lock) {
            // Refuses only the first declared ConnectionState constant; every other state is just
            // logged with the prefix.
            if (this.context.state.ordinal() == 0) {
                throw new IllegalStateException(new StringBuilder(stateError).append(this.context.state).toString());
            }
            TaggedLogger.info(LabelDecoder.decode("", (short) (ShiftSource.value() ^ 0x4571)),
                    new StringBuilder(prefix).append(this.context.state).toString());
        }
    }

    /**
     * Marks the session as connected and sends the pending work.
     */
    @Override
    public void onOpened(final CameraSession2 session) {
        short prefixKey = (short) (KeySource.value() ^ 0x35e9);
        int[] prefixCodes = new int["".length()];
        StringCursor prefixCursor = new StringCursor("");
        int prefixIndex = 0;
        while (prefixCursor.hasNext()) {
            int ch = prefixCursor.next();
            CharCodec codec = CharCodec.of(ch);
            // Raises code i by 2*prefixKey + i; the prefix is later joined with the state name for
            // the log line after the switch.
            prefixCodes[prefixIndex] = codec.fromCode(prefixKey + prefixKey + prefixIndex + codec.toCode(ch));
            prefixIndex++;
        }
        String prefix = new String(prefixCodes, 0, prefixIndex);
        String stateError = MessageDecoder.decode("",
                (short) (SaltSource.value() ^ 0xffff95de), (short) (SaltSource.value() ^ 0xffffd60d));
        synchronized (this.context.lock) {
            // Cases are ordinals of the context state
            switch (this.context.state.ordinal()) {
                case 0:
                case 1:
                case 2:
                case 4:
                case 7:
                    throw new IllegalStateException(new StringBuilder(stateError).append(this.context.state).toString());
                case 3: {
                    // State and session are set before connect(pending) and scheduleNext(), so
                    // both run with the context already marked CONNECTED and holding the new
                    // session.
                    this.context.state = ConnectionState.CONNECTED;
                    this.context.session = session;
                    TaggedLogger.info(StringDecoder.decode("", (short) (ShiftSource.value() ^ 0x3b65)),
                            TokenDecoder.decode("", (short) (SaltSource.value() ^ 0xffffe5f1), (short) (SaltSource.value() ^ 0xffffd6db)));
                    this.context.connect(this.context.pending);
                    this.context.scheduleNext();
                    break;
                }
                case 5:
                    this.context.session = session;
                    break;
                case 6:
                    // The session is closed but not stored, and the state stays as it was.
                    session.close();
                    break;
                default:
                    break;
            }
            short tagKey = (short) (SeedSource.value() ^ 0xffffbd68);
            int[] tagCodes = new int["".length()];
            StringCursor tagCursor = new StringCursor("");
            int tagIndex = 0;
            while (tagCursor.hasNext()) {
                int ch = tagCursor.next();
                CharCodec codec = CharCodec.of(ch);
                tagCodes[tagIndex] = codec.fromCode(tagKey + tagKey + tagKey + tagIndex + codec.toCode(ch));
                tagIndex++;
            }
            // Logged after the switch, so in case 3 the message ends with CONNECTED rather than
            // the state the open arrived in.
            TaggedLogger.info(new String(tagCodes, 0, tagIndex), new StringBuilder(prefix).append(this.context.state).toString());
        }
    }

    /**
     * Fails the connection attempt when the session reports an error.
     */
    @Override
    public void onError(final CameraSession2 session) {
        short prefixKey = (short) (OffsetSource.value() ^ 0xffffebd2);
        int[] prefixCodes = new int["".length()];
        StringCursor prefixCursor = new StringCursor("");
        int prefixIndex = 0;
        while (prefixCursor.hasNext()) {
            int ch = prefixCursor.next();
            CharCodec codec = CharCodec.of(ch);
            prefixCodes[prefixIndex] = codec.fromCode(codec.toCode(ch)
                    - (KeyTable.keys[prefixIndex % KeyTable.keys.length] ^ prefixKey + prefixIndex));
            prefixIndex++;
        }
        String prefix = new String(prefixCodes, 0, prefixIndex);
        String stateError = StringDecoder.decodeWithKeys("",
                (short) (ShiftSource.value() ^ 0x5508), (short) (ShiftSource.value() ^ 0x6abe));
        synchronized (this.context.lock) {
            // Cases are ordinals of the context state
            switch (this.context.state.ordinal()) {
                case 0:
                case 1:
                case 2:
                case 4:
                    throw new IllegalStateException(new StringBuilder(stateError).append(this.context.state).toString());
                case 3:
                case 5:
                case 6:
                    this.context.fail();
                    break;
                case 7: {
                    short tagKey = (short) (SaltSource.value() ^ 0xffffaf3c);
                    short tagStep = (short) (SaltSource.value() ^ 0xffffd466);
                    int[] tagCodes = new int["".length()];
                    StringCursor tagCursor = new StringCursor("");
                    int tagIndex = 0;
                    while (tagCursor.hasNext()) {
                        int ch = tagCursor.next();
                        CharCodec codec = CharCodec.of(ch);
                        int code = codec.toCode(ch);
                        tagCodes[tagIndex] = codec.fromCode((KeyTable.keys[tagIndex % KeyTable.keys.length]
                                ^ tagKey + tagKey + tagIndex * tagStep) + code);
                        tagIndex++;
                    }
                    String tag = new String(tagCodes, 0, tagIndex);
                    short messageKey = (short) (ShiftSource.value() ^ 0x6da1);
                    int[] messageCodes = new int["".length()];
                    StringCursor messageCursor = new StringCursor("");
                    int messageIndex = 0;
                    while (messageCursor.hasNext()) {
                        int ch = messageCursor.next();
                        CharCodec codec = CharCodec.of(ch);
                        // Lowers code i by 2*messageKey + i.
                        messageCodes[messageIndex] = codec.fromCode(codec.toCode(ch) - (messageKey + messageKey + messageIndex));
                        messageIndex++;
                    }
                    TaggedLogger.info(tag, new String(messageCodes, 0, messageIndex));
                    break;
                }
                default:
                    break;
            }
            // The state is appended after the switch, so in cases 3, 5 and 6 it shows whatever
            // fail() left.
            TaggedLogger.debug(TagDecoder.decode("", (short) (NoiseSource.value() ^ 0xffffdb34)),
                    new StringBuilder(prefix).append(this.context.state).toString());
        }
    }
}
