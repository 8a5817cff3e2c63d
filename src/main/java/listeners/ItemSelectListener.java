package listeners;

/**
 * Told which row of a list was picked: two texts of the row and its position.
 */
public interface ItemSelectListener {
    void onItemSelected(String first, String second, int position);
}
