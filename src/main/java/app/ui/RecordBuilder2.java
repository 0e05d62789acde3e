/*
 * Mutable builder over a RecordMessage2 held by BaseBuilder: getters read straight from that
 * message, while every mutator first calls ensureMutable and then passes the message to a matching
 * static RecordMessage2 method, returning this so calls chain. Overloads taking a WrappedBuilder,
 * MemberBuilder or CaptureInfoBuilder call build() at call time and store the built value. List
 * getters return read-only wrappers, so edits must go through the mutators.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class RecordBuilder2 extends BaseBuilder<RecordMessage2, RecordBuilder2>
  implements RecordBase
{
    /**
     * Starts from the default instance handed to BaseBuilder, so getters report its values before
     * any mutator runs.
     */
    public RecordBuilder2() {
        super(RecordMessage2.defaultInstance());
    }

    @Override
    public String getName() {
        return message.getName();
    }

    public RecordBuilder2 setNameString(String nameString) {
        // ensureMutable runs before each static mutator; a new mutator added here needs the same
        // first call to keep that order.
        ensureMutable();
        RecordMessage2.setNameString(message, nameString);
        return this;
    }

    @Override
    public ByteString getItemBytes(int index) {
        return message.getItemBytes(index);
    }

    @Override
    public int getCount() {
        return message.getCount();
    }

    /**
     * The many-value form of addString; the Iterable is handed to RecordMessage2 as is.
     */
    public RecordBuilder2 addAllStrings(Iterable<String> strings) {
        ensureMutable();
        RecordMessage2.addAllStrings(message, strings);
        return this;
    }

    @Override
    public int getCapacity() {
        return message.getCapacity();
    }

    @Override
    public String getStringAt(int index) {
        return message.getStringAt(index);
    }

    public RecordBuilder2 clearNamed() {
        ensureMutable();
        RecordMessage2.clearNamed(message);
        return this;
    }

    /**
     * setFileInfo and setInfo both take a FileInfo but call different RecordMessage2 methods, so
     * choose by method name, not argument type.
     */
    public RecordBuilder2 setFileInfo(FileInfo fileInfo) {
        ensureMutable();
        RecordMessage2.setFileInfo(message, fileInfo);
        return this;
    }

    @Override
    public NamedValue2 getNamedValue(int index) {
        return message.getNamedValue(index);
    }

    @Override
    public ByteString getLastEntry() {
        return message.getLastEntry();
    }

    public RecordBuilder2 removeCapture(int index) {
        ensureMutable();
        RecordMessage2.removeCapture(message, index);
        return this;
    }

    /**
     * Takes a built CaptureInfoMessage; the overload further down accepts a CaptureInfoBuilder and
     * builds it first.
     */
    public RecordBuilder2 setCaptureAt(int index, CaptureInfoMessage captureAt) {
        ensureMutable();
        RecordMessage2.setCaptureAt(message, index, captureAt);
        return this;
    }

    @Override
    public int getSize() {
        return message.getSize();
    }

    @Override
    public ByteString getFirstBytes() {
        return message.getFirstBytes();
    }

    @Override
    public HeaderInfo getHeader() {
        return message.getHeader();
    }

    public RecordBuilder2 setInfo(FileInfo info) {
        ensureMutable();
        RecordMessage2.setInfo(message, info);
        return this;
    }

    public RecordBuilder2 clearLastEntries() {
        ensureMutable();
        RecordMessage2.clearLastEntries(message);
        return this;
    }

    /**
     * named.build() runs before the add, so a null builder throws NullPointerException here and
     * nothing is added.
     */
    public RecordBuilder2 addNamed(WrappedBuilder named) {
        ensureMutable();
        RecordMessage2.addNamed(message, named.build());
        return this;
    }

    /**
     * Takes a built NamedValue2; the other insertNamed overload builds a WrappedBuilder first, and
     * both reach the same RecordMessage2.insertNamed.
     */
    public RecordBuilder2 insertNamed(int index, NamedValue2 named) {
        ensureMutable();
        RecordMessage2.insertNamed(message, index, named);
        return this;
    }

    @Override
    public List<CaptureInfoMessage> getCaptures() {
        // The wrapper rejects add, remove and set with UnsupportedOperationException; use
        // addCapture, insertCapture, setCaptureAt, removeCapture or clearCaptures instead.
        return Collections.unmodifiableList(message.getCaptures());
    }

    public RecordBuilder2 addString(String strings) {
        ensureMutable();
        RecordMessage2.addString(message, strings);
        return this;
    }

    @Override
    public FileInfo getFileInfo() {
        return message.getFileInfo();
    }

    public RecordBuilder2 removeAt(int index) {
        ensureMutable();
        RecordMessage2.removeAt(message, index);
        return this;
    }

    public RecordBuilder2 setStringAt(int index, String setting) {
        ensureMutable();
        RecordMessage2.setStringAt(message, index, setting);
        return this;
    }

    public RecordBuilder2 insertCapture(int index, CaptureInfoMessage capture) {
        ensureMutable();
        RecordMessage2.insertCapture(message, index, capture);
        return this;
    }

    @Override
    public String getFooter() {
        return message.getFooter();
    }

    public RecordBuilder2 insertNamed(int index, WrappedBuilder named) {
        ensureMutable();
        RecordMessage2.insertNamed(message, index, named.build());
        return this;
    }

    public RecordBuilder2 clearFooter() {
        ensureMutable();
        RecordMessage2.clearFooter(message);
        return this;
    }

    /**
     * setFooter takes a String while setFooterBytes takes a ByteString, each through its own
     * RecordMessage2 method.
     */
    public RecordBuilder2 setFooter(String footer) {
        ensureMutable();
        RecordMessage2.setFooter(message, footer);
        return this;
    }

    public RecordBuilder2 addAllCaptures(Iterable<? extends CaptureInfoMessage> captures) {
        ensureMutable();
        RecordMessage2.addAllCaptures(message, captures);
        return this;
    }

    @Override
    public int getSectionCount() {
        return message.getSectionCount();
    }

    public RecordBuilder2 setHeaderBytes(ByteString value) {
        ensureMutable();
        RecordMessage2.setHeaderBytes(message, value);
        return this;
    }

    public RecordBuilder2 removeNamed(int index) {
        ensureMutable();
        RecordMessage2.removeNamed(message, index);
        return this;
    }

    public RecordBuilder2 clearSections() {
        ensureMutable();
        RecordMessage2.clearSections(message);
        return this;
    }

    /**
     * Same read-only wrapping as getCaptures, over message.getStrings().
     */
    @Override
    public List<String> getStrings() {
        return Collections.unmodifiableList(message.getStrings());
    }

    /**
     * Unlike the FileInfo overload, this one calls fileInfo.build() first, so the stored value is
     * the built one.
     */
    public RecordBuilder2 setFileInfo(MemberBuilder fileInfo) {
        ensureMutable();
        RecordMessage2.setFileInfo(message, fileInfo.build());
        return this;
    }

    public RecordBuilder2 clearFlags() {
        ensureMutable();
        RecordMessage2.clearFlags(message);
        return this;
    }

    public RecordBuilder2 setFooterBytes(ByteString value) {
        ensureMutable();
        RecordMessage2.setFooterBytes(message, value);
        return this;
    }

    @Override
    public List<NamedValue2> getNamedList() {
        return Collections.unmodifiableList(message.getNamedList());
    }

    public RecordBuilder2 setHeader(HeaderInfo header) {
        ensureMutable();
        RecordMessage2.setHeader(message, header);
        return this;
    }

    /**
     * getSection, getSectionCount and clearSections are separate RecordMessage2 calls from
     * getCaptures and clearCaptures, even though getSection returns a CaptureInfoMessage.
     */
    @Override
    public CaptureInfoMessage getSection(int index) {
        return message.getSection(index);
    }

    @Override
    public boolean hasFileInfo() {
        return message.hasFileInfo();
    }

    /**
     * Builds first; the overload below takes a ready CaptureInfoMessage, and both reach
     * RecordMessage2.addCapture.
     */
    public RecordBuilder2 addCapture(CaptureInfoBuilder value) {
        ensureMutable();
        RecordMessage2.addCapture(message, value.build());
        return this;
    }

    public RecordBuilder2 insertCapture(int index, CaptureInfoBuilder capture) {
        ensureMutable();
        RecordMessage2.insertCapture(message, index, capture.build());
        return this;
    }

    public RecordBuilder2 addCapture(CaptureInfoMessage value) {
        ensureMutable();
        RecordMessage2.addCapture(message, value);
        return this;
    }

    public RecordBuilder2 clearHeader() {
        ensureMutable();
        RecordMessage2.clearHeader(message);
        return this;
    }

    /**
     * Both setNamedValue overloads go to RecordMessage2.setNamedValueAt, this one after building
     * the WrappedBuilder.
     */
    public RecordBuilder2 setNamedValue(int index, WrappedBuilder value) {
        ensureMutable();
        RecordMessage2.setNamedValueAt(message, index, value.build());
        return this;
    }

    public RecordBuilder2 setNamedValue(int index, NamedValue2 value) {
        ensureMutable();
        RecordMessage2.setNamedValueAt(message, index, value);
        return this;
    }

    /**
     * addAllNamed and addAllCaptures accept Iterables of subtypes and pass them on unchanged;
     * addAllStrings takes exactly Iterable<String>.
     */
    public RecordBuilder2 addAllNamed(Iterable<? extends NamedValue2> values) {
        ensureMutable();
        RecordMessage2.addAllNamed(message, values);
        return this;
    }

    /**
     * Builds the CaptureInfoBuilder before calling setCaptureAt, like the other builder-taking
     * overloads.
     */
    public RecordBuilder2 setCaptureAt(int index,
        CaptureInfoBuilder captureAt) {
        ensureMutable();
        RecordMessage2.setCaptureAt(message, index, captureAt.build());
        return this;
    }

    public RecordBuilder2 addNamed(NamedValue2 value) {
        ensureMutable();
        RecordMessage2.addNamed(message, value);
        return this;
    }

    public RecordBuilder2 clearCaptures() {
        ensureMutable();
        RecordMessage2.clearCaptures(message);
        return this;
    }

    /**
     * Sets the name from raw bytes; setNameString sets it from a String through a separate
     * RecordMessage2 method.
     */
    public RecordBuilder2 setNameBytes(ByteString value) {
        ensureMutable();
        RecordMessage2.setNameBytes(message, value);
        return this;
    }
}
