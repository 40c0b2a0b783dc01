/*
 * Indexed binary min-heap of InfoTas keyed on cost, with pos mapping each vertex id to its slot so
 * that maj can change a vertex's cost in place. echange swaps entry contents rather than the
 * objects and rewrites pos for both ids. A removed head keeps a pos beyond the live range, which
 * marque relies on. The array has nbSommet+1 slots, and ids must lie in 0..nbSommet-1.
 */
package Src;

public class Vtas {
	private InfoTas[] vTas;
	/**
	 * pos[id] is the slot holding id; an id never inserted keeps 0, so marque is false for it
	 * while the heap is non-empty.
	 */
	private int[] pos;
	private int dernierIndice = 0;

	public Vtas(int nbSommet) {
		vTas = new InfoTas[nbSommet + 1];
		pos = new int[nbSommet];

	}

	public void print() {
		for (int i = 0; i < dernierIndice; i++) {
			System.out.print(vTas[i].getIdSom() + "[" + vTas[i].getCout() + "/" + vTas[i].getNivBat() + "]-");
		}
		System.out.println();
	}

	

	public int taille() {
		return (dernierIndice - 1);
	}

	/**
	 * Places the new entry at the end and sifts it up; dernierIndice is raised only after moveUp,
	 * so the sift never looks past the new entry.
	 */
	public void inserer(int numSom, float cout) {
		this.vTas[this.dernierIndice] = new InfoTas(numSom, cout);
		pos[numSom] = dernierIndice;
		if (this.dernierIndice > 0)
			moveUp(dernierIndice);
		this.dernierIndice++;
	}

	public void inserer(int numSom, float cout, double nivBat) {
		this.vTas[this.dernierIndice] = new InfoTas(numSom, cout, nivBat);
		pos[numSom] = dernierIndice;
		if (this.dernierIndice > 0)
			moveUp(dernierIndice);
		this.dernierIndice++;
	}

	public InfoTas getTete() {
		return this.vTas[0];
	}

	public void retirerTete() {
		// The removed head is swapped to the end, then its pos is set past every index, so marque
		// stays true for it whatever is inserted later in its old slot.
		echange(0, this.dernierIndice - 1);
		this.dernierIndice--;
		pos[this.vTas[this.dernierIndice].getIdSom()] = this.vTas.length;
		// moveDown only looks below dernierIndice, so the old head now sitting at that slot is
		// left alone.
		moveDown(0);
	}

	public InfoTas getSommet(int numSommet) {
		return this.vTas[pos[numSommet]];
	}

	public boolean appartient(int numSommet) {
		if (this.vTas[0].getIdSom() == numSommet)
			return true;

		if (pos[numSommet] > 0)
			return true;

		return false;
	}

	// Un sommet retire du tas garde une position au-dela du dernier indice
	public boolean marque(int numSommet) {

		if (pos[numSommet] >= this.dernierIndice)
			return true;
		return false;
	}

	public boolean estVide() {
		if (this.dernierIndice == 0)
			return true;

		return false;
	}

	/**
	 * Stores the new cost, then restores order: upward if the cost is now below the parent at
	 * pos/2, otherwise downward. For example, at slot 5 the parent is slot 2.
	 */
	public void maj(int numSommet, float cout) {
		this.vTas[pos[numSommet]].setCout(cout);
		if (this.vTas[pos[numSommet]].getCout() < this.vTas[pos[numSommet] / 2].getCout())
			moveUp(pos[numSommet]);
		else
			moveDown(pos[numSommet]);
	}

	/**
	 * Like the two-argument maj but also overwrites nivBat, which plays no part in ordering.
	 */
	public void maj(int numSommet, float cout, double nivBat) {
		this.vTas[pos[numSommet]].setCout(cout);
		this.vTas[pos[numSommet]].setNivBat(nivBat);
		if (this.vTas[pos[numSommet]].getCout() < this.vTas[pos[numSommet] / 2].getCout())
			moveUp(pos[numSommet]);
		else
			moveDown(pos[numSommet]);
	}

	/**
	 * Swaps with the parent at indice/2 only while the parent costs strictly more, so entries of
	 * equal cost stay where they are; from slot 1 the parent is slot 0.
	 */
	private void moveUp(int indice) {
		if (indice > 0) {
			int demiIndice = indice / 2;
			if (this.vTas[demiIndice].getCout() > this.vTas[indice].getCout()) {
				echange(indice, demiIndice);
				moveUp(demiIndice);
			}
		}
	}

	// Les fils de indice sont en 2*indice et 2*indice+1 ; la racine n'a que le fils 1
	private void moveDown(int indice) {
		int doubleIndice = indice * 2;

		if (doubleIndice + 1 < this.dernierIndice) {
			if (this.vTas[indice].getCout() > this.vTas[doubleIndice].getCout()
					|| this.vTas[indice].getCout() > this.vTas[doubleIndice + 1].getCout()) {
				// On a tie between the two children, the left child is chosen.
				if (this.vTas[doubleIndice].getCout() <= this.vTas[doubleIndice + 1].getCout()) {
					echange(indice, doubleIndice);
					moveDown(doubleIndice);
				}
				else {
					echange(indice, doubleIndice + 1);
					moveDown(doubleIndice + 1);
				}
			}
		} else if (doubleIndice == this.dernierIndice - 1) {
			if (this.vTas[indice].getCout() > this.vTas[doubleIndice].getCout()) {
				echange(indice, doubleIndice);
			}
		}

	}

	/**
	 * Swaps ids, costs and nivBat field by field, then points pos of each id at its new slot. An
	 * InfoTas obtained earlier from getSommet may therefore show another vertex after a swap.
	 */
	private void echange(int indice1, int indice2) {
		int auxNum = this.vTas[indice1].getIdSom();
		float auxVal = this.vTas[indice1].getCout();
		double auxNivBat = this.vTas[indice1].getNivBat();
		this.vTas[indice1].setIdSom(this.vTas[indice2].getIdSom());
		this.vTas[indice1].setCout(this.vTas[indice2].getCout());
		this.vTas[indice1].setNivBat(this.vTas[indice2].getNivBat());
		this.vTas[indice2].setIdSom(auxNum);
		this.vTas[indice2].setCout(auxVal);
		this.vTas[indice2].setNivBat(auxNivBat);
		pos[this.vTas[indice1].getIdSom()] = indice1;
		pos[this.vTas[indice2].getIdSom()] = indice2;
	}
}
