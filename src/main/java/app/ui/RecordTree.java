/*
 * Exposes a result plus indexed and list access to MapValue entries.
 */
package app.ui;

import java.util.List;

public interface RecordTree extends ResultHolder5 {
    MapValue getValue(int i);

    @Override
    ProtoMessage getResult();

    List<MapValue> getValues();

    int count();

    @Override
    boolean ready();
}
