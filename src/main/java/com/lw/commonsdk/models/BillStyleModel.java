package com.lw.commonsdk.models;

import android.graphics.Typeface;

/**
 * Desc: 海报样式。One choice in the bill-share tabs: image is the thumbnail and originalDrawing the full
 * picture (any Glide model: resource id, File, path or url), content and typeface the slogan of a font
 * choice; type 1 track style, 2 background, 3 font.
 */
public class BillStyleModel {
    private Object image;
    private Object originalDrawing;
    private boolean checked;
    private String content;
    private Typeface typeface;
    private int type;

    public BillStyleModel(Object image, Object originalDrawing, boolean checked, String content, Typeface typeface,
            int type) {
        this.image = image;
        this.originalDrawing = originalDrawing;
        this.checked = checked;
        this.content = content;
        this.typeface = typeface;
        this.type = type;
    }

    public Object getImage() {
        return image;
    }

    public Object getOriginalDrawing() {
        return originalDrawing;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getContent() {
        return content;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public int getType() {
        return type;
    }
}
