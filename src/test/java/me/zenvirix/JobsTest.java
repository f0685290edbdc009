/*
 * Drives the plugin through console lines one feature at a time and checks inventories, health,
 * effects, chat and the saved config. Each test calls start with the lines that set the scene,
 * then run for later steps, reading back the output each returns. The helpers turn a player's text
 * form into a sidebar line, count dropped items in the world and compare a potion effect's
 * duration and amplifier.
 */
package me.zenvirix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import me.confuser.barapi.BarAPI;

import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

/** One test for each thing the plugin does, run through the stand-in server's console. */
class JobsTest extends ServerTest {

	/**
	 * Removes each section-sign colour code (the sign plus the character after it), then keeps the
	 * text after "sidebar: " up to the line end. This gives the form "Status {Abates=0, Mortes=0}"
	 * that the tests expect. It fails if the player has no sidebar.
	 */
	String sidebar(String name) {
		return player(name).toString().replaceAll("\u00a7.", "").split("sidebar: ")[1].split("\n")[0];
	}

	long itemsOnGround() {
		// Only Item entities are counted, so players standing in the world do not add to the
		// number.
		return server.world.entities.stream().filter(e -> e instanceof Item).count();
	}

	/**
	 * Duration is in ticks and the amplifier is zero-based, so amplifier 1 means level II.
	 */
	void assertEffect(String name, PotionEffectType type, int duration, int amplifier) {
		PotionEffect effect = player(name).effects.get(type);
		assertEquals(duration, effect.duration);
		assertEquals(amplifier, effect.amplifier);
	}

	@Test
	void startAndStop() throws Exception {
		// Checks the enable message, that the default config was written to the plugin's folder,
		// and that each of the 16 commands got an executor.
		assertTrue(start().contains("[console] Plugin iniciado by ExampleDev"));
		assertTrue(new File(dir, "plugins/KitPvP/config.yml").exists());
		assertEquals(16, server.commands.size());
		server.commands.values().forEach(c -> assertTrue(c.executor != null, c.getLabel()));
		assertEquals("[console] Plugin desligado by ExampleDev", run("stop"));
	}

	@Test
	void join() throws Exception {
		assertTrue(start("join Joao").endsWith("\n[chat] [+] Joao entrou no servidor"));
		// On join, slot 2 holds the selector chest, slot 6 the staff item, and every other hotbar
		// slot a named glass pane.
		for (int i = 0; i < 9; i++) {
			String name = slot("Joao", i).getItemMeta().getDisplayName();
			assertEquals(i == 2 ? "Kit Selector" : i == 6 ? "Staff" : "---", name);
		}
		assertEquals(Material.CHEST, slot("Joao", 2).getType());
		assertEquals(Material.ENCHANTMENT_TABLE, slot("Joao", 6).getType());
		assertEquals(Material.STAINED_GLASS_PANE, slot("Joao", 0).getType());
		// A new player starts at zero kills and deaths, and the same zeros are written to the
		// config at once.
		assertEquals("Status {Abates=0, Mortes=0}", sidebar("Joao"));
		assertTrue(saved().contains("Joao:\n    kill: 0\n    deaths: 0"));
	}

	@Test
	void respawn() throws Exception {
		// A 20-damage hit kills the kit holder. After respawn the lobby items are back and slot 9
		// is empty, so the old kit's soup is gone.
		start("join Rita", "join Rui", "op Rita", "Rita /pvp", "hit Rui Rita 20", "respawn Rita");
		assertEquals("Kit Selector", slot("Rita", 2).getItemMeta().getDisplayName());
		assertEquals("Staff", slot("Rita", 6).getItemMeta().getDisplayName());
		assertNull(slot("Rita", 9));
	}

	@Test
	void quit() throws Exception {
		start("join Quim", "op Quim", "Quim /pvp");
		assertEquals("[chat] [-] Quim saiu do servidor", run("quit Quim"));
		// Quitting frees the one-kit rule, so a different kit is accepted after rejoining.
		assertTrue(run("join Quim", "op Quim", "Quim /viper").contains("[Quim] [+] Você está usando o kit Viper"));
	}

