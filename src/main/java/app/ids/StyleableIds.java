/*
 * Holds attribute id arrays and an int field set to zero, all public and non-final, so any code
 * can reassign them.
 */
package app.ids;

public abstract class StyleableIds {
    public static int styleableCount = 0;
    public static int[] commonAttrs = {16843173, 16843551, 16844359, 2130968633, 2130969419};
    public static int[] iconAttrs = {2130969135};
    public static int[] buttonAttrs = {2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276};
    public static int[] toolbarAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969268, 2130969277, 2130969278, 2130969279, 2130970221};
    public static int[] listAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * Its first id, 16843173, is also the first id of commonAttrs.
     */
    public static int[] spinnerAttrs = {16843173, 16844052};
}
