// Stand-in for Fabric API's UseItemCallback.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public interface UseItemCallback {
	/**
	 * Fabric's default passes with an empty stack instead.
	 */
	Event<UseItemCallback> EVENT = new Event<>(l -> (p, w, h) -> l.stream().map(c -> c.interact(p, w, h))
			.filter(r -> !r.pass()).findFirst().orElse(class_1271.method_22430(p.method_5998(h))));
	class_1271<class_1799> interact(class_1657 player, Object world, String hand);
}
