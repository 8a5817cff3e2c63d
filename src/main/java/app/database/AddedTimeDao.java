/*
 * Data-access contract for saved time-zone entries: insert, delete by id, list all, and look up a
 * country name.
 */
package app.database;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.entity.AddedTimeModel;

import java.util.List;

public interface AddedTimeDao {
    void insert(AddedTimeModel model);
    void deleteById(int id);
    List getAll();
    String getCountryName(String country);
}
