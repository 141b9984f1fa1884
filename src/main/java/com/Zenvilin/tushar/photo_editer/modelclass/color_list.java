package com.Zenvilin.tushar.photo_editer.modelclass;

/**
 * One text colour, as a color int.
 */
public class color_list {
    private int color;

    /**
     * The colour is a packed ARGB int, as Color.parseColor returns.
     */
    public color_list(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
