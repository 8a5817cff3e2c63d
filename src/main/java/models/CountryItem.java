package models;

/**
 * One currency of the currency list: its name and its code.
 */
public class CountryItem {
    private String name;
    private String code;

    public CountryItem() {
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
