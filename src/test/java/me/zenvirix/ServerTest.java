package me.zenvirix;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server in a temporary folder with the plugin loaded from its own plugin.yml,
 * and drives it with console lines. ArrayL's lists are static, so each test names its own players.
 */
abstract class ServerTest {

	@TempDir
	File dir;
	Server server;

	String start(String... lines) throws Exception {
		server = new Server(dir);
		server.load(null);
		run(lines);
		return String.join("\n", server.log);
	}

	/** Runs console lines and returns what they printed; start returns all printed since the start. */
	String run(String... lines) {
		int from = server.log.size();
		for (String line : lines) {
			server.line(line);
		}
		return String.join("\n", server.log.subList(from, server.log.size()));
	}

	Player player(String name) {
		return server.player(name);
	}

	/** The plugin's config.yml as it stands on disk. */
	String saved() throws Exception {
		return new String(Files.readAllBytes(new File(dir, "plugins/KitPvP/config.yml").toPath()), "UTF-8");
	}

	ItemStack slot(String name, int slot) {
		return player(name).getInventory().getItem(slot);
	}
}