	@Test
	void kill() throws Exception {
		start("join Kaio", "join Vito", "op Kaio", "op Vito", "Vito /viper", "Kaio /pvp");
		// A 25-damage hit kills outright, and the kill message names the item in the killer's
		// hand.
		assertTrue(run("hit Kaio Vito 25").contains("[chat] [+] Kaio matou Vito usando IRON_SWORD"));
		assertEquals("Status {Abates=1, Mortes=0}", sidebar("Kaio"));
		assertEquals("Status {Abates=0, Mortes=1}", sidebar("Vito"));
		assertTrue(run("respawn Vito", "Vito /snail").contains("[Vito] [+] Você está usando o kit Snail"));
		run("stop");
		// Stopping writes both players' stats, and each death or kill is counted once.
		assertTrue(saved().contains("Kaio:\n    kill: 1\n    deaths: 0\n  Vito:\n    kill: 0\n    deaths: 1"));
	}

	@Test
	void soup() throws Exception {
		// A hit of 10 leaves 10 health, and one soup brings it to 17. So a soup heals 7, and the
		// empty bowl stays in its slot.
		start("join Sara", "join Saul", "op Sara", "Sara /pvp", "hit Saul Sara 10", "hold Sara 1", "right Sara");
		assertEquals(17, player("Sara").getHealth());
		assertEquals(Material.BOWL, slot("Sara", 1).getType());
	}

	@Test
	void kitSelector() throws Exception {
		// The right click on the chest is cancelled and opens the 18-slot menu. Slot 4 holds
		// Kangaroo, the fifth name in the list, so clicking it runs /kangaroo and closes the menu.
		assertTrue(start("join Lia", "op Lia", "hold Lia 2", "right Lia").endsWith("\nright click cancelled"));
		assertEquals("Kit Selector", player("Lia").open.getName());
		assertEquals("PvP", player("Lia").open.getItem(0).getItemMeta().getDisplayName());
		assertEquals("Phantom", player("Lia").open.getItem(15).getItemMeta().getDisplayName());
		String out = run("click Lia 4");
		assertTrue(out.contains("[Lia] [+] Você está usando o kit Kangaroo"));
		assertTrue(out.contains("click cancelled"));
		assertNull(player("Lia").open);
		assertEquals(Material.FIREWORK, slot("Lia", 1).getType());
	}

	@Test
	void staffMenu() throws Exception {
		// No op is needed for the staff menu. All nine of its slots hold heads, named from the
		// first staff role to the last.
		start("join Tom", "hold Tom 6", "right Tom");
		assertEquals("Staff", player("Tom").open.getName());
		for (int i = 0; i < 9; i++) {
			assertEquals(Material.SKULL_ITEM, player("Tom").open.getItem(i).getType());
		}
		assertEquals("Equipe - \u00a7cDono", player("Tom").open.getItem(0).getItemMeta().getDisplayName());
		assertEquals("Equipe - \u00a7cConstrutor", player("Tom").open.getItem(8).getItemMeta().getDisplayName());
	}

	@Test
	void lobbyItemsKept() throws Exception {
		// Lobby items can't be placed or dropped. After the archer kit, the bow and arrows still
		// can't be dropped, but the sword in slot 0 can, leaving one item on the ground.
		assertTrue(start("join Lu", "op Lu", "hold Lu 1", "place Lu").endsWith("\nplace cancelled"));
		assertEquals("place cancelled", run("hold Lu 6", "place Lu"));
		assertEquals("drop cancelled", run("drop Lu"));
		assertEquals("drop cancelled", run("hold Lu 0", "drop Lu"));
		run("Lu /archer");
		assertEquals("drop cancelled", run("hold Lu 1", "drop Lu"));
		assertEquals("drop cancelled", run("hold Lu 2", "drop Lu"));
		assertEquals("", run("hold Lu 0", "drop Lu"));
		assertNull(slot("Lu", 0));
		assertEquals(1, itemsOnGround());
	}

	@Test
	void kitBar() throws Exception {
		// A hit shows the damager's name and kit on the victim's bar, or "sem Kit" when the
		// damager has none. The bar lasts 200 ticks: it is still there after 199 and gone on the
		// 200th.
		start("join Bia", "join Beto", "op Beto", "Beto /viper", "hit Bia Beto 1", "hit Beto Bia 1");
		assertEquals("Beto - Viper", BarAPI.getMessage(player("Bia")));
		assertEquals("Bia - sem Kit", BarAPI.getMessage(player("Beto")));
		run("tick 199");
		assertEquals("Beto - Viper", BarAPI.getMessage(player("Bia")));
		run("tick 1");
		assertNull(BarAPI.getMessage(player("Bia")));
	}

