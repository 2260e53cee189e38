/*
 * Models one option in a selection list, with a type code, label, hint, value and a checked flag
 * stored as an int. isChecked treats only 1 as checked, and clearChecked resets the flag to 0. A
 * new item starts with type TYPE_DEFAULT and unchecked.
 */
package unnamed;

/**
 * 选择项
 *
 */
public class SelectableItem {

    /**
     * Type codes. SelectionGroup.isSingle compares its own type against TYPE_SINGLE.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTIPLE = 2;

    /**
     * 类型
     */
    private int type;

    /**
     * 标签
     */
    private String label;

    /**
     * 提示词
     */
    private String hint;

    /**
     * Raw value carried with the option. Nothing in this class reads or checks it.
     */
    private String value;

    /**
     * 是否被选中
     * 0：false
     * 1：true
     */
    private int checked;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Any value other than 1, such as 2 or -1, counts as unchecked.
     */
    public boolean isChecked() {
        return this.checked == 1;
    }

    public void clearChecked() {
        this.checked = 0;
    }
}
