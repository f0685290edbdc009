// Stand-in for the Bukkit server: one world, its players, the plugin's events, commands and tasks, and a console
// whose lines act as players (see stubs in the README). Not the real server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * A class holding a single world here, whereas Bukkit's Server is an interface behind a server
 * that can hold many worlds.
 */
public class Server {
    public final World world = new World("world");
    public final Map<String, Player> players = new LinkedHashMap<String, Player>();
    public final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    public final List<String> log = new ArrayList<String>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final File folder;
    public JavaPlugin plugin;
    public boolean stopped;

    public Server(File folder) {
        this.folder = folder;
        // A second Server silently replaces this one, whereas Bukkit.setServer refuses to set the
        // server twice.
        Bukkit.server = this;
    }

    public CommandSender getConsoleSender() { return message -> print("[console] " + message); }

    public BukkitScheduler getScheduler() { return scheduler; }

    public PluginManager getPluginManager() { return pluginManager; }

    /** Prints a line without its colour codes, and keeps it for the tests. */
    public void print(String line) {
        line = line.replaceAll("\u00a7.", "");
        log.add(line);
        System.out.println(line);
    }

    /** Loads plugin.yml from the jar, or from the class path when jar is null, and enables its main class. */
    public void load(File jar) throws Exception {
        ClassLoader loader = jar == null ? getClass().getClassLoader() : new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        // Only the command names are registered here; aliases and permissions that plugin.yml
        // gives are ignored, unlike Bukkit.
        for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) commands.put((String) name, new PluginCommand((String) name));
        plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
        plugin.dataFolder = new File(folder, "plugins/" + yml.get("name"));
        // Only onEnable runs here, without the onLoad call that Bukkit makes before it.
        plugin.onEnable();
    }

    public boolean dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null || command.executor == null) {
            print("? no command /" + words[0]);
            return false;
        }
        // As a server does, false is answered with the command's usage, "/<name>" when plugin.yml gives none.
        if (!command.executor.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length)))
            sender.sendMessage("/" + command.getLabel());
        return true;
    }

    public Player player(String name) {
        Player p = players.get(name);
        if (p == null) throw new IllegalArgumentException("no player " + name);
        return p;
    }

    private boolean call(Event event, String what) {
        pluginManager.callEvent(event);
        if (event.isCancelled()) print(what + " cancelled");
        return !event.isCancelled();
    }

    private void damage(EntityDamageEvent event, String what) {
        if (call(event, what)) ((Player) event.getEntity()).damage(event.getDamage());
    }

    /** Runs one console line. */
    public void line(String line) {
        String[] a = line.trim().split(" +");
        try {
            Player p = a.length > 1 && players.containsKey(a[1]) ? players.get(a[1]) : null;
            switch (a[0]) {
                case "join":
                    p = new Player(a[1], new Location(world, 0, 64, 0));
                    players.put(a[1], p);
                    world.entities.add(p);
                    PlayerJoinEvent join = new PlayerJoinEvent(p, a[1] + " joined the game");
                    pluginManager.callEvent(join);
                    print("[chat] " + join.joinMessage);
                    break;
                case "quit":
                    PlayerQuitEvent quit = new PlayerQuitEvent(player(a[1]), a[1] + " left the game");
                    pluginManager.callEvent(quit);
                    print("[chat] " + quit.quitMessage);
                    players.remove(a[1]).remove();
                    break;
                case "op":
                    player(a[1]).op = true;
                    break;
                case "hold":
                    player(a[1]).getInventory().held = Integer.parseInt(a[2]);
                    break;
                case "right":
                    call(new PlayerInteractEvent(player(a[1]), a.length > 2 ? Action.RIGHT_CLICK_BLOCK : Action.RIGHT_CLICK_AIR), "right click");
                    break;
                case "use":
                    call(new PlayerInteractEntityEvent(player(a[1]), player(a[2])), "use");
                    break;
                case "hit":
                    player(a[2]).killer = player(a[1]);
                    damage(new EntityDamageByEntityEvent(p, player(a[2]), DamageCause.ENTITY_ATTACK, Double.parseDouble(a[3])), "hit");
                    break;
                case "shoot":
                    damage(new EntityDamageByEntityEvent(new Snowball(player(a[1])), player(a[2]), DamageCause.PROJECTILE, 0), "snowball");
                    break;
                case "fall":
                    player(a[1]).fallDistance = Float.parseFloat(a[2]);
                    // Damage is the distance less 3, unrounded here, while the real server rounds
                    // it up.
                    if (p.fallDistance > 3) damage(new EntityDamageEvent(p, DamageCause.FALL, p.fallDistance - 3), "fall");
                    p.fallDistance = 0;
                    break;
                case "sneak":
                    print(a[1] + " sneaking " + (player(a[1]).sneaking = !p.sneaking));
                    break;
                case "block":
                    print(a[1] + " blocking " + (player(a[1]).blocking = !p.blocking));
                    break;
                case "move":
                    if (call(new PlayerMoveEvent(player(a[1])), "move")) {
                        p.teleport(new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4])));
                    }
                    break;
                case "setblock":
                    world.set(new Location(world, Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3])), Material.valueOf(a[4]));
                    break;
                case "drop":
                case "place":
                    PlayerInventory inv = player(a[1]).getInventory();
                    ItemStack held = inv.getItem(inv.held);
                    if (held == null) throw new IllegalArgumentException(a[1] + " holds nothing");
                    Item drop = new Item(held, p.getLocation());
                    if (a[0].equals("drop") && call(new PlayerDropItemEvent(p, drop), "drop")) {
                        world.entities.add(drop);
                        inv.setItem(inv.held, null);
                    }
                    if (a[0].equals("place") && call(new BlockPlaceEvent(new Block(held.getType())), "place")) {
                        world.set(p.getLocation(), held.getType());
                        inv.setItem(inv.held, null);
                    }
                    break;
                case "click":
                    if (player(a[1]).open == null) throw new IllegalArgumentException(a[1] + " has no inventory open");
                    int slot = Integer.parseInt(a[2]);
                    ItemStack clicked = p.open.getItem(slot);
                    if (call(new InventoryClickEvent(p, p.open, slot), "click") && clicked != null) {
                        p.open.setItem(slot, null);
                        p.getInventory().addItem(clicked);
                    }
                    break;
                case "respawn":
                    player(a[1]).dead = false;
                    p.health = 20;
                    p.food = 20;
                    // The player is not moved here, whereas Bukkit puts a respawned player at a
                    // spawn point.
                    pluginManager.callEvent(new PlayerRespawnEvent(p));
                    break;
                case "tick":
                    scheduler.run(Long.parseLong(a[1]));
                    break;
                case "show":
                    if (a.length > 1) {
                        print(player(a[1]).toString());
                        break;
                    }
                    List<Entity> items = new ArrayList<Entity>();
                    for (Entity e : world.entities) if (e instanceof Item) items.add(e);
                    print("tick " + scheduler.tick + ", blocks " + world.blocks + ", items on the ground " + items);
                    break;
                case "stop":
                    if (!stopped) plugin.onDisable();
                    stopped = true;
                    break;
                default:
                    if (a.length < 2 || !a[1].startsWith("/")) throw new IllegalArgumentException("unknown line: " + line);
                    player(a[0]).performCommand(line.trim().substring(a[0].length()).trim().substring(1));
            }
        } catch (RuntimeException e) {
            print("? " + (e instanceof IllegalArgumentException ? e.getMessage() : e));
        }
    }

    /** Starts the server with the plugin jar named on the command line and reads console lines from standard input. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.load(args.length > 0 ? new File(args[0]) : null);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; !server.stopped && (line = in.readLine()) != null;) {
            if (!line.trim().isEmpty()) server.line(line);
        }
        server.line("stop");
    }
}
