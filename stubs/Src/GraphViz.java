/*
 * Remplacant local de la petite classe GraphViz qu'utilise Graphe.dessinerGraphe, qu'aucun depot
 * ne sert : il ne garde que les membres appeles et confie le rendu au programme dot du paquet
 * graphviz de Debian.
 */
package Src;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Texte DOT construit ligne par ligne, puis rendu en image GIF par dot.
 */
public class GraphViz {
	private StringBuilder source = new StringBuilder();

	public String start_graph() {
		return "digraph G {";
	}

	public String end_graph() {
		return "}";
	}

	public void addln(String ligne) {
		source.append(ligne).append("\n");
	}

	public String getDotSource() {
		return source.toString();
	}

	/**
	 * Donne le texte DOT a dot sur son entree et renvoie les octets de l'image GIF qu'il ecrit.
	 */
	public byte[] getGraph(String dotSource) throws IOException {
		Process p = new ProcessBuilder("dot", "-Tgif").redirectError(ProcessBuilder.Redirect.INHERIT).start();
		try (OutputStream in = p.getOutputStream()) {
			in.write(dotSource.getBytes("UTF-8"));
		}
		byte[] image = p.getInputStream().readAllBytes();
		try {
			if (p.waitFor() != 0) {
				throw new IOException("dot a echoue (code " + p.exitValue() + ")");
			}
		} catch (InterruptedException e) {
			throw new IOException(e);
		}
		return image;
	}

	public void writeGraphToFile(byte[] image, File fichier) throws IOException {
		try (FileOutputStream out = new FileOutputStream(fichier)) {
			out.write(image);
		}
	}
}
