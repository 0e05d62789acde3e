/*
 * Holds a header, a list of sections and a list of pages, and exposes them through getters.
 */
package app.ui;

import java.util.List;

public final class PageModel {

    public final Header2 header;

    public final List<ListEntry> sections;

    public final List<ProcessorBuilder> pages;

    public PageModel(Header2 header, List<ListEntry> sections, List<ProcessorBuilder> pages) {
        this.header = header;
        // The lists are stored as given, not copied, so later changes by the caller show through
        // the getters.
        this.sections = sections;
        this.pages = pages;
    }

    public List<ListEntry> getSections() {
        return sections;
    }

    public List<ProcessorBuilder> getPages() {
        return pages;
    }

    public Header2 getHeader() {
        return header;
    }
}
