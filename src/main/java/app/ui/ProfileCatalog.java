/*
 * Declares read access to a catalog with a name, an optional encoded name and optional settings,
 * each checked through a has-method. It also exposes eight indexed collections: entries, extra
 * entries, names, groups, options, rows, sections and profiles. Each collection is offered as a
 * whole list, by index and as a count. The catalog also redeclares ResultHolder's default value
 * and completion check.
 */
package app.ui;

import java.util.List;

public interface ProfileCatalog extends ResultHolder {
    String getName();

    List<Entry> getEntries();

    List<String> getNames();

    @Override // app.ui.ResultHolder
    MessageData getDefaultValue();

    @Override // app.ui.ResultHolder
    boolean isComplete();

    Section getSection(int index);

    boolean hasName();

    List<Option> getOptions();

    Entry getEntry(int index);

    List<Group> getGroups();

    int getEntryCount();

    Group getGroup(int index);

    String getNameAt(int index);

    List<Row> getRows();

    int getExtraEntryCount();

    EncodedText getEncodedNameAt(int index);

    int getGroupCount();

    Settings getSettings();

    EncodedText getEncodedName();

    Row getRow(int index);

    int getNameCount();

    Entry getExtraEntry(int index);

    Profile getProfile(int index);

    int getOptionCount();

    int getProfileCount();

    List<Entry> getExtraEntries();

    int getRowCount();

    int getSectionCount();

    boolean hasSettings();

    Option getOption(int index);

    List<Section> getSections();

    List<Profile> getProfiles();
}
