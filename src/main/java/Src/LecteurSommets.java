/*
 * Reads a vertex file whose lines have the form "id:longitude,latitude,altitude:name", skipping
 * blank and // lines, and exposes the most recently parsed fields. lireNbSommet counts the records
 * in one pass so the graph can be sized. lireSommet, in a second pass, inserts each record as a
 * Sommet with its coordinates narrowed to float.
 */
package Src;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class LecteurSommets {

	private BufferedReader in;
	private boolean open;
	private String Filename;
	private int linenb;
	public int numeroSommet;
	public double longitude;
	public double latitude;
	public int altitude;
	public String nom;

	public LecteurSommets(String Filename) throws FileNotFoundException {
		this.Filename = Filename;
		in = new BufferedReader(new FileReader(Filename));
		open = true;
		linenb = 0;
	}

	/**
	 * The split limits keep everything after the second colon as the name, so a name may contain
	 * colons. Only the whole line is trimmed, and Integer parsing rejects surrounding spaces, so
	 * an id or altitude written as " 12" reads as 0; Double parsing accepts such spaces.
	 */
	public boolean sommetSuivant() {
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
					return sommetSuivant();
				String[] splits = line.split(":", 3);
				numeroSommet = get_int("du num??ro de sommet", splits[0]);
				String[] coords = splits[1].split(",", 3);
				longitude = get_float("de la longitude", coords[0]);
				latitude = get_float("de la latitude", coords[1]);
				altitude = get_int("de l'altitude", coords[2]);
				nom = splits[2];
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

	private int get_int(String champ, String v) {
		try {
			return new Integer(v).intValue();
		} catch (NumberFormatException e1) {
			System.err.println("Fichier " + Filename + ", ligne "
					+ linenb + " : erreur de lecture " + champ);
			return 0;
		}
	}

	/**
	 * Parses a double; bad text is reported on stderr and reads as 0.0.
	 */
	private double get_float(String champ, String v) {
		try {
			return new Double(v).doubleValue();
		} catch (NumberFormatException e1) {
			System.err.println("Fichier " + Filename + ", ligne "
					+ linenb + " : erreur de lecture " + champ);
			return 0;
		}
	}

	private boolean is_comment(String line) {
		return line.startsWith("//");
	}

	/**
	 * Vertices are inserted in file order, so the file must list ids that insererSommet's
	 * index-based add accepts, for example 0, 1, 2 in order.
	 */
	public static void lireSommet(String nomFic, Graphe graph) throws FileNotFoundException {
		LecteurSommets lect = new LecteurSommets(nomFic);
		while (lect.sommetSuivant()) {

			graph.insererSommet(new Sommet(lect.numeroSommet,
					(float) lect.longitude, (float) lect.latitude,
					lect.altitude, lect.nom));

		}

	}

	public static int lireNbSommet(String nomFic)
			throws FileNotFoundException {
		int nbSommet = 0;
		LecteurSommets lect = new LecteurSommets(nomFic);
		while (lect.sommetSuivant()) {
			nbSommet++;
		}
		return nbSommet;

	}

}
