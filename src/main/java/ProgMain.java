/*
 * Loads the town graph and its roads from files, then the charging stations, numbers the connected
 * components, links stations whose road distance is at most 150 km, and prints two
 * range-constrained shortest paths. The steps must run in this order: the station graph needs the
 * loaded roads, and its links and the queries need the component numbers.
 */
import Src.Algo;
import Src.Graphe;
import Src.LecteurAretes;
import Src.LecteurSommets;
import Src.LecteurStations;
import Src.petitGraphe;

import java.io.FileNotFoundException;

/*
* Programme main
*/
public class ProgMain
{
	/**
	 * File paths are relative to the working directory; a missing file ends the program.
	 */
	public static void main(String[] args) throws FileNotFoundException {
 		int nbSommet = LecteurSommets.lireNbSommet("./Src/france.sommets");
 		// The vertex file is read twice: first for the count that sizes the graph, then for the
 		// towns.
 		Graphe graph = new Graphe(nbSommet, null);
 		System.out.println("Nombre de sommets : " + nbSommet);
 		LecteurSommets.lireSommet("./Src/france.sommets", graph);
 		System.out.println("Sommets charges");
 		LecteurAretes.lireAretes("./Src/france.aretes", graph);
 		System.out.println("Aretes chargees");
 		
 		int nbStations = LecteurStations.nbStations("./Src/france.stations");
 		petitGraphe petitgraph = new petitGraphe(nbStations, graph);
 		System.out.println("Nombre de stations : " + nbStations);
 		LecteurStations.lireStation("./Src/france.stations", petitgraph);
 		System.out.println("Stations chargees");
 		
 		// Components are numbered from 1, so isConnexe returning 1 means connected.
 		int[] composantesConnexes = Algo.calculConnexite(graph);
 		
        if (Algo.isConnexe(composantesConnexes) == 1)
        {
        	System.out.println("Le graphe est connexe");
        }
        else
        {
            System.out.println("Le graphe n'est pas connexe ");
        }
        
        System.out.println("Construction du graphe des stations");
        Algo.construirePetitGraphe(graph, petitgraph, composantesConnexes);
        System.out.println("Graphe termine");
       
        // Both queries use the constrained search on the station graph; it leaves the start and
        // end towns inserted in petitgraph, so the station graph is reloaded and rebuilt before
        // the second query.
        Algo.plusCourtChemin("Paris", "Toulouse", graph, petitgraph, "distance", composantesConnexes, "contraint");
        // Reuses the station count read earlier instead of reading the file again.
        petitgraph = new petitGraphe(nbStations, graph);
        LecteurStations.lireStation("./Src/france.stations", petitgraph);
        Algo.construirePetitGraphe(graph, petitgraph, composantesConnexes);
        Algo.plusCourtChemin("Achy", "Rodez", graph, petitgraph, "distance", composantesConnexes, "contraint");
	}		
}
