/*
 * Contract for an item that exposes its name, count, position, title and label, key, value and
 * default byte sequences, a payload and an indexed list of NamedValue2 entries. It overrides
 * ResultHolder5's getResult to return ProtoMessage.
 */
package app.ui;

import java.util.List;

public interface ContentItem extends ResultHolder5 {
    String getName();
    int getCount();
    @Override
    ProtoMessage getResult();
    @Override
    boolean isReady();

    int getPosition();

    ByteSequence getKeyBytes();
    ByteSequence getValueBytes();

    NamedPayload getPayload();

    NamedValue2 getItem(int index);

    ByteSequence getDefaultBytes();

    boolean hasExtra();

    List<NamedValue2> getItems();

    String getLabel();

    boolean isEnabled();

    String getTitle();
}
