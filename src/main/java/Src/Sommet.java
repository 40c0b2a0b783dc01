package Src;

/**
 * Ville du graphe : numero, coordonnees en degres decimaux, altitude en metres, nom, et si elle a
 * une station de recharge.
 */
public class Sommet {
	private int idSom;
	private float longitude;
	private float latitude;
	private int altitude;
	private String nom;
	/**
	 * Only ever switched on: no method sets it back to false, so a city stays a station once
	 * marked.
	 */
	private boolean station = false;

	public Sommet(int idSom, float longitude, float latitude, int altitude, String nom) {
		this.idSom = idSom;
		this.longitude = longitude;
		this.latitude = latitude;
		this.altitude = altitude;
		this.nom = nom;
	}

	public int getIdSom() {
		return idSom;
	}

	public float getLongitude() {
		return longitude;
	}

	public float getLatitude() {
		return latitude;
	}

	public int getAltitude() {
		return altitude;
	}

	public String getNom() {
		return nom;
	}

	public void setStation() {
		station = true;
	}

	public boolean isStation() {
		return station;
	}

	@Override
	public String toString() {
		// The station suffix appears only for stations; coordinates print longitude first, then
		// latitude.
		return idSom + " : " + nom + " (" + longitude + ", " + latitude + ", " + altitude + "m)" + (station ? " station" : "");
	}
}
