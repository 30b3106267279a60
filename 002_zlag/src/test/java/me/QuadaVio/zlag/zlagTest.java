/*
 * Checks the console commands and their aliases through the Bukkit class, with standard output
 * swapped for a per-test buffer. The teardown dispatches stop, which disables the plugin loaded
 * for that test and cancels its tasks in the static scheduler all tests share, so they stop
 * running on later ticks. Parts are found in order, each searched from where the previous one
 * began.
 */
package me.QuadaVio.zlag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class zlagTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void load() throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.load();
	}

	@After
	public void stop() {
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "stop");
	}

	/** Runs the console lines, then checks that the printed text holds the parts in this order. */
	private String expect(String[] lines, String... parts) throws Exception {
		for (String line : lines) {
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line);
		}
		String printed = out.toString("UTF-8");
		int at = 0;
		for (String part : parts) {
			at = printed.indexOf(part, at);
			assertTrue(part + " in order in:\n" + printed, at >= 0);
		}
		return printed;
	}

	@Test
	public void enableAndDisableLogNameAndVersion() throws Exception {
		expect(new String[] {"stop"}, "ZLag Version 3.5\u00a79 Has Been Enabled!", "Stopping", "ZLag\u00a79 Has Been Disabled!");
	}

	@Test
	public void zclearAndZcRunStoplagTwiceThenBroadcast() throws Exception {
		String cleared = "Unknown command: stoplag\nUnknown command: stoplag -c\n\u00a79[ZLag] Lag Cleared.";
		expect(new String[] {"zclear", "ZC"}, cleared, cleared);
	}

	@Test
	public void zreloadAndZrBroadcastBeforeTheReload() throws Exception {
		expect(new String[] {"zreload", "zr"}, "Reloading!", "Disabled!", "Enabled!", "complete.", "Reloading!", "Disabled!", "Enabled!", "complete.");
	}

	@Test
	public void zstopAndZsBroadcastBeforeTheStop() throws Exception {
		expect(new String[] {"zstop", "zs"}, "[ZLag] Stopping!", "Stopping the server", "Disabled!", "[ZLag] Stopping!", "Stopping the server");
	}

	@Test
	public void zhelpAndZhListTheCommands() throws Exception {
		expect(new String[] {"zhelp", "zh"}, "/ZClear | /ZC", "/ZLag | /ZL -\u00a7c Shows the lag", "/ZClear | /ZC", "/ZLag | /ZL");
	}

	@Test
	public void zShowsVersion() throws Exception {
		expect(new String[] {"z"}, "[ZLag] Version -\u00a7c 3.5", "ExampleAuthor");
	}

	@Test
	public void zlagAndZlShowTheMeasuredRateAndLag() throws Exception {
		// With one meter sample per tick, 11 ticks 100 ms apart give (11 - 1) * 1e9 / about 1e9 ns
		// = about 10 tps; one sample alone gives NaN.
		for (int i = 0; i < 11; i++) {
			Bukkit.tick();
			Thread.sleep(100);
		}
		String printed = expect(new String[] {"zlag", "zl"});
		// The .* does not cross a newline, so the lag figure must sit on the line right after the
		// tps figure.
		Matcher reading = Pattern.compile("running at - \u00a7c(.+) tps\n.*approx - \u00a7c(.+)%").matcher(printed);
		// find continues after the previous match, so two readings are needed, one per command.
		for (int i = 0; i < 2; i++) {
			assertTrue(printed, reading.find());
			assertEquals(10.0, Double.parseDouble(reading.group(1)), 1.0);
			assertEquals(50.0, Double.parseDouble(reading.group(2)), 5.0);
		}
	}
}
