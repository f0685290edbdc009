/*
 * Checks the rules the kit features rely on: the permission check, one kit per life, the selector
 * going through the same commands, soup at full health, which kit the bar names, deaths without a
 * player killer, and stats and messages surviving a restart.
 */
package me.zenvirix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import me.confuser.barapi.BarAPI;
import me.zenvirix.kits.ArrayL;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

/** The rules and error paths the jobs rest on. */
class RulesTest extends ServerTest {

	@Test
	void kitCommandChecksPermissionAndOneKitPerLife() throws Exception {
		// A player without op is refused a kit. After taking one, a second is refused until death
		// and respawn, or a quit and rejoin, frees the player.
		assertTrue(start("join Nino", "join Nuno", "Nino /pvp").endsWith("\n[Nino] [+] Você não tem permissão para usar este kit"));
		assertEquals("[Nino] [+] Você está usando o kit Snail", run("op Nino", "Nino /snail"));
		assertEquals("[Nino] [+] Você já está usando um kit", run("Nino /pvp"));
		run("hit Nuno Nino 20", "respawn Nino");
		assertEquals("[Nino] [+] Você está usando o kit Pvp", run("Nino /pvp"));
		run("quit Nino", "join Nino", "op Nino");
		assertEquals("[Nino] [+] Você está usando o kit Viper", run("Nino /viper"));
	}

	@Test
	void kitSelectorKeepsThePermissionCheck() throws Exception {
		// A selector click runs the kit command, so a player without permission is still refused,
		// and the lobby chest stays in slot 2.
		assertTrue(start("join Gil", "hold Gil 2", "right Gil", "click Gil 0").contains("[Gil] [+] Você não tem permissão para usar este kit"));
		assertEquals(Material.CHEST, slot("Gil", 2).getType());
	}

	@Test
	void soupFeedsAtFullHealthAndDoesNothingWhenFull() throws Exception {
		start("join Ana", "join Ali", "op Ana", "Ana /pvp", "hold Ana 1");
		// With food at 10, two soups raise it to 20, and the second leaves a bowl. A third soup at
		// full food and health stays in hand. After a 3-damage hit, one soup heals back to 20.
		player("Ana").setFoodLevel(10);
		run("right Ana", "hold Ana 2", "right Ana");
		assertEquals(20, player("Ana").getFoodLevel());
		assertEquals(Material.BOWL, slot("Ana", 2).getType());
		run("hold Ana 3", "right Ana");
		assertEquals(Material.MUSHROOM_SOUP, slot("Ana", 3).getType());
		run("hit Ali Ana 3", "right Ana");
		assertEquals(20, player("Ana").getHealth());
	}

	@Test
	void barNamesTheLastMatchingKit() throws Exception {
		start("join Zeca", "join Zico");
		// The names are added straight to the shared lists with two kits. The bar names Archer,
		// the last match.
		ArrayL.used.add("Zico");
		ArrayL.pvp.add("Zico");
		ArrayL.archer.add("Zico");
		run("hit Zeca Zico 1");
		assertEquals("Zico - Archer", BarAPI.getMessage(player("Zeca")));
	}

	@Test
	void deathWithoutPlayerKillerCountsNothing() throws Exception {
		start("join Caua", "op Caua", "Caua /pvp");
		// A fall death prints the default message and counts neither a kill nor a death, which the
		// next join's save shows. The player may take a kit again after respawn.
		assertTrue(run("fall Caua 30").contains("[chat] Caua died"));
		run("respawn Caua", "join Cleo");
		assertTrue(saved().contains("Caua:\n    kill: 0\n    deaths: 0"));
		assertEquals("[Caua] [+] Você está usando o kit Viper", run("Caua /viper"));
	}

	@Test
	void statsAndConfigAreKeptAcrossJoinsAndRestarts() throws Exception {
		// The next join saves the kill. After a restart, the edited join message and the killer's
		// stats are read back from disk.
		start("join Mia", "join Max", "op Mia", "Mia /pvp", "hit Mia Max 20", "join Mel");
		assertTrue(saved().contains("Mia:\n    kill: 1\n    deaths: 0\n  Max:\n    kill: 0\n    deaths: 1"));
		Files.write(new File(dir, "plugins/KitPvP/config.yml").toPath(), saved().replace("entrou no servidor", "chegou").getBytes("UTF-8"));
		assertTrue(start("join Mia").endsWith("\n[chat] [+] Mia chegou"));
		assertTrue(player("Mia").toString().contains("Abates=1, Mortes=0"));
	}

	@Test
	void stomperActsOnFallsAlone() throws Exception {
		// The Stomper effect needs a fall. A 7-damage hit is simply taken (20 to 13), and a
		// 3-block fall hurts no one, nearby players included.
		start("join Edu", "join Eva", "op Edu", "Edu /stomper", "hit Eva Edu 7", "fall Edu 3");
		assertEquals(13, player("Edu").getHealth());
		assertEquals(20, player("Eva").getHealth());
	}
}
