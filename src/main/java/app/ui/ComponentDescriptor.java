/*
 * Declares read access to a descriptor: its name and file info, indexed fields and enum values
 * with their counts, encoded bytes, option count and reserved names, plus the readiness and result
 * it shares with BaseCatalog.
 */
package app.ui;

import java.util.List;

public interface ComponentDescriptor extends BaseCatalog {
    @Override
    ProtoMessage getResult();

    EnumEntry getEnumValue(int i);

    int getEnumValueCount();

    List<EnumEntry> getEnumValues();

    EncodedBytes getEntryBytes();

    FileInfo getFileInfo();

    FieldEntry getField(int i);

    EncodedBytes getFieldBytes(int i);

    int getFieldCount();

    List<FieldEntry> getFields();

    String getFieldName(int i);

    String getName();

    int getOptionCount();

    @Override
    boolean isReady();

    boolean hasExtensions();

    List<String> getReservedNames();

    boolean hasOptions();
}
