/*
 * Plain mutable holder for the text, text size and colors of one turntable item.
 */
package com.Brirofen.recipes;

public class StkTurnTableItem {

    public String text;
    public int textSize;
    public int textColor;
    public int bgColor;
}
