/*
 * Read-only view of an item's metadata: name, title, label, owner, byte payloads and several
 * boolean state flags, plus the result and ready check from ResultHolder5, with the result
 * declared here as a ProtoMessage.
 */
package app.ui;

public interface ItemMetadata extends ResultHolder5 {
    String getName();

    boolean hasTitle();

    @Override
    ProtoMessage getResult();
    @Override
    boolean isReady();

    boolean isHidden();

    boolean isLocked();

    ByteString getPayload();

    boolean isEnabled();

    ByteString getBody();

    boolean isSelected();

    String getTitle();

    ByteString getIcon();

    String getLabel();

    OwnerInfo getOwner();

    boolean isVisible();

    boolean isPinned();

    boolean isDirty();
}
