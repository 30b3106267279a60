/*
 * Runs the plugin through the console of the Bukkit class and checks standard output: each test
 * gets a fresh buffer, enables the plugin into it, dispatches one line and looks for expected text
 * in order.
 */
package me.QuadaVio.zlag;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

public class zlagTest
{
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void load() throws Exception
	{
		// Encoded as UTF-8 to match the decoding in expect, so the section-sign colour codes
		// compare equal.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.load();
	}

	/** Runs the console lines, then checks that the printed text holds the parts in this order and no usage line. */
	private void expect(String[] lines, String... parts) throws Exception
	{
		for (String line : lines)
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line);
		String printed = out.toString("UTF-8");
		int at = 0;
		for (String part : parts)
		{
			// Each search starts where the previous part began, so later parts must not start
			// earlier.
			at = printed.indexOf(part, at);
			assertTrue(part + " in order in:\n" + printed, at >= 0);
		}
		assertFalse(printed, printed.contains("/" + lines[0] + "\n"));
	}

	@Test
	public void enableAndDisableLogNameAndVersion() throws Exception
	{
		expect(new String[] {"stop"}, "ZLag Version 2.7 Has Been Enabled!", "Stopping", "ZLag Has Been Disabled!");
	}

	@Test
	public void zlagRunsStoplagTwiceThenBroadcasts() throws Exception
	{
		// stoplag matches no plugin command, reload or stop, so the console echoes Unknown
		// command: plus the whole line; the newline in the first part keeps it off the -c line.
		expect(new String[] {"ZLag"}, "Unknown command: stoplag\n", "Unknown command: stoplag -c", "\u00a76[ZLag] Lag Cleared.");
	}

	@Test
	public void zreloadBroadcastsBeforeTheReload() throws Exception
	{
		expect(new String[] {"zreload"}, "[ZLag] Reloading!", "Has Been Disabled!", "Has Been Enabled!", "Reload complete.");
	}

	@Test
	public void zstopBroadcastsBeforeTheStop() throws Exception
	{
		expect(new String[] {"zstop"}, "[ZLag] Stopping!", "Stopping the server", "Has Been Disabled!");
	}

	@Test
	public void zhelpListsTheCommands() throws Exception
	{
		expect(new String[] {"zhelp"}, "/Zlag", "/Zreload", "/Zstop \u00a76- Stops the server.");
	}

	@Test
	public void zShowsVersion() throws Exception
	{
		expect(new String[] {"z"}, "/ZHelp", "Version \u00a76- 2.7", "ExampleDev");
	}
}
