/*
 * Builds a new list of 15 named coordinates on each call. Each name is looked up in the app's
 * string resources through the given Context and paired with a fixed latitude and longitude.
 */
package app.landmarks;

import app.resources.StringRes;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.model.ListItem;

public class PlaceList {
	/**
	 * The Context must be non-null, since getString is called on it for every entry. The names
	 * therefore follow that Context's resource configuration, such as its locale.
	 */
	public List<ListItem> getPlaces(Context context) {
		
		// The list is built raw and returned as List<ListItem>. This unchecked conversion holds
		// because only ListItem objects are added.
		List items = new ArrayList();
		
		ListItem item = null;
		
		item = new ListItem(context.getString(StringRes.placeTucson), 32.1709075, -110.850996);
		items.add(item);

		item = new ListItem(context.getString(StringRes.placeWestOfPhoenix), 33.7455013, -112.6349374);
		items.add(item);
		
		// Same coordinates as the first entry, with a different name
		item = new ListItem(context.getString(StringRes.placeTucsonAlternate), 32.1709075, -110.850996);
		items.add(item);
		
		item = new ListItem(context.getString(StringRes.placeDunstable), 51.8487927, -0.5548272);
		items.add(item);

		item = new ListItem(context.getString(StringRes.placeMoab), 38.4838198, -109.6819494);
		items.add(item);
				
		item = new ListItem(context.getString(StringRes.placeHawthorne), 33.9213175, -118.3916781);
		items.add(item);
		
		item = new ListItem(context.getString(StringRes.placeTanzania), -6.8981161, 31.1874064);
		items.add(item);
		
		item = new ListItem(context.getString(StringRes.placeYellowstone), 44.5252607, -110.8384567);
		items.add(item);
		
		item = new ListItem(context.getString(StringRes.placeValparaiso), -33.3505299, -71.6554565);
		items.add(item);		

		item = new ListItem(context.getString(StringRes.placeSanDiego), 32.6761684, -117.1598498);
		items.add(item);

		item = new ListItem(context.getString(StringRes.placeCordoba), -33.8679186, -63.9853364);
		items.add(item);
				
		item = new ListItem(context.getString(StringRes.placeGansu), 40.4521111, 93.7399293);
		items.add(item);
		
		item = new ListItem(context.getString(StringRes.placeNevadaSouth), 37.5639402, -116.8534187);
		items.add(item);
		
		item = new ListItem(context.getString(StringRes.placeCyprus), 35.2829064, 33.3747023);
		items.add(item);
		
		// This point is about 0.066 degrees of latitude, roughly 7 km, north of the NevadaSouth
		// entry at almost the same longitude.
		item = new ListItem(context.getString(StringRes.placeNevadaNorth), 37.6295662, -116.8517447);
		items.add(item);
					
		return items;
	}

}
