/*
 * Provides eight Landmark entries for wonders, built the same way as the other landmark catalogue:
 * title, location string, multi-line description, drawable resource and coordinates. Each
 * getWonders call returns a new raw ArrayList of new objects in the order added. The Great
 * Pyramids sit at index 0 and The City of Petra at index 7. This data is separate from the
 * landmark catalogue and shares no entries with it.
 */
package app.landmarks;

import java.util.ArrayList;
import java.util.List;

import app.model.Landmark;
import app.resources.DrawableRes;

public class WonderList {
	/**
	 * Returns a raw List whose elements are all Landmark instances. Changing the returned list has
	 * no effect on later calls, because it is rebuilt each time.
	 */
	public List getWonders() {

		List items = new ArrayList();

		Landmark item = null;

		// The coordinates read as 29.9774078 north and 31.1330635 east. The description begins
		// with a newline escape, so its text opens with an empty line.
		item = new Landmark(
						"The Great Pyramids",
						"Giza Desert, Giza",
						"\nThe Great Pyramid of Giza is the oldest and largest of the pyramids \nin the Giza pyramid complex bordering present-day Giza in Greater Cairo,\nEgypt. It is the oldest of the Seven Wonders of the Ancient World, \nand the only one to remain largely intact.",
						DrawableRes.greatPyramids, 29.9774078, 31.1330635);
		items.add(item);

		// After each newline escape in this description the next line starts with a space. The
		// Colosseum description below does the same, and those spaces stay in the stored text.
		item = new Landmark(
						"The Great Wall", 
						"Huairou District, China",
							"The Great Wall of China is a series of fortifications that were built across the historical\n northern borders of ancient Chinese states and Imperial China as protection against various\n nomadic groups from the Eurasian Steppe.",
						DrawableRes.greatWall, 40.4473133, 116.5547953);
		items.add(item);

		item = new Landmark(
						"Taj Mahal",
						"Agra, India",
						"It was built by the fifth Mughal emperor, Shah Jahan in 1631 in memory of his third but\nthe most favourite wife, in fact a soul-mate Mumtaz Mahal, a Muslim Persian princess.\nShe died while accompanying her husband in Burhanpur in a campaign to crush a rebellion \nafter giving birth to their 13th child.",
						DrawableRes.tajMahal, 27.1740169, 78.0419934);
		items.add(item);

		item = new Landmark(
						"The Colosseum",
						"Rome, Italy",
						"The Colosseum, also named the Flavian Amphitheater, is a large amphitheater in Rome.\n It was built during the reign of the Flavian emperors as a gift to the Roman people.\n Construction of the Colosseum began sometime between A.D. 70 and 72 under the emperor Vespasian.",
						DrawableRes.colosseum, 41.8897209, 12.4930553);
		items.add(item);

		// Both coordinates are negative, placing the point south of the equator and west of the
		// prime meridian, as with Christ The Redeemer further down.
		item = new Landmark(
						"The Machu Pichu",
						"Peru",
						"Machu Picchu is an Incan citadel set high in the Andes Mountains in Peru,\nabove the Urubamba River valley. Built in the 15th century and later abandoned,\nit\u2019s renowned for its sophisticated dry-stone walls that fuse huge blocks without\nthe use of mortar, intriguing buildings that play on astronomical alignments and panoramic views.\nIts exact former use remains a mystery.",
						DrawableRes.machuPicchu, -13.1628036, -72.5449203);
		items.add(item);

		// Unicode escape sequences keep the source ASCII while the title's accented letters reach
		// the string intact. This description also opens with a newline escape.
		item = new Landmark(
						"Chichen Itza",
						"Yucatan, Mexico",
						"\nChich\u00e9n Itz\u00e1 is a complex of Mayan ruins on Mexico's Yucat\u00e1n Peninsula.\nA massive step pyramid, known as El Castillo or Temple of Kukulcan,\ndominates the ancient city, which thrived from around 600 A.D.\nto the 1200s. Graphic stone carvings survive at structures like the ball court,\nTemple of the Warriors and the Wall of the Skulls.\nNightly sound-and-light shows illuminate the buildings' sophisticated geometry.",
						DrawableRes.chichenItza, 20.6795663, -88.5711596);
		items.add(item);

		item = new Landmark(
						"Christ The Redeemer",
						"Rio de Janeiro, Brazil, Corcovado",
						"Christ the Redeemer is an Art Deco statue of Jesus Christ in Rio de Janeiro,\n Brazil, created by French sculptor Paul Landowski and built by Brazilian engineer \nHeitor da Silva Costa,in collaboration with French engineer Albert Caquot.\nRomanian sculptor Gheorghe Leonida fashioned the face.",
						DrawableRes.christTheRedeemer, -22.9518583, -43.2102347);
		items.add(item);

		item = new Landmark(
						"The City of Petra",
						"Jordan",
						"\nPetra is the Nabataean kingdom capital's archeological site,\ncarved in the desert rock of (Trans)Jordan. It is adjacent to\nthe mountain of Jabal Al-Madbah, in a basin surrounded by mountains\nforming the eastern flank of the Arabah valley running from the Dead Sea to the Gulf of Aqaba.",
						DrawableRes.petra, 30.3382196, 35.430652);
		items.add(item);

		// Eight add calls precede this return, so the list always has exactly eight elements.
		return items;
	}

}
