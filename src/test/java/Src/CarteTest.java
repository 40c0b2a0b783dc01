/*
 * Tests the path searches on the delivered map and against each other: grandDijsktra against
 * petitDijsktra, the range-limited search, the time criterion, slopes, copying, vertex removal and
 * drawing. charger rebuilds everything before each test, so a test that mutates the graph, such as
 * removing Rouen, does not affect the others.
 */
package Src;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.Timeout.ThreadMode;

/**
 * Les recherches et la carte livree, chargee comme le font les programmes (depuis target/classes).
 */
@Timeout(value = 20, threadMode = ThreadMode.SEPARATE_THREAD)
public class CarteTest {
	private Graphe graph;
	private petitGraphe petitgraph;
	private int[] composantes;

	@BeforeEach
	public void charger() throws Exception {
		// Loading keeps a fixed order: counts size each structure before it is filled, and
		// construirePetitGraphe needs the component array from calculConnexite.
		graph = new Graphe(LecteurSommets.lireNbSommet("./Src/france.sommets"), null);
		LecteurSommets.lireSommet("./Src/france.sommets", graph);
		LecteurAretes.lireAretes("./Src/france.aretes", graph);
		petitgraph = new petitGraphe(LecteurStations.nbStations("./Src/france.stations"), graph);
		LecteurStations.lireStation("./Src/france.stations", petitgraph);
		composantes = Algo.calculConnexite(graph);
		Algo.construirePetitGraphe(graph, petitgraph, composantes);
	}

	@Test
	public void tasDonneLeTotalDuCheminSimple() {
		for (int i = 0; i < graph.getNbSommet(); i++) {
			for (int j = 0; j < graph.getNbSommet(); j++) {
				// Only pairs in the component of vertex 0 are compared, since pairs in different
				// components have no route. The two searches must agree within 0.01.
				if (composantes[i] == composantes[j] && composantes[i] == composantes[0]) {
					assertEquals(Algo.grandDijsktra(i, j, graph, "distance").getDistance(),
							Algo.petitDijsktra(i, j, graph, "distance").getDistance(), 0.01, i + " -> " + j);
				}
			}
		}
	}

	@Test
	public void autonomieEntreDeuxVillesSansStation() {
		int achy = graph.num("Achy");
		int rodez = graph.num("Rodez");
		Trajet trajet = Algo.dijsktraContraint(achy, rodez, graph, petitgraph, "distance");
		assertNotNull(trajet);
		ArrayList<Integer> etapes = new ArrayList<Integer>();
		// etape removes stages one at a time, so the loop empties the trajet. The first stage must
		// be Achy, the last Rodez, and each leg at most 150 by shortest distance.
		while (!trajet.isEmpty()) {
			etapes.add(trajet.etape());
		}
		assertEquals(achy, etapes.get(0));
		assertEquals(rodez, etapes.get(etapes.size() - 1));
		for (int k = 1; k < etapes.size(); k++) {
			assertTrue(Algo.petitDijsktra(etapes.get(k - 1), etapes.get(k), graph, "distance").getDistance() <= 150, etapes.toString());
		}
	}

	@Test
	public void tempsCommeDistance() {
		int paris = graph.num("Paris");
		int montauban = graph.num("Montauban");
		Trajet temps = Algo.grandDijsktra(paris, montauban, graph, "temps");
		Trajet distance = Algo.grandDijsktra(paris, montauban, graph, "distance");
		assertEquals(distance.getDistance(), temps.getDistance(), 1e-9);
		// The stage stacks are compared with equals, so the time criterion must choose exactly the
		// same stages.
		assertEquals(distance.pileEtape, temps.pileEtape);
	}

	@Test
	public void penteEnMetresSurMetres() {
		// Index 3 of the Paris successor list is taken as the arc to Orleans, which the next line
		// checks before the slope is tested.
		Successeur versOrleans = graph.getListeSucc().get(graph.num("Paris")).get(3);
		assertEquals("Orleans", graph.nom(versOrleans.getNumSommet()));
		assertEquals(Math.atan(81 / (versOrleans.getValuationArc().getDistance() * 1000)), versOrleans.getValuationArc().getPente(), 1e-12);
	}

	@Test
	public void grapheDepuisSesListesPuisAffiche() {
		Graphe copie = new Graphe(graph.getListeSommets(), graph.getListeSucc());
		new Graphe(graph.getNbSommet() + 1, null);
		assertEquals(graph.num("Rodez"), copie.num("Rodez"));
		assertNull(copie.toString());
	}

	@Test
	public void supprSommetGardeLesCheminsDesSuivantes() {
		int toulouse = graph.num("Toulouse");
		// The list is fetched before the removal and getId is called again after it, since the
		// index of Toulouse may shift. assertSame requires the very same list object.
		ArrayList<Trajet> chemins = petitgraph.getListeTrajets().get(petitgraph.getId(toulouse));
		petitgraph.supprSommet(graph.num("Rouen"));
		assertSame(chemins, petitgraph.getListeTrajets().get(petitgraph.getId(toulouse)));
	}

	@Test
	public void dessinerGrapheEcritLesDeuxImages() throws Exception {
		// Deleting first makes a positive length prove this run wrote the image, because
		// File.length gives 0 for a missing file.
		new File("carte.jpg").delete();
		new File("Graphe.gif").delete();
		graph.dessinerGraphe("neato", "graphviz");
		assertTrue(new File("carte.jpg").length() > 0);
		assertTrue(new File("Graphe.gif").length() > 0);
	}
}
