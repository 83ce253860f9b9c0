package com.lw.commonsdk.entities;

/**
 * Desc: 通用列表项。A row of a record section: title and notes (the value), label the unit or state after
 * it. id says what the row is (-2 a manual record, -1 an overview figure), icon its icon resource (0 none),
 * type its layout (3 a record row, 0 a figure row), checked whether it is selected, visible whether it is
 * shown, num a count shown with it.
 */
public class PublicEntity {
    private int id;
    private int icon;
    private String title;
    private String notes;
    private String label;
    private int type;
    private boolean checked;
    private boolean visible;
    private int num;

    public PublicEntity(int id, int icon, String title, String notes, int type, boolean checked, int num) {
        this(id, icon, title, notes, "", type, checked, true, num);
    }

    public PublicEntity(int id, int icon, String title, String notes, int type, boolean checked, boolean visible,
            int num) {
        this(id, icon, title, notes, "", type, checked, visible, num);
    }

    public PublicEntity(int id, int icon, String title, String notes, String label, int type, boolean checked,
            boolean visible, int num) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.notes = notes;
        this.label = label;
        this.type = type;
        this.checked = checked;
        this.visible = visible;
        this.num = num;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
