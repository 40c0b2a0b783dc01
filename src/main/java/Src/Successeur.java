/*
 * Represents one outgoing arc: the target vertex id together with its distance and slope
 * valuation, stored in a vertex's successor list in Graphe. toString renders it as "id (Dist : d;
 * Pente : p)".
 */
package Src;

public class Successeur {
	private int numSommet;
	private ValuationArc valeur;
	
	public Successeur(int sommet, ValuationArc val) {
		numSommet = sommet;
		valeur = val;
	}
	
	public int getNumSommet() {
		return numSommet;
	}
	public void setNumSommet(int numSommet) {
		this.numSommet = numSommet;
	}
	public ValuationArc getValuationArc() {
		return valeur;
	}
	public void setValuationArc(ValuationArc val) {
		valeur = val;
	}
	@Override
	public String toString() {
		return Integer.toString(getNumSommet()) + " (Dist : " + getValuationArc().getDistance() + "; Pente : " + getValuationArc().getPente() + ")";
	}
}