	@Test
	void itemClear() throws Exception {
		// The first clear runs on the first tick and then every 3600 ticks, which is 180 s at 20
		// ticks a second, the 3 minutes the broadcast names. An item dropped after one clear
		// survives tick 3599 and goes on the next tick.
		start("join Ivo", "op Ivo", "Ivo /pvp", "drop Ivo");
		assertEquals(1, itemsOnGround());
		assertEquals("[broadcast] [+] Os itens do chão foram removidos. Próxima limpeza em 3 minutos.", run("tick 1"));
		assertEquals(0, itemsOnGround());
		run("hold Ivo 1", "drop Ivo", "tick 3599");
		assertEquals(1, itemsOnGround());
		assertTrue(run("tick 1").startsWith("[broadcast]"));
		assertEquals(0, itemsOnGround());
	}

	@Test
	void takeAKit() throws Exception {
		// A kit gives the sword in slot 0, soup in each of slots 1 to 35 and chainmail in all four
		// armour slots.
		assertTrue(start("join Paulo", "op Paulo", "Paulo /pvp").endsWith("\n[Paulo] [+] Você está usando o kit Pvp"));
		assertEquals(Material.IRON_SWORD, slot("Paulo", 0).getType());
		for (int i = 1; i < 36; i++) {
			assertEquals(Material.MUSHROOM_SOUP, slot("Paulo", i).getType());
		}
		assertEquals("[CHAINMAIL_HELMET x1, CHAINMAIL_CHESTPLATE x1, CHAINMAIL_LEGGINGS x1, CHAINMAIL_BOOTS x1]",
				Arrays.toString(player("Paulo").getInventory().armour));
	}

	@Test
	void viper() throws Exception {
		start("join Vera", "join Vini", "op Vera", "Vera /viper", "hit Vera Vini 1");
		// A Viper hit gives Poison II for 40 ticks.
		assertEffect("Vini", PotionEffectType.POISON, 40, 1);
	}

	@Test
	void snail() throws Exception {
		start("join Sol", "join Sam", "op Sol", "Sol /snail", "hit Sol Sam 1");
		// A Snail hit gives Slowness II for 80 ticks.
		assertEffect("Sam", PotionEffectType.SLOW, 80, 1);
	}

	@Test
	void reaper() throws Exception {
		// A Reaper hit with the sword does nothing. With the slot 1 item in hand, a hit gives
		// Wither III for 100 ticks.
		start("join Rafa", "join Rosa", "op Rafa", "Rafa /reaper", "hit Rafa Rosa 1");
		assertTrue(player("Rosa").effects.isEmpty());
		run("hold Rafa 1", "hit Rafa Rosa 1");
		assertEffect("Rosa", PotionEffectType.WITHER, 100, 2);
	}

	@Test
	void stomper() throws Exception {
		// In a 10-block fall the Stomper loses 4 health (20 to 16) and a nearby player loses 5 (20
		// to 15). A sneaking player and one 6 blocks away lose nothing.
		start("join Caio", "join Near", "join Duck", "join Far", "op Caio", "Caio /stomper", "sneak Duck", "move Far 6 64 0", "fall Caio 10");
		assertEquals(16, player("Caio").getHealth());
		assertEquals(15, player("Near").getHealth());
		assertEquals(20, player("Duck").getHealth());
		assertEquals(20, player("Far").getHealth());
	}

	@Test
	void switcher() throws Exception {
		// Shooting a player swaps the two players' locations.
		start("join Davi", "join Dani", "op Davi", "Davi /switcher", "move Dani 5 64 7", "shoot Davi Dani");
		assertEquals("world 5.0 64.0 7.0", player("Davi").getLocation().toString());
		assertEquals("world 0.0 64.0 0.0", player("Dani").getLocation().toString());
	}

	@Test
	void turtle() throws Exception {
		// A sneaking, blocking Turtle takes 1 of a 7-damage hit (20 to 19).
		start("join Tito", "join Tati", "op Tito", "Tito /turtle", "sneak Tito", "block Tito", "hit Tati Tito 7");
		assertEquals(19, player("Tito").getHealth());
	}

