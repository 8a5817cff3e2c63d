package listeners;

/**
 * Told which country row was tapped: the country's name and the name of its flag.
 */
public interface CountryClickListener {
    void onCountryClick(String countryName, String flagName);
}
