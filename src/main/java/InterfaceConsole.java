import Src.Algo;
import Src.Graphe;
import Src.LecteurAretes;
import Src.LecteurSommets;
import Src.LecteurStations;
import Src.petitGraphe;

import java.io.FileNotFoundException;
import java.util.Scanner;

public class InterfaceConsole
{
    public InterfaceConsole()
    {
        super();
    }

    /**
     * Méthode permettant d'afficher le menu
     */
    private static void afficherMenu() {
        System.out.println();
        System.out.println("-----------------MENU-----------------");
        System.out.println("1- Charger le Graphe.");
        System.out.println("2- Vérification de la connexité.");
        System.out.println("3- Calcul du plus court chemin simple.");
        System.out.println("4- calcul du plus court chemin optimisé.");
        System.out.println("5- calcul du plus court chemin optimisé avec prise en compte de l'autonomie.");
        System.out.println("0- Quitter.");
        System.out.print("Votre choix : ");
    }
    
    
    /**
     *Permet d'entrer les villes de départ et d'arrivée
     *
     *@param sc Scanner
     *@return villes
     */
    private static String[] choixVilles(Scanner sc){
        String[] villes = new String[2];
        System.out.print("\nVille de départ : ");
        // Scanner.next reads one whitespace-delimited token, so a town name containing a space
        // cannot be entered here.
        villes[0] = sc.next();
        
        System.out.print("\nVille d'arrivée : ");
        villes[1] = sc.next();
        
        return villes;
    }
    
       /**
        * Main du programme
        * gère les entrées utilisateurs et lance les commandes
        * @param args Arguments de la ligne de commande
        * @throws FileNotFoundException Exception
        */
       public static void main(String[] args) throws FileNotFoundException
       {
    	   Scanner sc = new Scanner(System.in);
    	   int choix = -1;
    	   int[] composantesConnexes = null;
    	   
    	   String[] villes = new String[2];
    	   
    	   Graphe graph = null;
    	   petitGraphe petitgraph = null;
    	   
           while (choix != 0)
           {
                   afficherMenu();
                   
                   String entree = sc.next();
                   // Non-numeric input, like any number without an option, falls into default and
                   // the menu is shown again.
                   try {
                       choix = Integer.valueOf(entree);
                   } catch (NumberFormatException e) {
                       choix = -1;
                   }
                   switch (choix)
                   {
                     case 0:
                           System.out.println("\nMerci d'avoir fait un petit tour sur notre interface!!!\n");
                       break;
                     case 1:
                           // Vertex count is read before the Graphe is created because the graph
                           // is sized by it; vertices must be loaded before edges, which refer to
                           // them by number.
                           int nbSommet = LecteurSommets.lireNbSommet("./Src/france.sommets");
                           graph = new Graphe(nbSommet, null);
                           // The new station graph is built by option 2, so it must run again.
                           composantesConnexes = null;
                           System.out.println("Nombre de sommets : " + nbSommet);
                           LecteurSommets.lireSommet("./Src/france.sommets", graph);
                           System.out.println("Sommets charges");
                           LecteurAretes.lireAretes("./Src/france.aretes", graph);
                           System.out.println("Aretes chargees");
                           
                           // The station graph takes the full graph as a parameter, so it can only
                           // be built after vertices and edges are loaded.
                           int nbStations = LecteurStations.nbStations("./Src/france.stations");
                           petitgraph = new petitGraphe(nbStations, graph);
                           System.out.println("Nombre de stations : " + nbStations);
                           LecteurStations.lireStation("./Src/france.stations", petitgraph);
                           System.out.println("Stations chargees");
                       break;
                     case 2:
                           // Options 3 to 5 rely on composantesConnexes being non-null, so option
                           // 2 must run first; option 2 itself needs option 1, since graph and
                           // petitgraph start as null.
                           composantesConnexes = Algo.calculConnexite(graph);
                           int nb = Algo.isConnexe(composantesConnexes);
                           if (nb == 1)
                           {
                           	System.out.println("Le graphe est connexe");
                           }
                           else
                           {
                               System.out.println("Le graphe n'est pas connexe " + "(" + nb + " composantes)");
                           }
                           System.out.println("Construction du graphe des stations");
                           // The station graph is built here, not in option 1, because it needs
                           // the component numbers to skip station pairs in different components.
                           Algo.construirePetitGraphe(graph, petitgraph, composantesConnexes);
                           System.out.println("Graphe termine");
                       break;
                     case 3:
                           //choix 3 : calcul du plus court chemin (version simple)
                           if(composantesConnexes == null){
                               System.out.println("\nVeuillez d'abord calculer les composantes connexes!\n");
                           }
                           else
                           {
            				   //recuperation des villes de départ et d'arrivée choisies.
            				   villes = choixVilles(sc);

            				   //lancement du calcul du plus court chemin (version simple)
            				   Algo.plusCourtChemin(villes[0], villes[1], graph, petitgraph, "distance", composantesConnexes, "normal");          		   
                           }
                       break;
                     case 4:
                           //choix 4 : calcul du plus court chemin (version optimisee)
                           if(composantesConnexes == null){
                               System.out.println("\nVeuillez d'abord calculer les composantes connexes!\n");
                           }
                           else
                           {
            				   //recuperation des villes de départ et d'arrivée choisies.
            				   villes = choixVilles(sc);
        
            				   //lancement du calcul du plus court chemin (version optimisée)
            				   Algo.plusCourtChemin(villes[0], villes[1], graph, petitgraph, "distance", composantesConnexes, "tas");                     	   
                           }
                       break;
                     case 5:
                           //choix 5 : calcul du plus court chemin (version optimisée avec autonomie)
                           if(composantesConnexes == null){
                               System.out.println("\nVeuillez d'abord calculer les composantes connexes!\n");
                           }
                           else
                           {
            				   //recuperation des villes de départ et d'arrivée choisies.
            				   villes = choixVilles(sc);

            				   //lancement du calcul du plus court chemin (avec contrainte d'autonomie)
            				   Algo.plusCourtChemin(villes[0], villes[1], graph, petitgraph, "distance", composantesConnexes, "contraint");    
            				   // After a constrained search the station graph is reloaded and
            				   // rebuilt, because dijsktraContraint inserts the start and end
            				   // towns into petitgraph as extra vertices with their links; without
            				   // the reload those towns would stay in the station graph for later
            				   // queries.
            				   nbStations = LecteurStations.nbStations("./Src/france.stations");
            				   petitgraph = new petitGraphe(nbStations, graph);
            				   LecteurStations.lireStation("./Src/france.stations", petitgraph);
            				   Algo.construirePetitGraphe(graph, petitgraph, composantesConnexes);
                           }
                       break;
                     default:
                       break;
                   }
           }
       }
}