	@Test
	void viking() throws Exception {
		// With the sword in hand, a 5-damage hit costs the target 7 (20 to 13). With the slot 1
		// item it costs 5 (13 to 8).
		start("join Erik", "join Olga", "op Erik", "Erik /viking", "hit Erik Olga 5");
		assertEquals(13, player("Olga").getHealth());
		run("hold Erik 1", "hit Erik Olga 5");
		assertEquals(8, player("Olga").getHealth());
	}

	@Test
	void hulk() throws Exception {
		// A Hulk picks up a player. A second Hulk can't take a player who is already carried, and
		// a player without the kit picks up no one.
		start("join Hugo", "join Hans", "join Ugo", "op Hugo", "op Ugo", "Hugo /hulk", "Ugo /hulk", "hold Hugo 1", "hold Ugo 1");
		assertEquals("[Hans] Você foi pego pelo HULK! Aperte shift para sair.", run("use Hugo Hans"));
		assertEquals(player("Hugo"), player("Hans").vehicle);
		assertEquals("", run("use Ugo Hans", "use Hans Ugo"));
		assertEquals(player("Hugo"), player("Hans").vehicle);
		assertNull(player("Ugo").vehicle);
	}

	@Test
	void poseidon() throws Exception {
		start("join Posi", "join Nemo", "op Posi", "op Nemo", "Posi /poseidon", "Nemo /poseidon", "move Posi 1 64 0");
		assertTrue(player("Posi").effects.isEmpty());
		run("setblock 1 64 0 STATIONARY_WATER", "setblock 2 64 0 WATER", "move Nemo 2 64 0", "move Posi 1 64 1", "move Nemo 2 64 1");
		for (String name : new String[] {"Posi", "Nemo"}) {
			assertEffect(name, PotionEffectType.INCREASE_DAMAGE, 100, 0);
			assertEffect(name, PotionEffectType.SPEED, 100, 3);
		}
	}

	@Test
	void archer() throws Exception {
		// The Archer kit puts an enchanted bow in slot 1 and a single arrow in slot 2, after the
		// sword.
		start("join Ari", "op Ari", "Ari /archer");
		assertEquals(Material.IRON_SWORD, slot("Ari", 0).getType());
		assertEquals("BOW x1 \"null\" {ARROW_DAMAGE=1, DURABILITY=10, ARROW_INFINITE=1}", slot("Ari", 1).toString());
		assertEquals("ARROW x1", slot("Ari", 2).toString());
	}

	@Test
	void quickDrop() throws Exception {
		// Like soup, this heals 7 (10 to 17), but the bowl does not stay, so slot 1 is empty.
		start("join Quel", "join Quin", "op Quel", "Quel /quickdrop", "hit Quin Quel 10", "hold Quel 1", "right Quel");
		assertEquals(17, player("Quel").getHealth());
		assertNull(slot("Quel", 1));
	}

	@Test
	void kangaroo() throws Exception {
		start("join Cang", "op Cang", "Cang /kangaroo");
		// The click is cancelled and velocity is set to straight up, while the firework stays in
		// slot 1.
		assertEquals("right click cancelled", run("hold Cang 1", "right Cang"));
		assertEquals("0.0,1.0,0.0", player("Cang").velocity.toString());
		assertEquals(Material.FIREWORK, slot("Cang", 1).getType());
	}

	@Test
	void phantom() throws Exception {
		// Using the feather turns flight on and removes the feather from slot 1.
		start("join Fan", "op Fan", "Fan /phantom", "hold Fan 1", "right Fan");
		assertTrue(player("Fan").flying && player("Fan").allowFlight);
		assertNull(slot("Fan", 1));
		run("tick 99");
		assertTrue(player("Fan").flying);
		run("tick 1");
		assertFalse(player("Fan").flying || player("Fan").allowFlight);
	}

	@Test
	void pyro() throws Exception {
		start("join Piro", "join Gelo", "op Piro", "Piro /pyro", "hit Piro Gelo 1");
		// A single Pyro hit leaves the target burning for 100 ticks.
		assertEquals(100, player("Gelo").fireTicks);
	}

	@Test
	void specialist() throws Exception {
		// The book opens the enchanting view. A 20-damage hit then kills the target and raises the
		// killer from level 0 to 1.
		start("join Espe", "join Alvo", "op Espe", "Espe /specialist", "hold Espe 1", "right Espe");
		assertEquals("Enchanting", player("Espe").open.getName());
		run("hit Espe Alvo 20");
		assertEquals(1, player("Espe").getLevel());
	}
}
