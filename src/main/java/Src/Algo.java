package Src;

import java.util.ArrayList;
import java.util.Date;

public class Algo {

	/**
	 * Haversine great-circle distance on a sphere of radius 6371 km; for example, 1 degree of
	 * latitude gives about 111.2 km.
	 */
	public static double degreesToKm(double lat1, double lon1, double lat2, double lon2)
	{
		int R = 6371; // km
		double dLat = degToRad(lat2 - lat1) ;
		double dLon = degToRad(lon2 - lon1) ;
		lat1 = degToRad(lat1);
		lat2 = degToRad(lat2);
		double a = Math.sin(dLat/2) * Math.sin(dLat/2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon/2) * Math.sin(dLon/2);
		double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));
		double distance = R * c;
		
		return distance;
	}

	public static double degToRad(double valDeg)
	{
		// Pi is written to ten digits, so results differ slightly from Math.toRadians.
		return valDeg/180*3.141592654;
	}

	/**
	 * calcul de la distance vol d'oiseau entre deux sommets
	 *
	 * @param un Sommet de depart
	 * @param deux Sommet d'arrivee
	 * @return distance entre les deux sommets
	 */
	public static double distance(Sommet un, Sommet deux)
	{
		return degreesToKm(un.getLatitude(), un.getLongitude(), deux.getLatitude(), deux.getLongitude());
	}

	/**
	 * Fonction isConnexe renvoyant le nombre de composantes connexes (1 si le graphe est connexe)
	 * @param tabConnexite Tableau contenant l'association sommet-num de composante connexe
	 * @return int
	 */
	public static int isConnexe(int[] tabConnexite)
	{
		int nbComp = 0;
		for (int i = 0; i < tabConnexite.length; i++)
		{
			if (tabConnexite[i] > nbComp)
			{
				nbComp = tabConnexite[i];
			}
		}
		return nbComp;
	}
	
	/**
	 * Affiche un tableau d'entier sur System.out
	 * @param tab tableau d'entier
	 */
	public static void printTab(int[] tab)
	{
		String result = "";
		for (int i = 0; i < tab.length ; i++)
		{
			result = "Sommet " + i + " : ";
			result = result + tab[i] + "\n";
			System.out.println(result);
		}
	}
	
	/**
	 * Methode qui determine la connexite du graphe et retourne un tableau associant sommet -> numero de composante connexe
	 * @param graph Graphe
	 * @return Tableau contenant les associations sommets-composantes connexe
	 */
	public static int[] calculConnexite(Graphe graph)
	{		
		//recuperation du nombre de sommets
		int nbSommets = graph.getNbSommet();
		
		//tableau de stockage des composantes connexes numerotees
		int[] tableauConnexite = new int[nbSommets];
		
		//numero d'une nouvelle composante connexe
		int numGpeConnexe = 1;
		
		// Zero in the table means not yet visited, so each unvisited, non-null vertex starts a new
		// component numbered one higher than the last.
		for (int i = 0; i < nbSommets; i++)
		{
			if (tableauConnexite[i] == 0 && graph.getListeSommets().get(i) != null)
			{
				testConnexite(tableauConnexite, graph.getListeSommets().get(i).getIdSom(), numGpeConnexe, graph);
				numGpeConnexe++;
			}
		}
		return tableauConnexite;
	}
	
	/**
	 * Methode recursive de parcours de graphe permettant de reconnaitre les diverses composantes connexes
	 * @param tableauConnexite Tableau des connexites des sommets du graphes
	 * @param sommet Sommet de depart de la recursive
	 * @param numGpeConnexe Numéro de la composante connexe
	 * @param graph Graphe
	 */
	private static void testConnexite(int[] tableauConnexite, int sommet, int numGpeConnexe, Graphe graph)
	{
		// Recursion depth can reach the size of a component, so a very large component may
		// overflow the call stack.
		if (tableauConnexite[sommet] == 0)
		{
			tableauConnexite[sommet] = numGpeConnexe;
			ArrayList<Successeur> successeurs = graph.getListeSucc().get(sommet);
			if (!successeurs.isEmpty())
			{
				// The loop stops at the first null successor, so any successors after a null are
				// not visited.
				for (int j = 0; j < successeurs.size() && successeurs.get(j) != null; j++)
				{
					testConnexite(tableauConnexite, successeurs.get(j).getNumSommet(), numGpeConnexe, graph);
				}
			}
		}
	}
	
	/**
	 * Construit le graphe des stations (petitGraphe) en recherchant les chemins inferieurs a 150km
	 */
	public static void construirePetitGraphe(Graphe graph, petitGraphe petitgraph, int[] tabComposantes)
	{
		ArrayList<Sommet> listeStations = petitgraph.getListeStations();
		
		for (int i = 0; i < listeStations.size(); i++)
		{
			int numDeb = listeStations.get(i).getIdSom();
			
			for (int j = 0; j < listeStations.size(); j++)
			{
				int numFin = listeStations.get(j).getIdSom();
				
				//si les deux sommets preselectionnes sont differents
				if( numFin != numDeb && !petitgraph.trajetExiste(numDeb, numFin) && verifConnexite(numDeb, numFin, tabComposantes))
				{
					// The straight-line distance is a lower bound on the road distance, so pairs
					// more than 150 km apart are discarded before the costly Dijkstra run.
					if(Algo.distance(listeStations.get(i), listeStations.get(j))<=150)
					{
					
						Trajet trajet = Algo.petitDijsktra(numDeb, numFin, graph, "distance");
						
						if (trajet.getDistance() <= 150)
						{
							// The same link is stored under both stations, so the station graph is
							// undirected.
							petitgraph.ajouterTrajet(trajet, numDeb);
							petitgraph.ajouterTrajet(trajet, numFin);
						}
						
					}
				}
			}
		}
		
	}
	
	
	/**
	 * Methode faisant appel a l'algorithme de dijsktra (peu optimise)
	 * @param somDepart Sommet d'origine
	 * @param somFin Sommet de fin
	 * @param graph Graphe
	 * @param param parametre de pondération
	 * @return Retourne le trajet complet
	 */
	public static Trajet grandDijsktra(int somDepart, int somFin, Graphe graph, String param)
	{
		Trajet trajet = new Trajet();
		int[] chemin = new int[graph.getNbSommet()];
		
		tabDij tab = new tabDij(graph.getNbSommet());
		
		int sommetTravail = somDepart;
		
		int sommet_min;
		double valeur_min;
		
		while (tab.getMarqueAt(somFin) == false)
		{
			//recuperation et parcours des successeurs du sommet en cours de traitement
			ArrayList<Successeur> succ = graph.getListeSucc().get(sommetTravail);
			if(!succ.isEmpty())
			{
				for (int j = 0; j < succ.size(); j++)
				{
					if (tab.getMarqueAt(succ.get(j).getNumSommet()) == false)
					{
						Successeur leSucc = succ.get(j);
						int numSommet = leSucc.getNumSommet();
						
						//creation de la valeur du premier arc 
						double valeur;
						if(param.equals("distance"))
						{
							valeur = leSucc.getValuationArc().getDistance() + tab.getValeurAt(sommetTravail);
						}
						else if(param.equals("temps"))
						{
							valeur = leSucc.getValuationArc().getDistance() + tab.getValeurAt(sommetTravail);
						}
						else
						{
							valeur = -1;
						}
						
						//ajout de la valeur et du sommet si c'est plus petit que celle deja stocke
						//nulle si c'est le premier traitement de ce sommet
						if(tab.getValeurAt(numSommet) == 0 || tab.getValeurAt(numSommet) > valeur)
						{
							if (numSommet != sommetTravail)
							{
								tab.setValeurAt(numSommet, valeur);
						
								chemin[numSommet] = sommetTravail;
							}
						}	
					}
				}		
			}
			
			//marquage du sommet ou l'on est
			tab.setMarqueAt(sommetTravail);
			
			valeur_min = 0;
			sommet_min = 0;
			// Linear scan for the unmarked vertex with the smallest positive cost gives O(n²)
			// overall; if none is found, sommet_min stays 0.
			for (int i = 0; i < tab.getLenght(); i++)
			{
				if ((tab.getMarqueAt(i) == false) && (tab.getValeurAt(i) > 0) )
				{
					if( ((valeur_min == 0)  || (tab.getValeurAt(i) < valeur_min )))
					{
						valeur_min = tab.getValeurAt(i);
						sommet_min = i;
					}
				}
			}			
			sommetTravail = sommet_min;
		}
		
		sommetTravail = somFin;
		trajet.addEtape(sommetTravail);
		
		while (sommetTravail != somDepart)
		{
			trajet.addEtape(chemin[sommetTravail]);
			sommetTravail= chemin[sommetTravail];
		}
		
		trajet.setDistance(tab.getValeurAt(somFin));
		
		return trajet;
	}
	
	
	/**
	 * Methode faisant appel a l'algorithme de dijsktra avec tas contraint (recharge electrique)
	 * @param somDepart Sommet d'origine
	 * @param somFin Sommet de fin
	 * @param gdGraph grand Graphe
	 * @param graph graphe des stations
	 * @param param parametre de pondération
	 * @return Retourne le trajet complet
	 */
	public static Trajet dijsktraContraint(int somDepart, int somFin, Graphe gdGraph, petitGraphe graph, String param)
	{
		//On ajoute les stations du trajet au petit graphe
		//DEBUT-------------------------------------------------------------
		ArrayList<Sommet> ls = graph.getListeStations();
		Sommet somTemp;
		Trajet temp;
		// getId returns -1 when the town is not a station; it is then added with direct links to
		// every station within 150 km straight-line, used as the link length. The start town keeps
		// its links in its own list, the end town in the lists of those stations, where the search
		// reads them.
		if (graph.getId(somDepart) == -1)
		{
			graph.insererSommet(somDepart);
			somTemp = gdGraph.getListeSommets().get(somDepart);
			for(int i=0; i<graph.getNbSommet(); i++)
			{
				if (distance(somTemp, ls.get(i)) < 150)
				{
					temp = new Trajet();
					temp.addEtape(somTemp.getIdSom());
					temp.addEtape(ls.get(i).getIdSom());
					temp.setDistance(distance(somTemp, ls.get(i)));
					graph.ajouterTrajet(temp, somTemp.getIdSom());
				}
			}
		}
		if (graph.getId(somFin) == -1)
		{
			graph.insererSommet(somFin);
			somTemp = gdGraph.getListeSommets().get(somFin);
			for(int i=0; i<graph.getNbSommet(); i++)
			{
				if (distance(somTemp, ls.get(i)) < 150)
				{
					temp = new Trajet();
					temp.addEtape(somTemp.getIdSom());
					temp.addEtape(ls.get(i).getIdSom());
					temp.setDistance(distance(somTemp, ls.get(i)));
					graph.ajouterTrajet(temp, ls.get(i).getIdSom());
				}
			}
		}
		//FIN---------------------------------------------------------------
		Trajet trajet = new Trajet();
		
		ArrayList<Trajet> traj;
		
		// Indexes here are station-graph ids, not full-graph numbers; getNum converts them back
		// when the path is rebuilt.
		int[] chemin = new int[graph.getNbSommet()+1];
			
		int sommetTemp;
		
		int sommetTravail = graph.getId(somDepart);
		
		int numDeb = sommetTravail;
		int numFin = graph.getId(somFin);
		
		InfoTas infoTemp;
		
		InfoTas infoTravail = new InfoTas(sommetTravail, 0);
		
		Vtas tas = new Vtas(graph.getNbSommet());
		tas.inserer(sommetTravail, 0);
		
		double coutTemp;
		
		while (sommetTravail != numFin)
		{
			//recuperation et parcours des successeurs du sommet en cours de traitement
			traj = graph.getListeTrajets().get(sommetTravail);
			
			//Pour tous les sommets reachable du sommet
			for(int i=0; i<traj.size(); i++)
			{
				//On recupere le numéro du sommet
				if (sommetTravail == graph.getId(traj.get(i).getDeb()))
				{
					sommetTemp = graph.getId(traj.get(i).getFin());
				}
				else
				{
					sommetTemp = graph.getId(traj.get(i).getDeb());
				}
				//On test si c'est bien un nouveau sommet et non le sommet d'ou on vient
				if(sommetTemp != sommetTravail && !tas.marque(sommetTemp))
				{
					//Si le sommet n'a pas encore ete rencontre
					if(!tas.appartient(sommetTemp))
					{
						//On lui attribue un cout gigantesque
						tas.inserer(sommetTemp, Integer.MAX_VALUE);
					}
					//On teste maintenant si le nouveau cout est inferieur au cout precedent
					infoTemp = tas.getSommet(sommetTemp);
					coutTemp = infoTravail.getCout()+traj.get(i).getDistance();
					//Si oui:
					if(infoTemp.getCout() > coutTemp)
					{
						//On met a jour la tas
						tas.maj(sommetTemp, (float)(coutTemp));
						chemin[sommetTemp] = sommetTravail;
					}
				}
						
			}
		
			//On verifie si le tas est vide
			if(tas.taille() == 0)
			{
				return null;
			}
			
			tas.retirerTete();
			
			infoTravail = tas.getTete();
			sommetTravail = infoTravail.getIdSom();
		}
		
		sommetTravail = numFin;
		trajet.addEtape(graph.getNum(sommetTravail));
		
		while (sommetTravail != numDeb)
		{
			trajet.addEtape(graph.getNum(chemin[sommetTravail]));
			sommetTravail= chemin[sommetTravail];
		}
		
		trajet.setDistance(tas.getSommet(numFin).getCout());
		
		return trajet;
	}
	
	
	/**
	 * Methode faisant appel a l'algorithme de dijsktra optimise par un tas
	 * @param somDepart Sommet d'origine
	 * @param somFin Sommet de fin
	 * @param graph Graphe
	 * @param param parametre de pondération
	 * @return Retourne le trajet complet
	 */
	public static Trajet petitDijsktra(int somDepart, int somFin, Graphe graph, String param)
	{
		Trajet trajet = new Trajet();
		
		ArrayList<Successeur> succ;
		
		int[] chemin = new int[graph.getNbSommet()+1];
		
		int auxNum;
		
		int sommetTravail = somDepart;
		
		InfoTas infoTemp;
		
		InfoTas infoTravail = new InfoTas(somDepart, 0);
		
		Vtas tas = new Vtas(graph.getNbSommet());
		tas.inserer(somDepart, 0);
		
		double coutTemp;
		
		while (sommetTravail != somFin)
		{
			//recuperation et parcours des successeurs du sommet en cours de traitement
			succ = graph.getListeSucc().get(sommetTravail);
			
			//Pour tous les sommets reachable du sommet
			for(int i=0; i<succ.size(); i++)
			{
				//On recupere le numéro du sommet
				auxNum = succ.get(i).getNumSommet();
				//On test si c'est bien un nouveau sommet et non le sommet d'ou on vient
				if(auxNum != sommetTravail && !tas.marque(auxNum))
				{
					//Si le sommet n'a pas encore ete rencontre
					if(!tas.appartient(auxNum))
					{
						//On lui attribue un cout gigantesque
						tas.inserer(auxNum, Integer.MAX_VALUE);
					}
					//On teste maintenant si le nouveau cout est inferieur au cout precedent
					infoTemp = tas.getSommet(auxNum);
					coutTemp = infoTravail.getCout()+succ.get(i).getValuationArc().getDistance();
					//Si oui:
					if(infoTemp.getCout() > coutTemp)
					{
						//On met a jour la tas
						tas.maj(auxNum, (float)(coutTemp));
						chemin[auxNum] = sommetTravail;
					}
				}
						
			}
		
			// This loop has no empty-heap check, so it relies on the caller checking that both
			// vertices are in the same component.
			tas.retirerTete();
			
			infoTravail = tas.getTete();
			sommetTravail = infoTravail.getIdSom();
		}
		
		sommetTravail = somFin;
		trajet.addEtape(sommetTravail);
		
		while (sommetTravail != somDepart)
		{
			trajet.addEtape(chemin[sommetTravail]);
			sommetTravail= chemin[sommetTravail];
		}
		
		trajet.setDistance(tas.getSommet(somFin).getCout());
		
		return trajet;
	}
	
	

	/**
	 * Methode calculant si deux sommet sont dans la meme composante connexe
	 * @param somDepart numero sommet d'origine
	 * @param somFin numero sommet de fin
	 * @param tabComposantes tableau des composantes connexes
	 * @return Retourne true si les deux valeurs sont egales, false sinon
	 */
	private static boolean verifConnexite(int somDepart, int somFin, int[] tabComposantes)
	{
		if(tabComposantes[somDepart] == tabComposantes[somFin])
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	

	/**
	 * Methode affichant les caracteristiques d'un trajet
	 * @param t trajet
	 * @param g Graphe
	 * @return Retourne une chaine de caractere decrivant le trajet
	 */
	public static String afficheTrajet(Trajet t, Graphe g)
	{
		String retour = "";
		while(!t.isEmpty())
		{
			// etape() is expected to remove a step each call, otherwise this loop would never end;
			// steps come out from the end town back to the start, as the path was rebuilt.
			retour += g.nom(t.etape()) + "\n";
		}
		retour += t.taille() + " Etapes - " + t.getDistance() + "Km\n";
		return retour;
	}
	

	/**
	 * Calcule le plus court chemin entre deux villes et l'affiche
	 * @param depart ville de départ
	 * @param fin ville d'arrivée
	 * @param graph Graphe
	 * @param petitgraph petitGraphe
	 * @param param paramètre de pondération
	 * @param tabComposantes tableau des composantes connexes
	 * @param choix algorithme choisi
	 */
	public static void plusCourtChemin(String depart, String fin, Graphe graph, petitGraphe petitgraph, String param, int[] tabComposantes, String choix) 
	{	
		//recuperation des numeros des sommets
		int numDeb = graph.num(depart);
		int numFin = graph.num(fin);
		
		String affichage ="";
		
		//verification debut
		if (numDeb == -1)
		{
			System.out.println(depart + " n'est pas dans le graphe");
		}
		//verification fin
		else if(numFin == -1)
		{
			System.out.println(fin + " n'est pas dans le graphe");
		}
		//verification connexite
		else if(!verifConnexite(numDeb, numFin, tabComposantes) )
		{
			System.out.println("Les deux sommets ne sont pas dans la meme composante connexe");
		}
		else {
				Trajet trajet;
				
				Date tDeb = new Date();
				if (choix.equals("tas"))
				{
					trajet = petitDijsktra(numDeb, numFin, graph, param);
				}
				else if (choix.equals("normal"))
				{
					trajet = grandDijsktra(numDeb, numFin, graph, param);
				}
				else{
					// Any choice other than "tas" or "normal" runs the constrained search on the
					// station graph.
					trajet = dijsktraContraint(numDeb, numFin, graph, petitgraph, param);
				}
				Date tFin = new Date();
				
				
				if(trajet != null )
				{				
					affichage = afficheTrajet(trajet, graph);
				}
				else
				{
					affichage = "Il n'y a pas de solution !";
				}
				
				//Affichage sur console
				System.out.println(affichage);
				//Affichage du temps sur console
				System.out.println("Le calcul a dure " + (tFin.getTime() - tDeb.getTime()) + "ms");
					
		}
	}
	
	
}
