package listeners;

/**
 * Told that the icon of a saved time zone row was tapped, with the row's database id.
 */
public interface OnTimeZoneSelectedListener {
    void onTimeZoneDeleted(int id);
}
