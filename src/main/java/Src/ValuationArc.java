/*
 * Mutable pair of an arc's distance and slope; LecteurAretes fills the slope with an atan angle in
 * radians, negated for the reverse arc.
 */
package Src;

public class ValuationArc {
	private double distance;
	private double pente;

	public ValuationArc(double distance, double pente) {
		this.distance = distance;
		this.pente = pente;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public double getPente() {
		return pente;
	}

	public void setPente(double pente) {

		this.pente = pente;
	}
}
