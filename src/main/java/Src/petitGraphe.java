/*
 * Reduced graph over the station vertices. listeStations holds Sommet objects from the full graph
 * in insertion order, and listeTrajets holds, at the same position, the Trajet list for that
 * station. Stations are addressed by position, found by getId through a linear search on vertex id
 * and mapped back by getNum. The path lists are created with two more slots than the station count
 * passed to the constructor.
 */
package Src;

import java.util.ArrayList;

public class petitGraphe {
	public static int nbSommetsInit;

	private ArrayList<Sommet> listeStations;
	private ArrayList<Sommet> listeSommets;
	private ArrayList<ArrayList<Trajet>> listeTrajets;
	private int nbSommet = 0;

	public petitGraphe(int nbSommet, Graphe graph) {
		nbSommetsInit = nbSommet;
		listeStations = new ArrayList<Sommet>(nbSommetsInit);
		listeTrajets = new ArrayList(nbSommetsInit + 2);
		for (int i = 0; i < nbSommetsInit + 2; i++) {
			listeTrajets.add(new ArrayList());
		}
		// The list is shared with the full graph, so a station flag set on a Sommet shows in both.
		listeSommets = graph.getListeSommets();
	}

	public ArrayList<Sommet> getListeStations() {
		return listeStations;
	}

	public ArrayList<ArrayList<Trajet>> getListeTrajets() {
		return listeTrajets;
	}


	/**
	 * Searches deb's path list for a path whose deb or fin equals fin, so a path counts in either
	 * direction; deb must be a station, since getId's -1 would make get throw.
	 */
	public boolean trajetExiste(int deb, int fin) {

		int indice = getId(deb);

		for (int i = 0; i < listeTrajets.get(indice).size(); i++)
			if (listeTrajets.get(indice).get(i).getDeb() == fin || listeTrajets.get(indice).get(i).getFin() == fin) {
				return true;
			}
		return false;

	}

	public int getNbSommet() {
		return nbSommet;
	}

	public void insererSommet(int som) {
		listeStations.add(nbSommet, listeSommets.get(som));
		nbSommet++;
	}

	public void supprSommet(int som) {
		// The station and its path list are removed together, so later stations keep their lists.
		int indice = getId(som);
		listeStations.remove(indice);
		listeTrajets.remove(indice);
		nbSommet--;
	}

	public void ajouterTrajet(Trajet trajet, int som) {
		int indice = getId(som);

		// Adding at size() is a plain append.
		listeTrajets.get(indice).add(listeTrajets.get(indice).size(), trajet);
	}

	public int getId(int numSom) {
		for (int i = 0; i < listeStations.size(); i++) {
			if (listeStations.get(i).getIdSom() == numSom) {
				return i;
			}
		}
		return -1;
	}

	public int getNum(int Id) {
		return listeStations.get(Id).getIdSom();
	}

	/**
	 * Produces one line per station, in the form "[position/vertex id/number of paths]".
	 */
	@Override
	public String toString() {

		String retour = "";
		for (int i = 0; i < listeStations.size(); i++) {
			retour = retour + ("[" + i + "/" + getNum(i) + "/" + (listeTrajets.get(i).size()) + "]\n");
		}
		return retour;
	}

}
