/*
 * Runs the main methods of both programs end to end and checks their console output as text. Each
 * test goes through executer, which feeds scripted tokens to standard input and captures standard
 * output. The assertions then search the captured text with contains, or count how often a message
 * occurs.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.Timeout.ThreadMode;

/**
 * Les deux programmes, lances par leur main depuis target/classes avec la carte livree ; le menu
 * recoit ses choix sur l'entree standard.
 */
@Timeout(value = 20, threadMode = ThreadMode.SEPARATE_THREAD)
public class ProgrammesTest {
	/**
	 * Expected routes stop at the stage count, so contains accepts any total printed after it.
	 * This Paris–Toulouse route has 8 stages without Cahors, unlike the 9-stage simple route
	 * checked in chargementConnexiteEtCheminSimple.
	 */
	private static final String PARIS_TOULOUSE_AVEC_RECHARGE = "Paris\nOrleans\nBourges\nChateauroux\nLimoges\nBrive-la-Gaillarde\nMontauban\nToulouse\n8 Etapes";
	private static final String ACHY_RODEZ_AVEC_RECHARGE = "Achy\nParis\nOrleans\nBourges\nChateauroux\nLimoges\nBrive-la-Gaillarde\nRodez\n8 Etapes";

	private static String executer(String entree, boolean menu) throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream sortie = new ByteArrayOutputStream();
		// Each space becomes a newline, so every token is read as its own input line and no token
		// can itself contain a space.
		System.setIn(new ByteArrayInputStream(entree.replace(' ', '\n').getBytes(StandardCharsets.UTF_8)));
		System.setOut(new PrintStream(sortie, true, "UTF-8"));
		try {
			if (menu) {
				InterfaceConsole.main(new String[0]);
			} else {
				ProgMain.main(new String[0]);
			}
		} finally {
			// Restored in finally, so a main that throws does not leave later tests reading this
			// input or writing into this buffer.
			System.setIn(in);
			System.setOut(out);
		}
		return sortie.toString("UTF-8");
	}

	@Test
	public void chargementConnexiteEtCheminSimple() throws Exception {
		String sortie = executer("1 2 3 Paris Toulouse 0", true);
		assertTrue(sortie.contains("Nombre de sommets : 31"), sortie);
		assertTrue(sortie.contains("Nombre de stations : 12"), sortie);
		assertTrue(sortie.contains("Le graphe n'est pas connexe (2 composantes)"), sortie);
		assertTrue(sortie.contains("Paris\nOrleans\nBourges\nChateauroux\nLimoges\nBrive-la-Gaillarde\nCahors\nMontauban\nToulouse\n9 Etapes - 636.72"), sortie);
		assertTrue(sortie.contains("Merci d'avoir fait un petit tour"), sortie);
	}

	@Test
	public void cheminsAvantConnexiteRefuses() throws Exception {
		String sortie = executer("1 a 3 4 5 0", true);
		// With limit -1, split keeps trailing empty pieces, so pieces minus one is the exact count
		// of the message, even when it ends the output. Choices 3, 4 and 5 must each be refused,
		// and the token a must not add a fourth.
		assertEquals(3, sortie.split("Veuillez d'abord calculer les composantes connexes!", -1).length - 1, sortie);
	}

	@Test
	public void villeInconnueEtComposantesDifferentes() throws Exception {
		String sortie = executer("1 2 3 Lyon Paris 4 Paris Bastia 0", true);
		assertTrue(sortie.contains("Lyon n'est pas dans le graphe"), sortie);
		assertTrue(sortie.contains("Les deux sommets ne sont pas dans la meme composante connexe"), sortie);
	}

	@Test
	public void cheminOptimiseVersLeSommetZero() throws Exception {
		String sortie = executer("1 2 4 Beauvais Paris 0", true);
		assertTrue(sortie.contains("Beauvais\nParis\n2 Etapes - 66.69"), sortie);
	}

	@Test
	public void cheminAvecAutonomie() throws Exception {
		String sortie = executer("1 2 5 Achy Rodez 5 Paris Toulouse 0", true);
		assertTrue(sortie.contains(ACHY_RODEZ_AVEC_RECHARGE), sortie);
		assertTrue(sortie.contains(PARIS_TOULOUSE_AVEC_RECHARGE), sortie);
	}

	@Test
	public void progMainDonneSesDeuxChemins() throws Exception {
		// ProgMain gets empty input and must still print both routes.
		String sortie = executer("", false);
		assertTrue(sortie.contains(PARIS_TOULOUSE_AVEC_RECHARGE), sortie);
		assertTrue(sortie.contains(ACHY_RODEZ_AVEC_RECHARGE), sortie);
	}
}
