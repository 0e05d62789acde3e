/*
 * Mutable builder over a FileInfo message's file name field. Getters read the current message
 * directly, while each setter and clearer first calls ensureMutable, then edits through FileInfo's
 * static helpers and returns this for chaining.
 */
package app.ui;

public final class MemberBuilder extends AbstractBuilder<FileInfo, MemberBuilder> implements FileInfoOrBuilder {

    public MemberBuilder() {
        super(FileInfo.newBuilder());
    }

    /**
     * The token is ignored; this behaves exactly like the no-argument constructor.
     */
    public MemberBuilder(BuilderToken token) {
        this();
    }

    @Override
    public String getFileName() {
        return message.getFileName();
    }

    @Override
    public ByteString getFileNameBytes() {
        return message.getFileNameBytes();
    }

    public MemberBuilder clearFileName() {
        ensureMutable();
        FileInfo.clearFileName(message);
        return this;
    }

    public MemberBuilder setFileName(String value) {
        ensureMutable();
        FileInfo.setFileName(message, value);
        return this;
    }

    public MemberBuilder setFileNameBytes(ByteString value) {
        ensureMutable();
        FileInfo.setFileNameBytes(message, value);
        return this;
    }
}
