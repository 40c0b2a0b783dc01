/*
 * Heap entry pairing a vertex id with a float cost, which is the ordering key, plus a double
 * nivBat that the two-argument constructor leaves at 0.0; Vtas swaps these fields in place.
 */
package Src;

public class InfoTas {
	private int idSom;
	private float cout;
	private double nivBat;

	public InfoTas(int som, float cout) {
		this.cout = cout;
		idSom = som;
	}

	public InfoTas(int som, float cout, double nivBat) {
		this.cout = cout;
		idSom = som;
		this.nivBat = nivBat;
	}

	public float getCout() {
		return cout;
	}

	public void setCout(float cout) {
		this.cout = cout;
	}

	public int getIdSom() {
		return idSom;
	}

	public void setIdSom(int idSom) {
		this.idSom = idSom;
	}

	public double getNivBat() {
		return nivBat;
	}

	public void setNivBat(double nivBat) {
		this.nivBat = nivBat;
	}
}
