/*
 * Reads an edge file in which each non-blank, non-// line has the form "a --- b" with two vertex
 * ids, and exposes the most recent pair through sommet1 and sommet2. lireNbSuccMax counts each
 * vertex's degree in one pass. lireAretes, in a separate pass, adds two opposite arcs per edge
 * carrying the distance and slope between the endpoints, so both endpoints must already be in the
 * graph.
 */
package Src;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class LecteurAretes {

	private BufferedReader in;
	private boolean open;
	private String Filename;
	private int linenb;
	public int sommet1;
	public int sommet2;

	public LecteurAretes(String Filename) throws FileNotFoundException {
		this.Filename = Filename;
		in = new BufferedReader(new FileReader(Filename));
		open = true;
		linenb = 0;
	}

	/**
	 * Returns true after loading the next edge, skipping blank and comment lines by recursion. At
	 * end of file or on a read error it closes the reader, and from then on every call returns
	 * false. A line without "---" makes splits[1] throw ArrayIndexOutOfBoundsException.
	 */
	public boolean areteSuivante() {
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
					return areteSuivante();
				String[] splits = line.split("---", 2);
				sommet1 = get_int("du premier sommet", splits[0].trim());
				sommet2 = get_int("du second sommet", splits[1].trim());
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
	 * Parses a decimal int; on bad text it reports the file, line and field on stderr and yields
	 * 0, so reading continues with vertex 0.
	 */
	private int get_int(String champ, String v) {
		try {
			return new Integer(v).intValue();
		} catch (NumberFormatException e1) {
			System.err.println("Fichier " + Filename + ", ligne " + linenb + " : erreur de lecture " + champ);
			return 0;
		}
	}

	private boolean is_comment(String line)
	{
		return line.startsWith("//");
	}

	public static void lireAretes(String nomFic, Graphe graph) throws FileNotFoundException {
		LecteurAretes lect = new LecteurAretes(nomFic);
		while (lect.areteSuivante()) {

			Sommet som2 = graph.getListeSommets().get(lect.sommet2);
			Sommet som1 = graph.getListeSommets().get(lect.sommet1);
			double difAltitude = som2.getAltitude() - som1.getAltitude();
			double distance = Algo.degreesToKm(som1.getLatitude(), som1.getLongitude(), som2.getLatitude(), som2.getLongitude());
			// Slope angle in radians from the altitude difference over the great-circle distance,
			// both in metres, e.g. atan(100/2000.0) for a 100 m climb over 2 km.
			double pente = Math.atan(difAltitude / (distance * 1000));
			graph.ajouterSuccesseur(new Successeur(som2.getIdSom(), new ValuationArc(distance, pente)), som1);
			// The reverse arc carries the same distance with the slope negated, so travelling back
			// descends what the forward arc climbs.
			graph.ajouterSuccesseur(new Successeur(som1.getIdSom(), new ValuationArc(distance, -pente)), som2);

		}
	}

	/**
	 * Ids outside 0..nbSommets-1 make the increments throw ArrayIndexOutOfBoundsException.
	 */
	public static int[] lireNbSuccMax(String nomFic, int nbSommets) throws FileNotFoundException {
		LecteurAretes lect = new LecteurAretes(nomFic);
		int[] tab = new int[nbSommets];
		for (int i = 0; i < nbSommets; i++) {
			tab[i] = 0;
		}
		while (lect.areteSuivante()) {
			tab[lect.sommet1]++;
			tab[lect.sommet2]++;

		}
		return tab;

	}
}
