/*
 * Represents a path built by pushing vertex ids. The first id pushed becomes deb and the latest
 * one fin, while etape pops ids in reverse order. taille counts pushes and does not drop when ids
 * are popped.
 */
package Src;

import java.util.Stack;

public class Trajet {

	Stack<Integer> pileEtape = new Stack<Integer>();
	private double distance;
	private int taille = 0;
	private int deb;
	private int fin;

	public void addEtape(int etape) {
		pileEtape.push(etape);
		if (taille == 0)
			deb = etape;
		else
			fin = etape;
		taille++;
	}

	public boolean isEmpty() {
		return pileEtape.empty();
	}

	public int etape() {
		return pileEtape.pop();
	}

	public int taille() {
		return taille;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public int getDeb() {
		return deb;
	}

	public int getFin() {
		return fin;
	}
}
