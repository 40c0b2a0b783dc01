/*
 * Reads a station file of "id: name" lines, skipping blank and // lines. nbStations counts the
 * records, and lireStation adds each id as a station of a petitGraphe, which takes the matching
 * Sommet from the full graph. The name is parsed but lireStation does not use it.
 */
package Src;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class LecteurStations {

	private BufferedReader in;
	private boolean open;
	private String Filename;
	private int linenb;
	public int numeroSommet;
	public String nom;

	public LecteurStations(String Filename) throws FileNotFoundException {
		this.Filename = Filename;
		in = new BufferedReader(new FileReader(Filename));
		open = true;
		linenb = 0;
	}

	/**
	 * Splits at the first colon only, so a name may contain colons; both parts are trimmed. A line
	 * without a colon makes splits[1] throw.
	 */
	public boolean stationSuivante() {
		String line;
		if (open) {
			try {
				line = in.readLine();
				if (line == null) {
					open = false;
					in.close();
					return false;
				}
				line = line.trim();
				linenb++;
				if (line.length() == 0 || is_comment(line))
					return stationSuivante();
				String[] splits = line.split(":", 2);
				numeroSommet = get_int("du numero de sommet", splits[0].trim());
				nom = splits[1].trim();
				return true;
			} catch (IOException e) {
				open = false;
				try {
					in.close();
				} catch (IOException e2) {
				}
				return false;
			}
		} else
			return false;
	}

	/**
	 * A bad id is reported on stderr and becomes 0, so lireStation would then add vertex 0 as a
	 * station.
	 */
	private int get_int(String champ, String v) {
		try {
			return new Integer(v).intValue();
		} catch (NumberFormatException e1) {
			System.err.println("Fichier " + Filename + ", ligne " + linenb + " : erreur de lecture " + champ);
			return 0;
		}
	}

	private boolean is_comment(String line) {
		return line.startsWith("//");
	}

	public static void lireStation(String nomFic, petitGraphe petitgraph) throws FileNotFoundException {
		LecteurStations lect = new LecteurStations(nomFic);
		while (lect.stationSuivante()) {
			petitgraph.insererSommet(lect.numeroSommet);
		}
	}

	public static int nbStations(String nomFic) throws FileNotFoundException {
		int nb = 0;
		LecteurStations lect = new LecteurStations(nomFic);
		while (lect.stationSuivante()) {
			nb++;
		}
		return nb;
	}

}
