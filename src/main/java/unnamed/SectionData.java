/*
 * Mutable holder that pairs a section header with a list of items. Both fields stay null until
 * they are set.
 */
package unnamed;

import java.util.ArrayList;

public class SectionData {

    private SectionHeader header;

    private ArrayList<SectionItem> entries;


    public ArrayList<SectionItem> getEntries() {
        return entries;
    }

    public void setEntries(ArrayList<SectionItem> entries) {
        this.entries = entries;
    }

    public SectionHeader getHeader() {
        return header;
    }

    public void setHeader(SectionHeader header) {
        this.header = header;
    }
}
