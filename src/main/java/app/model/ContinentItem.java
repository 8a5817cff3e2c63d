package app.model;

/**
 * One continent of ContinentList: its name and the drawable shown for it.
 */
public class ContinentItem {
    private final String name;
    private final int iconRes;

    public ContinentItem(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }
}
