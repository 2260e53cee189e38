/*
 * Mutable bean that carries a section title and its own item list. Both fields stay null until
 * their setters are called.
 */
package unnamed;

import java.util.ArrayList;

public class SectionHeader {

    private String title;

    private ArrayList<SectionItem> entries;

    public String getTitle() {
        return title;
    }

    public ArrayList<SectionItem> getEntries() {
        return entries;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEntries(ArrayList<SectionItem> entries) {
        this.entries = entries;
    }
}
