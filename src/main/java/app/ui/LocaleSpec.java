/*
 * Read-only view of a locale entry: label, name, two byte blocks, result and readiness.
 */
package app.ui;

public interface LocaleSpec extends ResultHolder5 {
    @Override
    ProtoMessage getResult();

    String getLabel();

    ByteBlock getPrimaryBytes();

    ByteBlock getSecondaryBytes();

    String getName();

    @Override
    boolean isReady();
}
