/*
 * Drives the plug-in through a Server built fresh for each test, after any saved config is deleted
 * and standard output is captured. The run helper ticks the clock, then feeds console or player
 * lines, and returns everything printed since its last call, so assertions compare exact text.
 */
package com.selnetro.roar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

// Runs Roar in the stand-in server of stubs/.
public class RoarTest {

	private static final String NUMBER = "§cNumberFormatException: Make sure you have inputted a number.\n";
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		// Without this, the message saved by messageIsAddedAndSaved would carry over into later
		// tests.
		new File("plugins/Roar/config.yml").delete();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server();
	}

	private String run(long ticks, String... lines) throws Exception {
		server.tick(ticks);
		for (String line : lines) {
			server.line(line);
		}
		// Console output loses its tag, while player output keeps it, as in "[Alex] §6Welcome!".
		String text = out.toString("UTF-8").replace("[console] ", "");
		out.reset();
		return text;
	}

	@Test
	public void timerBroadcastsInTurnEveryInterval() throws Exception {
		assertEquals("§6Welcome!\n", run(1));
		// Within 1200 more ticks the timer fires twice, moving to the second message and then
		// wrapping back to the first.
		assertEquals("§aVote daily.\n§6Welcome!\n", run(1200));
	}

	@Test
	public void joiningPlayerGetsFirstMessage() throws Exception {
		assertEquals("[Alex] §6Welcome!\n", run(0, "join Alex"));
	}

	@Test
	public void helpPermissionAndUnknownSubcommand() throws Exception {
		assertTrue(run(0, "roar").endsWith("/roar broadcast <id>\n"));
		run(0, "join Alex");
		assertEquals("[Alex] §cYou do not have permission to perform this command!\n", run(0, "Alex: roar"));
		assertEquals("/roar\n", run(0, "roar foo"));
	}

	@Test
	public void intervalTakesEffectAfterReload() throws Exception {
		assertEquals("§cCorrect Usage: /roar interval <seconds>\n", run(0, "roar interval"));
		assertEquals(NUMBER, run(0, "roar interval x"));
		assertTrue(run(0, "roar interval 5", "roar reload", "join Alex").endsWith("reloaded!\n[Alex] §6Welcome!\n"));
		// At 20 ticks a second, 5 seconds is 100 ticks, so 101 ticks hold two broadcasts that
		// start again from the first message, each going to the console and then to Alex.
		assertEquals("§6Welcome!\n[Alex] §6Welcome!\n§aVote daily.\n[Alex] §aVote daily.\n", run(101));
	}

	@Test
	public void previewAndBroadcastById() throws Exception {
		run(0, "join Alex");
		assertEquals("§aVote daily.\n", run(0, "roar preview 2"));
		assertEquals("§aVote daily.\n[Alex] §aVote daily.\n", run(0, "roar broadcast 2"));
		for (String sub : new String[] {"preview", "broadcast"}) {
			assertEquals("§cCorrect Usage: /roar " + sub + " <id>\n", run(0, "roar " + sub));
			assertEquals("§cIndexOutOfBondsException: Index: 3 Size: 2\n", run(0, "roar " + sub + " 3"));
			assertEquals(NUMBER, run(0, "roar " + sub + " x"));
		}
	}

	@Test
	public void messageIsAddedAndSaved() throws Exception {
		assertEquals("§cCorrect Usage: /roar message <message>\n", run(0, "roar message"));
		assertEquals("§7You have now set the message to '§cHi there§7'!\n", run(0, "roar message &cHi there"));
		// Preview 3 finds the new message only because it was saved and reload rereads the file.
		assertEquals("§7Configuration has been reloaded!\n§cHi there\n", run(0, "roar reload", "roar preview 3"));
	}

}
