/*
 * Builds a new list of seven continent entries on each call. Each entry pairs a display name with
 * a drawable resource. The list is raw-typed but holds only ContinentItem objects, in the order
 * they are added.
 */
package app.landmarks;

import java.util.ArrayList;
import java.util.List;

import app.model.ContinentItem;
import app.resources.DrawableRes;

public class ContinentList {
	public List getContinents() {
		
		List items = new ArrayList();
		
		ContinentItem item = null;
		
		// This combined entry is added first, so it is always at index 0, ahead of the six single
		// continents.
		item = new ContinentItem("All Continents", DrawableRes.allContinents);
		items.add(item);
		
		item = new ContinentItem("Africa", DrawableRes.africa);
		items.add(item);
		
		item = new ContinentItem("Asia", DrawableRes.asia);
		items.add(item);
		
		item = new ContinentItem("Australia", DrawableRes.australia);
		items.add(item);
		
		item = new ContinentItem("Europe", DrawableRes.europe);
		items.add(item);
		
		item = new ContinentItem("North America", DrawableRes.northAmerica);
		items.add(item);
		
		// South America shares the image of "All Continents"
		item = new ContinentItem("South America", DrawableRes.allContinents);
		items.add(item);
		
		return items;
	}

}
