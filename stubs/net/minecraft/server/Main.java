// Stand-in for the dedicated server and Fabric Loader: loads the mod, plays one player from standard input.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;

public class Main {
	static final CommandDispatcher<class_2168> commands = new CommandDispatcher<>();
	static final Map<String, class_1297> attackers = Map.of("zombie", new class_1297(), "slime", new class_1621(),
			"magma_cube", new class_1589(), "silverfish", new class_1614(), "player", new class_3222());

	public static void load() throws Exception {
		String json = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes(), "UTF-8");
		// Only the first "main" entrypoint is loaded; Fabric Loader runs every listed one.
		String entry = json.replaceAll("(?s).*\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\".*", "$1");
		((ModInitializer) Class.forName(entry).getDeclaredConstructor().newInstance()).onInitialize();
		CommandRegistrationCallback.EVENT.invoker().register(commands, null, null);
	}

	public static String play(class_3222 p, String line) {
		String arg = line.replaceFirst("^\\S*\\s*", "");
		switch (line.split(" ")[0]) {
		case "join" -> ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(p), null, null);
		case "hurt" -> {
			var a = attackers.get(arg);
			String type = a == null ? arg : a instanceof class_1657 ? class_8111.field_42320 : class_8111.field_42360;
			// An allowed hit only sets field_6235; no health is lost, unlike in Minecraft.
			if (ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allow(p, new class_1282(type, a), 1)) p.field_6235 = 10;
		}
		case "use" -> {
			p.mainHand = new class_1799(arg);
			var result = UseItemCallback.EVENT.invoker().interact(p, null, "main_hand");
			p.blocking = result.pass() && arg.equals("shield");
			// Milk clears effects at once here; Minecraft clears them only after drinking
			// finishes.
			if (result.pass() && arg.equals(class_1802.field_8103)) p.method_6026().clear();
			return result.pass() ? "pass" : "fail";
		}
		case "die" -> {
			String totem = class_1802.field_8288;
			boolean saved = p.method_6047().method_31574(totem) || p.method_6079().method_31574(totem);
			if (ServerLivingEntityEvents.ALLOW_DEATH.invoker().allow(p, null, 20) && !saved) p.method_6026().clear();
		}
		case "tick" -> {
			for (int i = Integer.parseInt(arg); i > 0; i--) {
				if (p.field_6235 > 0) p.field_6235--;
				// A fresh server holding only this player is made for every tick.
				ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(new MinecraftServer(new class_3324(List.of(p))));
			}
		}
		default -> {
			if (!line.startsWith("/")) throw new IllegalArgumentException("unknown line: " + line);
			commands.execute(line.substring(1), new class_2168(p));
		}
		}
		return null;
	}

	public static void main(String[] args) throws Exception {
		load();
		var p = new class_3222();
		for (Scanner in = new Scanner(System.in, "UTF-8"); in.hasNextLine(); ) {
			try {
				String out = play(p, in.nextLine().trim());
				if (out != null) System.out.println(out);
			} catch (RuntimeException e) {
				System.out.println("error: " + e.getMessage());
			}
			p.messages.forEach(m -> System.out.println("Steve sees: " + m));
			p.messages.clear();
			p.method_6026().forEach(e -> System.out.println("Steve has " + e.method_5579() + " level " + e.method_5578()
					+ (e.method_5584() < 0 ? " forever" : " for " + e.method_5584()) + (e.method_5581() ? "" : " without particles")));
		}
	}
}
