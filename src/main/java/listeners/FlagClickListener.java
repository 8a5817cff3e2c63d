package listeners;

/**
 * Told which saved time zone row was tapped: its time text and its country name.
 */
public interface FlagClickListener {
    void onTimeZoneSelected(String time, String countryName);
}
