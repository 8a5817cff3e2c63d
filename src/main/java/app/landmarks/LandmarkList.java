/*
 * Supplies a fixed catalogue of 21 landmarks. Each Landmark is built from a title, a free-text
 * location, a multi-line description, a drawable resource and a pair of coordinates. getLandmarks
 * creates a new ArrayList and new Landmark objects on every call, so a caller can reorder or
 * change the returned list without affecting the next call. Entries come back in insertion order,
 * which is not alphabetical.
 */
package app.landmarks;

import java.util.ArrayList;
import java.util.List;

import app.model.Landmark;
import app.resources.DrawableRes;

public class LandmarkList {
	/**
	 * Returns a raw List, so the compiler does not check element types. Every element added below
	 * is a Landmark, so a caller that reads the elements as Landmark will not hit a
	 * ClassCastException from this list.
	 */
	public List getLandmarks() {

		List items = new ArrayList();

		// One variable is reused for every entry. add stores the reference it holds at that
		// moment, so assigning a new Landmark to it later leaves earlier list elements unchanged.
		Landmark item = null;

		// The two trailing numbers are latitude then longitude in decimal degrees, here 37.9715
		// north and 23.7256 east. The description uses Unicode escape sequences so the source
		// stays ASCII while the string carries non-ASCII letters. Its newline escapes become real
		// line breaks inside the text.
		item = new Landmark(
						"Acropolis of Athens",
						"Greece",
						"The Acropolis of Athens is an ancient citadel located on a rocky outcrop above\nthe city of Athens and contains the remains of several ancient buildings of\ngreat architectural and historical significance, the most famous being the Parthenon.\nThe word acropolis is from the Greek words \u1f04\u03ba\u03c1\u03bf\u03bd and \u03c0\u03cc\u03bb\u03b9\u03c2.",
						DrawableRes.acropolis, 37.9715, 23.7256);
		items.add(item);

		// A negative longitude places a point west of the prime meridian; -0.1246 is just west of
		// it, in London.
		item = new Landmark(
						"Big Ben",
						"United Kingdom",
						"Big Ben is the nickname for the Great Bell of the striking clock at the north end\nof the Palace of Westminster in London, England, and the name is frequently\nextended to refer also to the clock and the clock tower.",
						DrawableRes.bigBen, 51.50069530120064,
						-0.12466905212868866);
		items.add(item);

		// After one newline escape in this description the next line begins with a space, and that
		// space stays in the stored text.
		item = new Landmark(
						"Brandenburg Gate",
						"Berlin, Germany",
						"The Brandenburg Gate is an 18th-century neoclassical monument in Berlin,\nbuilt on the orders of Prussian king Frederick William II after the temporary\n restoration of order during the Batavian Revolution.",
						DrawableRes.brandenburgGate, 52.5162691, 13.3777786);
		items.add(item);

		item = new Landmark(
						"Burj Khalifa",
						"Dubai, United Arab Emirates",
						"The Burj Khalifa, known as the Burj Dubai prior to its inauguration in 2010,\nis a skyscraper in Dubai, United Arab Emirates.",
						DrawableRes.burjKhalifa, 25.1964415, 55.2763796);
		items.add(item);

		item = new Landmark(
						"Centre Georges pompidou",
						"Paris, France",
						"The Centre Pompidou, more fully the Centre national d'art et de culture Georges-Pompidou,\nalso known as the Pompidou Centre in English, is a complex building in the Beaubourg area\nof the 4th arrondissement of Paris, near Les Halles, rue Montorgueil, and the Marais.",
						DrawableRes.centrePompidou, 48.8609038, 2.3518736);
		items.add(item);

		item = new Landmark(
						"Eiffel Tower",
						"Paris, France",
						"The Eiffel Tower is a wrought-iron lattice tower on the Champ de Mars in Paris, France.\nIt is named after the engineer Gustave Eiffel, whose company designed and built the tower.",
						DrawableRes.eiffelTower, 48.8572289, 2.296039);
		items.add(item);

		// These coordinates carry about fifteen decimal places while most others carry seven. Each
		// literal still becomes a double, so the differing precision does not change how the
		// values are held or compared.
		item = new Landmark(
						"Kinderdijk-windmills",
						"Kinderdijk, Netherlands",
						"The windmills at Kinderdijk are a group of 19 monumental windmills in the Alblasserwaard polder,\nin the province of South Holland, Netherlands. Most of the mills are part of the village of Kinderdijk\nin the municipality of Molenlanden, and one mill, De Blokker, is part of the municipality of Alblasserdam.",
						DrawableRes.kinderdijkWindmills, 51.88457841464743, 4.639355287024823);
		items.add(item);

		item = new Landmark(
						"London Eye",
						"United Kingdom",
						"The London Eye, or the Millennium Wheel, is a cantilevered observation wheel on the South Bank of\nthe River Thames in London. It is Europe's tallest cantilevered observation wheel, and is the most\npopular paid tourist attraction in the United Kingdom with over 3 million visitors annually.",
						DrawableRes.londonEye, 51.5028404, -0.1181064);
		items.add(item);

		item = new Landmark(
						"Louvre",
						"Paris, France",
						"The Louvre, or the Louvre Museum, is the world's most-visited museum,\nand a historic landmark in Paris, France. It is the home of some of\nthe best-known works of art, including the Mona Lisa and the Venus de Milo.",
						DrawableRes.louvre, 48.8606111, 2.337644);
		items.add(item);

		item = new Landmark(
						"Notre Dame De Paris",
						"Paris, France",
						"Notre-Dame de Paris, referred to simply as Notre-Dame, is a medieval Catholic cathedral\non the \u00cele de la Cit\u00e9, in the 4th arrondissement of Paris. The cathedral, dedicated to\nthe Virgin Mary, is considered one of the finest examples of French Gothic architecture.",
						DrawableRes.notreDame, 48.8537034, 2.348472);
		items.add(item);

		// This entry is added after Notre Dame, breaking alphabetical order. Its description, like
		// those of Kaabah, Sagrada Familia and Tower of London, starts with a newline escape, so
		// the text opens with an empty line.
		item = new Landmark(
						"Mount Fuji",
						"Japan",
						"\nJapan\u2019s Mt. Fuji is an active volcano about 100 kilometers southwest of Tokyo.\nCommonly called \u201cFuji-san,\u201d it\u2019s the country\u2019s tallest peak, at 3,776 meters.\nA pilgrimage site for centuries, it\u2019s considered one of Japan\u2019s 3 sacred mountains,\nand summit hikes remain a popular activity. Its iconic profile is the subject of\nnumerous works of art, notably Edo Period prints by Hokusai and Hiroshige.",
						DrawableRes.mountFuji, 35.3599873, 138.7306201);
		items.add(item);

		// The location field is free text, and its format differs between entries ("Japan",
		// "Mecca, Saudi Arabia", "Roma RM, Italy"). Nothing here parses or normalises it.
		item = new Landmark(
						"Kaabah",
						"Mecca, Saudi Arabia",
						"\nThe Kaaba, also spelled Ka'bah or Kabah, sometimes referred to as al-Ka\u02bfbah al-Musharrafah,\nis a building at the center of Islam's most important mosque, the Masjid al-Haram in Mecca,\nSaudi Arabia. It is the most sacred site in Islam.",
						DrawableRes.kaaba, 21.42250392478802, 39.82619232883533);
		items.add(item);

		item = new Landmark(
						"Roman Forum",
						"Roma RM, Italy",
						"The Roman Forum, also known by its Latin name Forum Romanum, is a rectangular forum surrounded\nby the ruins of several important ancient government buildings at the center of the city of Rome.\nCitizens of the ancient city referred to this space, originally a marketplace,\nas the Forum Magnum, or simply the Forum.",
						DrawableRes.romanForum, 41.8929634, 12.4850254);
		items.add(item);

		item = new Landmark(
						"Sagrada Familia",
						"Barcelona, Spain",
						"\nThe Bas\u00edlica i Temple Expiatori de la Sagrada Fam\u00edlia, also known as the Sagrada Fam\u00edlia,\nis a large unfinished minor basilica in the Eixample district of Barcelona, Catalonia,\nSpain, and is currently the largest unfinished Roman Catholic church.",
						DrawableRes.sagradaFamilia, 41.4044237, 2.1756206);
		items.add(item);

		item = new Landmark(
						"Saint basil's cathedral",
						"Moscow, Russia",
						"The Cathedral of Vasily the Blessed, commonly known as Saint Basil's Cathedral,\nis an Orthodox church in Red Square of Moscow, and is one of the most popular\ncultural symbols of Russia.",
						DrawableRes.saintBasilsCathedral, 55.7525047595263, 37.62308679767458);
		items.add(item);

		item = new Landmark(
						"Statue of liberty",
						"New York, United States",
						"The Statue of Liberty is a colossal neoclassical sculpture on Liberty Island in\nNew York Harbor in New York City, in the United States.",
						DrawableRes.statueOfLiberty, 40.6886238, -74.0444321);
		items.add(item);

		item = new Landmark(
						"Stonehenge",
						"United Kingdom",
						"Stonehenge is perhaps the world's most famous prehistoric monument. It was built in several\nstages: the first monument was an early henge monument, built about5,000 years ago,\nand the unique stone circle was erected in the late Neolithic period about 2500 BC.",
						DrawableRes.stonehenge, 51.17885635596443, -1.8261842206045975);
		items.add(item);

		item = new Landmark(
						"Yellow stone",
						"United States",
						"Yellowstone River, river, noted for its scenic beauty, in the western United States.\nIt flows through northwestern Wyoming, southern and eastern Montana,\nand northwestern North Dakota over a course of 692 miles (1,114 km).\nThe river system drains about 70,000 square miles (181,300 square km).",
						DrawableRes.yellowstone, 46.14424947436313, -107.46325299371654);
		items.add(item);

		// Tower Bridge and Tower of London differ by about 0.003 degrees of latitude and 0.0005 of
		// longitude, so the two points lie a few hundred metres apart.
		item = new Landmark(
						"Tower Bridge",
						"United Kingdom",
						"Tower Bridge is a Grade I listed combined bascule and suspension bridge in London,\nbuilt between 1886 and 1894, designed by Horace Jones and engineered by\nJohn Wolfe Barry with the help of Henry Marc Brunel.",
						DrawableRes.towerBridge, 51.505440202980644, -0.07540847535728892);
		items.add(item);

		item = new Landmark(
						"Tower of London",
						"United Kingdom",
						"\nThe Tower of London, officially Her Majesty's Royal Palace and Fortress of the Tower of London,\nis a historic castle on the north bank of the River Thames in central London.",
						DrawableRes.towerOfLondon, 51.5084587, -0.0759625);
		items.add(item);
		
		// Added last, after Tower of London rather than in alphabetical place. It is the only
		// entry in this list south of the equator, shown by the negative latitude -33.856898.
		item = new Landmark(
				"Sydney Opera House",
				"Australia",
				"The Sydney Opera House is a multi-venue performing arts centre in Sydney.\nLocated on the banks of Sydney Harbour, it is widely regarded as \none of the world's most famous and distinctive buildings and a masterpiece of 20th century architecture.",
				DrawableRes.sydneyOperaHouse, -33.856898, 151.215281);
		items.add(item);

		// Returns 21 elements, where index i is the i-th add above: Acropolis of Athens is 0 and
		// Sydney Opera House is 20.
		return items;
	}
}
