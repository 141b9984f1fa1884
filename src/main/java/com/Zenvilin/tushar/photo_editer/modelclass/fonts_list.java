package com.Zenvilin.tushar.photo_editer.modelclass;

/**
 * One font of the text dialogs: the text it was listed with and its path under assets.
 */
public class fonts_list {
    private String text;
    private String font;

    /**
     * text comes first, then the font's path under assets.
     */
    public fonts_list(String text, String font) {
        this.text = text;
        this.font = font;
    }

    public String getFont() {
        return font;
    }
}
