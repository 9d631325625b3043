/*
 * Pairs an icon resource id with a label for one list row.
 */
package app.bean;

public class IconItem {
    public Integer iconRes;
    public String text;

    public IconItem(Integer iconRes, String text) {
        this.iconRes = iconRes;
        this.text = text;
    }
}
