package database;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The route finder's history of destinations. */
@RunWith(RobolectricTestRunner.class)
public class RouteDatabaseHelperTest {

    @Test
    public void savedDestinationsReadBackThroughANewHelper() {
        Context context = RuntimeEnvironment.getApplication();
        RouteDatabaseHelper helper = new RouteDatabaseHelper(context);
        for (String destination : new String[]{"Lahore", "Karachi"}) {
            ContentValues values = new ContentValues();
            values.put("destination", destination);
            helper.getWritableDatabase().insert("route_history", null, values);
        }
        helper.close();

        List<String> destinations = new ArrayList<>();
        RouteDatabaseHelper reopened = new RouteDatabaseHelper(context);
        Cursor cursor = reopened.getReadableDatabase().query(
                "route_history", new String[]{"_id", "destination"}, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            destinations.add(cursor.getString(cursor.getColumnIndexOrThrow("destination")));
        }
        cursor.close();
        reopened.close();
        assertEquals(Arrays.asList("Lahore", "Karachi"), destinations);
    }
}
