package de.beldeRex.AdminHelper;

import static org.junit.jupiter.api.Assertions.*;

import de.beldeRex.AdminHelper.main.AdminHelper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

//Each job as the stand-in server runs it: the plugin loaded from plugin.yml, players and commands through its console
class AdminHelperTest {
	
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;
	
	@BeforeEach
	void start() throws Exception {
		// vanish is static, so a player hidden in one test would still be listed when the next
		// test's server starts.
		AdminHelper.vanish.clear();
		// The constructor hands itself to Bukkit, so the Bukkit.getPlayer calls below look players
		// up on this server.
		server = new StandInServer(new PrintStream(out, true, "UTF-8"));
		server.load();
	}
	
	//Returns what the console lines printed
	private String console(String... lines) throws Exception {
		// Dropping earlier output leaves only what these lines print, join messages included.
		out.reset();
		for(String line : lines){
			server.console(line);
		}
		return out.toString("UTF-8");
	}
	
	@Test
	void giveall() throws Exception {
		String log = console("join Op op", "join Bob", "give Op DIAMOND_SWORD", "Op /giveall");
		Player op = Bukkit.getPlayer("Op");
		Player bob = Bukkit.getPlayer("Bob");
		// Op's sword sits in slot 0, so his own copy lands in the next free slot, 1, while Bob's
		// empty inventory takes it in the hand.
		assertEquals(Material.DIAMOND_SWORD, op.getInventory().getContents()[1].getType());
		assertEquals(Material.DIAMOND_SWORD, bob.getItemInHand().getType());
		assertTrue(log.endsWith("[Op] §6§lAlle Spieler haben ein Item erhalten!\n[Bob] §6§lAlle Spieler haben ein Item erhalten!\n"));
		assertEquals("[Bob] §cKeine Berechtigung!\n", console("Bob /giveall"));
		assertNull(op.getInventory().getContents()[2]);
		assertNull(bob.getInventory().getContents()[1]);
		// The split drops Eve's join line, leaving only the reply; her hand is empty.
		assertEquals("[Eve] " + AdminHelper.pr + "Du musst ein Item in deiner Hand halten um es allen Spielern geben zu können!\n", console("join Eve op", "Eve /giveall").split("game\n")[1]);
	}
	
	@Test
	void setItemName() throws Exception {
		console("join Op op", "give Op BOW", "Op /setItemName &6Langer&_Bogen");
		assertEquals("§6Langer Bogen", Bukkit.getPlayer("Op").getItemInHand().getItemMeta().getDisplayName());
		assertTrue(console("Op /setItemName a b").startsWith("[Op] " + AdminHelper.pr + "Versuche: /setItemName [Name]"));
		assertTrue(console("join Eve op", "Eve /setItemName Bogen").endsWith("[Eve] " + AdminHelper.pr + "Du musst ein Item in der Hand halten!\n"));
	}
	
	@Test
	void enchant() throws Exception {
		console("join Op op", "give Op DIAMOND_SWORD", "Op /enchant sharpness 5");
		Player op = Bukkit.getPlayer("Op");
		assertEquals(5, (int) op.getItemInHand().getItemMeta().getEnchants().get(Enchantment.DAMAGE_ALL));
		String range = "[Op] " + AdminHelper.pr + "Das Level darf nur zwischen 1 und 9999 sein!\n";
		// Both bounds are refused, each with one range message, and the refused smite must not
		// reach the sword.
		assertEquals(range + range, console("Op /enchant smite 0", "Op /enchant smite 10000"));
		assertFalse(op.getItemInHand().getItemMeta().getEnchants().containsKey(Enchantment.DAMAGE_UNDEAD));
		assertTrue(console("Op /enchant sharpnes 3").startsWith("[Op] §6Mögliche Verzauberungen:"));
		assertEquals("[Op] " + AdminHelper.pr + "Versuche: /enchant [Verzauberung] [Level]\n", console("Op /enchant sharpness"));
		assertEquals("[Op] " + AdminHelper.pr + "Das Level muss eine Zahl sein!\n", console("Op /enchant smite V"));
	}
	
	@Test
	void consoleIsNoPlayer() throws Exception {
		for(String command : new String[] {"giveall", "setItemName", "enchant", "vanish"}){
			// The server itself is the console sender and prints without the bracketed name that
			// player messages carry.
			assertEquals(AdminHelper.pr + "Nur für Spieler!\n", console("console /" + command));
		}
	}
	
	@Test
	void vanish() throws Exception {
		console("join Op op", "join Mod op", "join Bob", "Op /vanish");
		Player op = Bukkit.getPlayer("Op");
		assertFalse(Bukkit.getPlayer("Bob").canSee(op));
		// Mod is an operator and keeps seeing Op; Bob, who has no permissions, does not.
		assertTrue(Bukkit.getPlayer("Mod").canSee(op));
		console("Op /vanish");
		assertTrue(Bukkit.getPlayer("Bob").canSee(op));
		assertEquals("", console("Bob /vanish"));
	}
	
	@Test
	void joinKeepsVanishedHidden() throws Exception {
		console("join Op op", "Op /vanish");
		assertEquals("Bob joined the game\n", console("join Bob"));
		Player bob = Bukkit.getPlayer("Bob");
		assertFalse(bob.canSee(Bukkit.getPlayer("Op")));
		// Op joins again as a new player object; no join line is printed, and Bob must still not
		// see the new object.
		assertEquals("", console("join Op op"));
		assertFalse(bob.canSee(Bukkit.getPlayer("Op")));
	}

}
