/*
 * Starts the mod once, sends standard output into a buffer, and checks the lines that the printing
 * stubs write. render clears the buffer, draws one merchant screen frame and returns its lines,
 * and grep joins the regex captures from those lines. Main.open builds each input from text lines.
 * The tests share the client's player, the key list and ProfitabletradeClient.showPanels, so a
 * test that alters one of them replaces it or restores it.
 */
package org.weldavia.profitabletrade;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Pattern;
import java.util.stream.*;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;
import org.weldavia.profitabletrade.client.ProfitabletradeClient;

class ProfitabletradeTest {
	static final String LABEL = "\"(.+)\" 0,0 (#\\w+) shadow";

	static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

	@BeforeAll
	static void start() throws Exception {
		Main.start();
		// Redirecting only after start keeps start's key binding lines out of the buffer;
		// autoflush sends each println to OUT at once.
		System.setOut(new PrintStream(OUT, true));
	}

	static String out() {
		String out = OUT.toString();
		OUT.reset();
		return out;
	}

	static String render(class_492 screen) {
		out();
		screen.method_25394(new class_332(), 0, 0, 0);
		return out();
	}

	// An offer a value, its words filling the format.
	static String render(String format, String... values) {
		// For example, format "field_8687 %s -> bread 1 0 9 %s" with value "3 -1" gives the line
		// offer field_8687 3 -> bread 1 0 9 -1; all the values become offers on one screen.
		return render(Main.open(Stream.of(values).map(v -> "offer " + format.formatted((Object[]) v.split(" "))).toList()));
	}

	static List<String> example() throws IOException {
		return Files.readAllLines(Path.of("example/trades.txt"));
	}

	static String grep(String out, String regex) {
		// With two groups each match gives "text color", and with one group just the text; matches
		// are joined with ", ", and no match gives "".
		return Pattern.compile(regex).matcher(out).results().map(r -> r.group(1) + (r.groupCount() > 1 ? " " + r.group(2) : "")).collect(Collectors.joining(", "));
	}

	@Test
	void loadingRegistersTheHKey() {
		assertEquals("[key.profitabletrade.show_panels (key 72, category.profitabletrade.general)]", class_304.ALL.toString());
	}

	@Test
	void hTogglesPanelsOnTickWithAPlayer() {
		class_310 client = class_310.method_1551();
		// With no player the press stays pending: showPanels is still on afterwards, and the first
		// tick after Main.open sets a player turns it off.
		client.field_1724 = null;
		class_304.press(72);
		client.tick();
		assertTrue(ProfitabletradeClient.showPanels);
		Main.open(List.of());
		out();
		client.tick();
		assertEquals("[action bar] ProfitableTrade Panels: §cOFF\n", out());
		class_304.press(72);
		client.tick();
		assertEquals("[action bar] ProfitableTrade Panels: §aON\n", out());
	}

	@Test
	void overlayLabelsEachOfferOfTheExample() throws IOException {
		String out = render(Main.open(example()));
		assertEquals("95,114, 8,114", grep(out, "border (\\S+) 85x142"));
		assertEquals("GOD ROLL, MIN PRICE, BAD ROLL, TOO EXPENSIVE, MID GRADE, CAN BE BETTER, SCAM, BAD RATE, FAIR TRADE, MARKET PRICE, "
				+ "DISCOUNT, 25% OFF, LOCKED, OUT OF STOCK", grep(out, "\"(.+)\" 0,(?:0 \\S+ shadow|10)"));
	}

	@Test
	void dataGeneratorCreatesOnePack() throws Exception {
		System.setProperty("fabric-api.datagen", "true");
		out();
		// args can be null because the data generator branch returns before args[0] is read.
		Main.main(null);
		assertEquals("packs created: 1\n", out());
	}

	@Test
	void bookGradeBoundsDoubleOutsideTheTag() {
		String out = render("field_8687 %s -> book %s %s 0 9 0", "13 3 tagged", "14 3 tagged", "22 3 tagged", "24 3 untagged", "47 3 untagged");
		assertEquals("GOD ROLL #FF55FF, MID GRADE #FFFF55, BAD ROLL #AA0000, GOD ROLL #FF55FF, BAD ROLL #AA0000", grep(out, LABEL));
	}

	@Test
	void emeraldResultsAgainstMarketPrice() {
		String out = render("%s %s -> field_8687 1 0 9 0", "field_8713 14", "field_8713 20", "field_8713 21", "field_8695 9", "dirt 31", "dirt 38");
		assertEquals("PROFIT #55FF55, FAIR TRADE #FFFFFF, SCAM #FF5555, SCAM #FF5555, PROFIT #55FF55, SCAM #FF5555", grep(out, LABEL));
	}

	@Test
	void otherResultsRateTheAdjustedPrice() {
		// The stub's adjusted price is the first count plus the last number, at least 1: 3-1=2
		// gives 33% OFF, 2-1=1 gives 50% OFF, 4+2=6 gives PRICE HIKE and 4+0 gives STABLE.
		String out = render("field_8687 %s -> bread 1 0 9 %s", "3 -1", "2 -1", "4 2", "4 0");
		assertEquals("DISCOUNT #55FFFF, DISCOUNT #FF55FF, OVERPRICED #FFAA00, NORMAL #FFFFFF", grep(out, LABEL));
		assertEquals("33% OFF, 50% OFF, PRICE HIKE, STABLE", grep(out, "\"(.+)\" 0,10"));
	}

	@Test
	void usedUpOffersAreLockedAndCountTrades() {
		// Uses equal to maxUses lock the first two offers; the count label is maxUses minus uses,
		// so 16-5=11 for the third.
		String out = render(Main.open(List.of("offer field_8687 1 -> book 3 tagged 12 12 0", "offer field_8713 21 -> field_8687 1 16 16 0",
				"offer field_8687 4 -> bread 1 5 16 -1")));
		assertEquals("LOCKED #888888, LOCKED #888888, DISCOUNT #55FFFF", grep(out, LABEL));
		assertEquals("0/12 #FF5555, 0/16 #FF5555, 11/16 #AAAAAA", grep(out, "\"(\\d+/\\d+)\" 48,12 (#\\w+)"));
	}

	@Test
	void canBuyCountsBothCostsAcrossSlots() throws IOException {
		class_492 screen = Main.open(example());
		assertEquals("x2, x1, x0, x2, x3, x7, x30", grep(render(screen), "\"(x\\d+)\""));
		class_310.method_1551().field_1724 = null;
		assertEquals("x0, x0, x0, x0, x0, x0, x0", grep(render(screen), "\"(x\\d+)\""));
	}

	@Test
	void rowsStartAtTheScrollOffsetAndNeedOffersAndTheToggle() throws IOException {
		List<String> example = example();
		example.add("scroll 1");
		assertEquals("BAD ROLL, MID GRADE, SCAM, FAIR TRADE, DISCOUNT, LOCKED, PROFIT", grep(render(Main.open(example)), "\"(.+)\" 0,0 \\S+ shadow"));
		assertEquals("", render(Main.open(List.of("inventory paper 2"))));
		ProfitabletradeClient.showPanels = false;
		assertEquals("", render(Main.open(example)));
		ProfitabletradeClient.showPanels = true;
	}
}
