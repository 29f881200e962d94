// Stand-in for a Bukkit 1.8 server: it loads the plugin from plugin.yml
// on the class path and reads its console one line at a time:
//   join NAME [op] | give NAME MATERIAL | NAME or console /COMMAND ARGS... | show NAME
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements PluginManager, CommandSender {
	
	private final PrintStream out;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, OnlinePlayer> online = new LinkedHashMap<>();
	
	//A fresh server: no players, no listeners
	public StandInServer(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}
	
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line; (line = in.readLine()) != null;){
			server.console(line);
		}
	}
	
	//Declares the commands of plugin.yml, creates its main class and enables it
	public void load() throws Exception {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for(Object name : ((Map<?, ?>) description.get("commands")).keySet()){
			commands.put(name.toString().toLowerCase(), new PluginCommand());
		}
		((JavaPlugin) Class.forName((String) description.get("main")).newInstance()).onEnable();
	}
	
	public void console(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" +");
		OnlinePlayer named = words.length > 1 ? online.get(words[1]) : null;
		PluginCommand command = words.length > 1 && words[1].startsWith("/") ? getPluginCommand(words[1].substring(1)) : null;
		CommandSender sender = words[0].equals("console") ? this : online.get(words[0]);
		if(words[0].equals("join") && (words.length == 2 || words.length == 3 && words[2].equals("op"))){
			join(words[1], words.length == 3);
		} else if(words[0].equals("give") && words.length == 3 && named != null && Arrays.stream(Material.values()).anyMatch(material -> material.name().equals(words[2]))){
			named.getInventory().addItem(new ItemStack(Material.valueOf(words[2])));
		} else if(words[0].equals("show") && words.length == 2 && named != null){
			show(named);
		} else if(command != null && sender != null){
			try {
				command.execute(sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			} catch(RuntimeException e){
				out.println("Error in " + words[1] + ": " + e);
			}
		} else {
			out.println("Unknown command");
		}
	}
	
	//The player is online before the event, and a name already online logs in again as a new player
	private void join(String name, boolean op) throws ReflectiveOperationException {
		OnlinePlayer player = new OnlinePlayer(name, op);
		online.put(name, player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
		for(Listener listener : listeners){
			for(Method method : listener.getClass().getMethods()){
				// Priority is ignored here: handlers run in the order getMethods returns, while
				// Bukkit calls them by EventPriority.
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)){
					method.invoke(listener, event);
				}
			}
		}
		if(event.getJoinMessage() != null){
			out.println(event.getJoinMessage());
		}
	}
	
	private void show(OnlinePlayer player) {
		for(ItemStack item : player.slots){
			if(item != null){
				ItemMeta meta = item.getItemMeta();
				out.println(player.name + " has " + item.getType() + (meta.getDisplayName() == null ? "" : " \"" + meta.getDisplayName() + "\"") + " " + meta.getEnchants());
			}
		}
		List<String> seen = new ArrayList<>();
		for(OnlinePlayer other : online.values()){
			if(other != player && player.canSee(other)){
				seen.add(other.name);
			}
		}
		out.println(player.name + " sees " + seen);
	}
	
	public void sendMessage(String message) {
		out.println(message);
	}
	
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}
	
	public Player getPlayer(String name) {
		return online.get(name);
	}
	
	public Collection<? extends Player> getOnlinePlayers() {
		// A copy here, where a Bukkit server returns a read-only view of the online players.
		return new ArrayList<>(online.values());
	}
	
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}
	
	//A player online, and his inventory of 36 slots, the first of them the hand
	private class OnlinePlayer implements Player, PlayerInventory {
		
		private final String name;
		private final boolean op;
		private final Set<Player> hidden = new HashSet<>();
		private final ItemStack[] slots = new ItemStack[36];
		
		OnlinePlayer(String name, boolean op) {
			this.name = name;
			this.op = op;
		}
		
		public String getName() {
			return name;
		}
		
		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}
		
		//Operators have every permission, nobody else has any
		public boolean hasPermission(String permission) {
			return op;
		}
		
		public PlayerInventory getInventory() {
			return this;
		}
		
		public void hidePlayer(Player player) {
			hidden.add(player);
		}
		
		public void showPlayer(Player player) {
			hidden.remove(player);
		}
		
		public boolean canSee(Player player) {
			return !hidden.contains(player);
		}
		
		public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
			HashMap<Integer, ItemStack> left = new HashMap<>();
			for(int i = 0; i < items.length; i++){
				// Items never stack here, each takes the first empty slot, unlike Bukkit, which
				// first fills matching partial stacks.
				int free = Arrays.asList(slots).indexOf(null);
				if(free < 0){
					left.put(i, items[i]);
				} else {
					slots[free] = new ItemStack(items[i]);
				}
			}
			return left;
		}
		
		public ItemStack getItemInHand() {
			// An empty hand gives null here, while a Bukkit 1.8 server gives an item of AIR.
			return slots[0];
		}
		
		public void setItemInHand(ItemStack item) {
			slots[0] = item;
		}
		
		public ItemStack[] getContents() {
			return slots.clone();
		}
	}

}
