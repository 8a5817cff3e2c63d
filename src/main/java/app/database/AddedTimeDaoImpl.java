/*
 * Room-backed implementation of the time-entry DAO, working on the AddedTimeModel table. Every
 * method wraps its SQL in DBUtil.performBlocking on the shared database: the write methods pass
 * flags for a write inside a transaction, and the read methods pass flags for a read-only call
 * with no transaction. Inserts go through an adapter built once in the constructor. Reads prepare
 * their own statement, map the rows by column name, and close the statement in a finally block.
 */
package app.database;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.entity.AddedTimeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AddedTimeDaoImpl implements AddedTimeDao {
    private final RoomDatabase __db;
    private final EntityInsertAdapter __insertionAdapterOfAddedTimeModel;

    // 1. Constructor to initialize the database and insertion adapter
    public AddedTimeDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfAddedTimeModel = new EntityInsertAdapter() {
            @Override
            protected String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL, so a model that has no id yet lets the
                // database assign one instead of storing 0. OR ABORT makes an insert that breaks a
                // constraint, such as a duplicate id, fail with an error.
                return "INSERT OR ABORT INTO `AddedTimeModel` (`id`,`timeZoneId`,`countryName`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, Object model) {
                // Bind values to the SQL query
                AddedTimeModel addedTimeModel = (AddedTimeModel) model;
                // Bind indexes must follow the column order in createQuery: 1 is id, 2 is
                // timeZoneId, 3 is countryName.
                statement.bindLong(1, (long) addedTimeModel.getId());
                // A null field is bound with bindNull so the column is stored as SQL NULL rather
                // than as text.
                if (addedTimeModel.getTimeZoneId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, addedTimeModel.getTimeZoneId());
                }
                if (addedTimeModel.getCountryName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, addedTimeModel.getCountryName());
                }
            }
        };
    }

    public static List getEmptyList() {
        return Collections.emptyList();
    }

    // 2. Method to insert a new AddedTimeModel
    @Override
    public void insert(AddedTimeModel model) {
        DBUtil.performBlocking(this.__db, false, true, connection -> {
            this.__insertionAdapterOfAddedTimeModel.insert(connection, model);
            return null;
        });
    }

    // 3. Method to delete an AddedTimeModel by ID
    @Override
    public void deleteById(int id) {
        // An id that matches no row deletes nothing and raises no error.
        DBUtil.performBlocking(this.__db, false, true, connection -> {
            String sql = "DELETE FROM AddedTimeModel WHERE id = ?";
            SQLiteStatement statement = connection.prepare(sql);
            try {
                statement.bindLong(1, (long) id);
                statement.step();
            } finally {
                // Closing in finally releases the prepared statement even when binding or stepping
                // throws.
                statement.close();
            }
            return null;
        });
    }

    // 4. Method to get all AddedTimeModel records from the database
    @Override
    public List getAll() {
        return DBUtil.performBlocking(this.__db, true, false, connection -> {
            String sql = "SELECT * FROM AddedTimeModel";
            SQLiteStatement statement = connection.prepare(sql);
            try {
                // Columns are found by name in the SELECT * result, so the column order in the
                // table does not matter. A missing column throws here instead of reading the wrong
                // data.
                int idColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int timeZoneIdColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeZoneId");
                int countryNameColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "countryName");
                ArrayList results = new ArrayList<>();
                while (statement.step()) {
                    // The stored id is read as a long and narrowed to int to fit the model. NULL
                    // text columns stay null in the model instead of being read as text.
                    results.add(new AddedTimeModel(
                        (int) statement.getLong(idColumnIndex),
                        statement.isNull(timeZoneIdColumnIndex) ? null : statement.getText(timeZoneIdColumnIndex),
                        statement.isNull(countryNameColumnIndex) ? null : statement.getText(countryNameColumnIndex)
                    ));
                }
                // An empty table gives an empty list, never null.
                return results;
            } finally {
                statement.close();
            }
        });
    }

    // 5. Method to look up a stored country name equal to the given one
    @Override
    public String getCountryName(String countryName) {
        return DBUtil.performBlocking(this.__db, true, false, connection -> {
            String sql = "Select countryName FROM AddedTimeModel  WHERE countryName = ? ";
            SQLiteStatement statement = connection.prepare(sql);
            try {
                // When the argument is null, the query compares countryName = NULL, which matches
                // no row in SQL, so the method returns null.
                if (countryName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, countryName);
                }
                boolean hasResult = statement.step();
                // Only the first matching row is read. For example, if any row holds "France", the
                // call with "France" returns that same string; with no match, step() is false and
                // the result is null.
                return (hasResult && !statement.isNull(0)) ? statement.getText(0) : null;
            } finally {
                statement.close();
            }
        });
    }
}
