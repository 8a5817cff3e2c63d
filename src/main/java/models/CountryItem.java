package models;

/**
 * A currency in the pickers: the country or currency name shown, and the currency code that
 * rates are looked up by.
 */
public class CountryItem {

    private String name;
    private String code;

    public CountryItem() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
