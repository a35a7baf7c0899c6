package items;

/**
 * One item of the home screen's bottom bar: its icon, the icon drawn behind it, and its label.
 */
public final class ItemEntry {
    public final int icon;
    /**
     * The drawable drawn behind the icon. All three fields are resource ids.
     */
    public final int selectedIcon;
    public final int labelRes;

    public ItemEntry(int icon, int selectedIcon, int labelRes) {
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.labelRes = labelRes;
    }
}
