/*
 * Holds a road graph as a list of vertices and a matching list of weighted successors for each
 * vertex. The file readers fill it, and callers then query it by name or id, mark stations on it,
 * and render it as Graphviz DOT. Each vertex's position in the list is expected to equal its id,
 * because ajouterSuccesseur, dessinerGraphe, nom and the station methods all look vertices up with
 * get(id). The static nbSommetsInit is overwritten by every call of the first constructor.
 */
package Src;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class Graphe {
	public static int nbSommetsInit;

	private ArrayList<Sommet> listeSommets;
	private ArrayList<ArrayList<Successeur>> listeSucc;
	/**
	 * Counts vertices inserted or handed to the second constructor. num scans only this many
	 * entries, so it stays 0 for a graph built by the first constructor until insererSommet runs.
	 */
	private int nbSommet = 0;

	/**
	 * Pre-creates one empty successor list per vertex so that ajouterSuccesseur can index by id
	 * before any vertex is inserted; nbSuccMax is not read.
	 */
	public Graphe(int nbSommet, int[] nbSuccMax) {
		nbSommetsInit = nbSommet;
		listeSommets = new ArrayList<Sommet>(nbSommetsInit);
		listeSucc = new ArrayList(nbSommetsInit);
		for (int i = 0; i < nbSommetsInit; i++) {
			listeSucc.add(new ArrayList());
		}
	}

	/**
	 * Adopts both lists as given and takes the vertex count from the vertex list.
	 */
	public Graphe(ArrayList<Sommet> sommets, ArrayList<ArrayList<Successeur>> succ) {
		listeSommets = sommets;
		listeSucc = succ;
		nbSommet = sommets.size();
	}

	public ArrayList<Sommet> getListeSommets() {
		return listeSommets;
	}

	public void setListeSommets(ArrayList<Sommet> listeSommets) {
		this.listeSommets = listeSommets;
	}

	public ArrayList<ArrayList<Successeur>> getListeSucc() {
		return listeSucc;
	}

	public void setListeSucc(ArrayList<ArrayList<Successeur>> listeSucc) {
		this.listeSucc = listeSucc;
	}

	public int getNbSommet() {
		return nbSommet;
	}

	/**
	 * Adds at index getIdSom(), so each id must be at most the current list size or ArrayList.add
	 * throws IndexOutOfBoundsException; ids arriving as 0, 1, 2 in order satisfy this.
	 */
	public void insererSommet(Sommet som) {

		listeSommets.add(som.getIdSom(), som);
		nbSommet++;
	}

	/**
	 * Appends to the successor list at som's id, which must already exist, as the first
	 * constructor provides.
	 */
	public void ajouterSuccesseur(Successeur succ, Sommet som) {

		listeSucc.get(som.getIdSom()).add(succ);

	}

	/**
	 * Emits one DOT node per non-null vertex, placed at its longitude and latitude times 100
	 * truncated to int (longitude 3.5 gives x 350), and one directed edge per non-null successor,
	 * then prints the DOT text. The option "neato" writes notreGraphe.dot and runs neato to
	 * produce carte.jpg, waiting for it to finish; "graphviz" writes Graphe.gif through GraphViz;
	 * any other string is ignored.
	 */
	public void dessinerGraphe(String... option) throws IOException {
		GraphViz gv = new GraphViz();
		gv.addln(gv.start_graph());
		gv.addln("graph [bgcolor=lightyellow2, splines=true];");
		gv.addln("edge [color=blue, arrowsize=0.5, arrowhead=open, " + "labelfontsize=7, labelfontname=Verdana," + " color=green];");
		gv.addln("node [color=lightgray, style=filled, " + "fontname=\"Verdana\", fontsize=8, shape=box, width=0, "
				+ "margin=\"0.0,0.0\", height=0, pack=0, fontcolor=red" + "];");
		for (int i = 0; i < this.getListeSommets().size(); i++) {
			if (this.getListeSommets().get(i) != null) {
				Sommet som1 = this.getListeSommets().get(i);

				gv.addln("\"" + som1.getNom() + "\" [pos=\" " + (int) ((som1.getLongitude() * 100)) + ", " + (int) ((som1.getLatitude() * 100)) + "\"];");
				for (int j = 0; j < this.getListeSucc().get(i).size(); j++) {
					if (this.getListeSucc().get(i).get(j) != null) {
						Successeur succ1 = this.getListeSucc().get(i).get(j);
						Sommet som2 = this.getListeSommets().get(succ1.getNumSommet());
						gv.addln("\"" + som1.getNom() + "\" -> \"" + som2.getNom() + "\";");
					}
				}
			}
		}
		gv.addln(gv.end_graph());
		System.out.println(gv.getDotSource());
		for (String current : option) {
			if (current.compareTo("neato") == 0) {
				FileWriter out = new FileWriter("notreGraphe.dot");
				out.write(gv.getDotSource());
				out.flush();
				out.close();
				// With -n2, neato keeps the pos attributes written above instead of computing its
				// own layout.
				String cmd = "neato -s -n2 -Tjpg -ocarte.jpg notreGraphe.dot";
				try {
					Runtime r = Runtime.getRuntime();
					Process p = r.exec(cmd);
					p.waitFor();

				} catch (Exception e) {
					System.out.println("erreur d'execution " + cmd + e.toString());
				}
			} else if (current.compareTo("graphviz") == 0) {
				{
					File out = new File("Graphe.gif");
					gv.writeGraphToFile(gv.getGraph(gv.getDotSource()), out);
				}
			}
		}

	}

	// Affiche les sommets et les successeurs sur la sortie standard ; retourne null
	@Override
	public String toString() {
		String result = "";

		for (int i = 0; i < this.getListeSommets().size(); i++) {
			if (this.getListeSommets().get(i) != null) {
				System.out.println(this.getListeSommets().get(i).toString());
			}

		}
		result += "\n";

		for (int i = 0; i < this.getListeSucc().size(); i++) {
			if (this.getListeSucc().get(i) != null) {
				for (int j = 0; j < getListeSucc().get(i).size(); j++) {
					if (this.getListeSucc().get(i).get(j) != null) {
						System.out.println(i + " vers " + this.getListeSucc().get(i).get(j).toString());
					}
				}
			}
		}

		return null;
	}

	/**
	 * Linear search for an exact name match; returns the stored id of the first match, or -1 if
	 * there is none.
	 */
	public int num(String nom) {

		for (int i = 0; i < nbSommet; i++) {
			if (listeSommets.get(i).getNom().equals(nom)) {
				return listeSommets.get(i).getIdSom();
			}
		}
		return -1;
	}

	public String nom(int numSommet) {
		return (listeSommets.get(numSommet).getNom());
	}

	/**
	 * Sets the station flag on the stored vertex; set then writes the same object back into its
	 * slot.
	 */
	public void setStation(int numSommet) {
		Sommet som = listeSommets.get(numSommet);
		som.setStation();
		listeSommets.set(numSommet, som);
	}

	public boolean aStation(int numSommet) {
		return (listeSommets.get(numSommet).isStation());
	}

}
