/*
 * Builder for messages that carry extension fields beside their regular ones. Each mutator looks
 * up the extension's info, checks that it belongs to this builder's message type, calls
 * ensureWritable, and then edits the set returned by getExtensionSet, which swaps an immutable set
 * for a mutable clone before any write. Readers delegate straight to the wrapped message.
 * buildPartial freezes the extension set before the superclass step, and copyExtensions gives the
 * builder its own clone of the set.
 */
package app.ui;

import java.util.List;

public abstract class ExtendableBuilder<MessageType extends ExtendableMessage<MessageType, BuilderType>, BuilderType extends ExtendableBuilder<MessageType, BuilderType>> extends AbstractBuilder<MessageType, BuilderType> implements BaseCollection<MessageType, BuilderType> {
    public ExtendableBuilder(MessageType messagetype) {
        super(messagetype);
    }

    /**
     * Replaces element i of a repeated extension; the value goes through singularToFieldSetType,
     * not toFieldSetType, because it is one element and not the whole list.
     */
    public final <Type> BuilderType setExtension(ExtensionLite<MessageType, List<Type>> extensionLite, int i, Type type) {
        ExtensionInfo findExtension = GeneratedMessage.findExtension(extensionLite);
        // Throws IllegalArgumentException before anything is written when the extension belongs to
        // another message type.
        verifyExtensionContainingType(findExtension);
        ensureWritable();
        getExtensionSet().setRepeatedField(findExtension.descriptor, i, findExtension.singularToFieldSetType(type));
        return (BuilderType) this;
    }

    public final BuilderType clearExtension(ExtensionLite<MessageType, ?> extensionLite) {
        ExtensionInfo findExtension = GeneratedMessage.findExtension(extensionLite);
        verifyExtensionContainingType(findExtension);
        ensureWritable();
        getExtensionSet().clearField(findExtension.descriptor);
        return (BuilderType) this;
    }

    /**
     * Sets a singular extension, or a repeated one as a whole list, converting the value with
     * toFieldSetType.
     */
    public final <Type> BuilderType setExtension(ExtensionLite<MessageType, Type> extensionLite, Type type) {
        ExtensionInfo findExtension = GeneratedMessage.findExtension(extensionLite);
        verifyExtensionContainingType(findExtension);
        ensureWritable();
        getExtensionSet().setField(findExtension.descriptor, findExtension.toFieldSetType(type));
        return (BuilderType) this;
    }

    /**
     * The given set is stored as is, with no clone; if it is mutable, later builder writes edit
     * that same object.
     */
    public void setExtensionSet(ExtensionSet<FieldInfo> extensionSet) {
        ensureWritable();
        ((ExtendableMessage) this.message).extensions = extensionSet;
    }

    /**
     * Appends one element to the end of a repeated extension.
     */
    public final <Type> BuilderType addExtension(ExtensionLite<MessageType, List<Type>> extensionLite, Type type) {
        ExtensionInfo findExtension = GeneratedMessage.findExtension(extensionLite);
        verifyExtensionContainingType(findExtension);
        ensureWritable();
        getExtensionSet().addRepeatedField(findExtension.descriptor, findExtension.singularToFieldSetType(type));
        return (BuilderType) this;
    }

    private void verifyExtensionContainingType(ExtensionInfo<MessageType, ?> extensionInfo) {
        // Compared by identity with this builder's default instance, so only the exact same
        // default instance passes.
        if (extensionInfo.getContainingType() != getDefaultInstanceForType()) {
            throw new IllegalArgumentException(ZipEntryVerifier.decryptString("", (short) (SeedGenerator2.nextValue() ^ 1832)));
        }
    }

    /** Returns the message's extension set, replacing an immutable one with a mutable copy first. */
    private ExtensionSet<FieldInfo> getExtensionSet() {
        ExtensionSet<FieldInfo> extensionSet = ((ExtendableMessage) this.message).extensions;
        if (extensionSet.isImmutable()) {
            extensionSet = extensionSet.clone();
            ((ExtendableMessage) this.message).extensions = extensionSet;
        }
        return extensionSet;
    }

    @Override
    public final <Type> int getExtensionCount(ExtensionLite<MessageType, List<Type>> extensionLite) {
        return ((ExtendableMessage) this.message).getExtensionCount(extensionLite);
    }

    @Override
    public final <Type> Type getExtension(ExtensionLite<MessageType, Type> extensionLite) {
        return (Type) ((ExtendableMessage) this.message).getExtension(extensionLite);
    }

    @Override // app.ui.AbstractBuilder
    public void copyExtensions() {
        super.copyExtensions();
        // Any set other than the shared empty one is cloned so this builder holds its own copy;
        // the empty set is kept by reference.
        if (((ExtendableMessage) this.message).extensions != ExtensionSet.emptySet()) {
            ((ExtendableMessage) this.message).extensions = ((ExtendableMessage) this.message).extensions.clone();
        }
    }

    @Override
    public final <Type> Type getExtension(ExtensionLite<MessageType, List<Type>> extensionLite, int i) {
        return (Type) ((ExtendableMessage) this.message).getExtension(extensionLite, i);
    }

    @Override
    public final <Type> boolean hasExtension(ExtensionLite<MessageType, Type> extensionLite) {
        return ((ExtendableMessage) this.message).hasExtension(extensionLite);
    }

    @Override // app.ui.AbstractBuilder
    public final MessageType buildPartial() {
        // A message that reports itself not initialized is returned directly, skipping both the
        // freeze and the superclass step.
        if (!((ExtendableMessage) this.message).isInitialized()) {
            return (MessageType) this.message;
        }
        ((ExtendableMessage) this.message).extensions.makeImmutable();
        return (MessageType) super.buildPartial();
    }
}
