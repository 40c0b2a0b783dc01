/*
 * Per-vertex value starting at 0 with a mark that can be set but never cleared; tabDij holds one
 * per vertex.
 */
package Src;

public class sommetDij {
	private double valeur = 0;
	private boolean marque = false;

	public void setValeur(double val) {
		this.valeur = val;
	}

	public double getValeur() {
		return this.valeur;
	}

	public void setMarque() {
		this.marque = true;
	}

	public boolean getMarque() {
		return this.marque;
	}
}
