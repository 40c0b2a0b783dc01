/*
 * Fixed-size array of sommetDij, all created up front so that every index from 0 to taille-1 can
 * be read or set without a null check; an index outside that range throws
 * ArrayIndexOutOfBoundsException.
 */
package Src;

public class tabDij {
    sommetDij[] tab;

    public tabDij(int taille) {
        tab = new sommetDij[taille];
        for (int i = 0; i < taille; i++) {
            tab[i] = new sommetDij();
        }
    }


    public void setValeurAt(int i, double valeur) {
        this.tab[i].setValeur(valeur);
    }

    public double getValeurAt(int i) {
        return this.tab[i].getValeur();
    }


    public void setMarqueAt(int i) {
        this.tab[i].setMarque();
    }

    public boolean getMarqueAt(int i) {
        return this.tab[i].getMarque();
    }

    public int getLenght() {
        return this.tab.length;
    }
}
