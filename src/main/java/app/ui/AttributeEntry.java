/*
 * Extends ResultHolder5 with a string value and byte data, typing results as ProtoMessage.
 */
package app.ui;

public interface AttributeEntry extends ResultHolder5 {
    String getValue();

    @Override
    ProtoMessage getResult();

    @Override
    boolean isReady();

    ByteData getData();
}
