/*
 * Groups selectable items under one type code. isSingle compares that code with
 * SelectableItem.TYPE_SINGLE.
 */
package unnamed;

import java.util.List;

/**
 * 一个分组多个选择项
 *
 */
public class SelectionGroup {

    private int type;
    private List<SelectableItem> items;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<SelectableItem> getItems() {
        return items;
    }

    public void setItems(List<SelectableItem> items) {
        this.items = items;
    }

    public boolean isSingle() {
        return this.type == SelectableItem.TYPE_SINGLE;
    }

    /**
     * Stops at the first checked item. An empty list gives false, and a list that was never set
     * throws NullPointerException.
     */
    public boolean hasChecked() {
        for (SelectableItem item : items) {
            if (item.isChecked()) {
                return true;
            }
        }
        return false;
    }
}
