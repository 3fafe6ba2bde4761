/*
 * Drives the plugin built into target/classes on the stub server next to the stub PermissionsEx,
 * feeding console lines and comparing the printed text, prefixes included. A fresh temporary
 * folder backs every test; setUp joins Staff and Bob and adds the command node to Staff through
 * pex, and run hands back, then clears, everything printed since its previous call.
 */
package me.QuabeNia.TempWorldEdit.PermissionsEX;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private String startup;

	private void start(String stub) throws Exception {
		// Each new Server becomes the one Bukkit returns, so calling this again swaps servers.
		new Server(folder.getRoot(), new PrintStream(out, true, "UTF-8")).start("target/classes", stub);
	}

	@Before
	public void setUp() throws Exception {
		start("../stubs/PermissionsEx");
		// The stub takes pex user NAME add NODE and stores the node lower-cased, which
		// hasPermission matches by lower-casing its query too.
		startup = run("join Staff", "join Bob", "pex user Staff add TempWorldEdit.Command");
	}

	private String run(String... lines) throws Exception {
		for (String line : lines) {
			Bukkit.getServer().console(line);
		}
		String text = out.toString("UTF-8");
		out.reset();
		return text;
	}

	@Test
	public void enablesAndDisables() throws Exception {
		// startsWith, because the pex reply from setUp is still in the buffer after the enable
		// lines.
		assertTrue(startup.startsWith("[INFO] [Server] §aThe plugins is correct loaded. :)\n[INFO] [Server] We can't find worldedit on your server.\n"));
		assertTrue(Files.exists(folder.getRoot().toPath().resolve("plugins/TempWorldEdit/config.yml")));
		assertEquals("[INFO] [Server] §cThe plugins is not correct loaded. :(\n", run("stop"));
		start("../stubs/WorldEdit");
		assertTrue(run().endsWith("[INFO] [Server] We find the worldedit plugins on the server!\n"));
	}

	@Test
	public void togglesWorldEdit() throws Exception {
		assertEquals("[CONSOLE] Added worldedit.* to Bob\n[Bob] [Server] WorldEdit is on until you leave.\n"
				+ "[Staff] [Server] WorldEdit is on for Bob.\n", run("as Staff tempwand bob"));
		assertTrue(Bukkit.getPlayer("Bob").hasPermission("worldedit.*"));
		assertEquals("[CONSOLE] Removed worldedit.* from Bob\n[Bob] [Server] WorldEdit is off.\n"
				+ "[Staff] [Server] WorldEdit is off for Bob.\n", run("as Staff tempwand Bob"));
		assertFalse(Bukkit.getPlayer("Bob").hasPermission("worldedit.*"));
	}

	@Test
	public void takesWorldEditOnQuit() throws Exception {
		run("as Staff tempwand Bob");
		assertEquals("[CONSOLE] Removed worldedit.* from Bob\n[Bob] [Server] WorldEdit is off.\n", run("quit Bob"));
		run("join Bob");
		// Bob's Player and its nodes outlive the quit, so this only passes if the quit handling
		// removed the node.
		assertFalse(Bukkit.getPlayer("Bob").hasPermission("worldedit.*"));
	}

	@Test
	public void showsUsageAndReloads() throws Exception {
		assertEquals("[Staff] [Server] Usage: /tempwand <player|reload>\n", run("as Staff tempwand"));
		Files.write(folder.getRoot().toPath().resolve("plugins/TempWorldEdit/config.yml"), "{ServerName: {Prefix: '[New]'}, Messages: {Reload: Edited.}}".getBytes());
		assertEquals("[Staff] [New] Edited.\n", run("as Staff tempwand reload"));
	}

	@Test
	public void refuses() throws Exception {
		assertEquals("[Bob] [Server] You may not do that.\n", run("as Bob tempwand Staff"));
		assertEquals("[Staff] [Server] No such player online.\n", run("as Staff tempwand Nobody"));
		// After op Bob, the refusal names operators; op alone prints nothing.
		assertEquals("[Staff] [Server] Operators are left alone.\n", run("op Bob", "as Staff tempwand Bob"));
		assertEquals("", run("as Staff tempwand Bob Staff", "tempwand Staff"));
		assertFalse(Bukkit.getPlayer("Staff").hasPermission("worldedit.*"));
	}

}
