// Stand-in for Fabric API's ServerPlayConnectionEvents.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public interface ServerPlayConnectionEvents {
	interface Join { void onPlayReady(class_3244 handler, Object sender, MinecraftServer server); }
	Event<Join> JOIN = new Event<>(l -> (h, s, m) -> l.forEach(j -> j.onPlayReady(h, s, m)));
}
