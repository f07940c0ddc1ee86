package core;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import sellarix.Mannschaft;

import util.OptimizedList;

/**
 * Reads the league table of a FuPa league page. The page holds a
 * table.tabelle: a header row of th cells, then a row per team with six td
 * cells: place ("1."), a logo cell with an img (empty when the team has no
 * logo), team name, games, goals ("12:4" scored:conceded) and points.
 */
public class HTML_Parser {

	public static OptimizedList<Mannschaft> GetTabelle(String link) throws IOException {
		System.out.println("Parse Tabelle " + link);
		OptimizedList<Mannschaft> tabelle = new OptimizedList<Mannschaft>(0);

		for (Element row : Jsoup.connect(link).get().select("table.tabelle tr")) {
			Elements cells = row.select("td");
			if (cells.size() < 6) {
				continue;
			}
			Mannschaft mannschaft = new Mannschaft();
			mannschaft.setPlatz(Integer.parseInt(cells.get(0).text().replace(".", "").trim()));
			Element logo = cells.get(1).selectFirst("img");
			mannschaft.setLogoUrl(logo != null ? logo.attr("abs:src") : "");
			mannschaft.setName(cells.get(2).text());
			mannschaft.setSpiele(Integer.parseInt(cells.get(3).text().trim()));
			String[] tore = cells.get(4).text().split(":");
			mannschaft.setGeschosseneTore(Integer.parseInt(tore[0].trim()));
			mannschaft.setGefangeneTore(Integer.parseInt(tore[1].trim()));
			mannschaft.setPunkte(Integer.parseInt(cells.get(5).text().trim()));
			tabelle.add(mannschaft);
		}
		return tabelle;
	}
}
