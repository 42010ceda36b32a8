// Stand-in for Fabric API's ServerLivingEntityEvents.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1297;

public interface ServerLivingEntityEvents {
	interface Allow { boolean allow(class_1297 entity, class_1282 source, float amount); }
	/**
	 * Fabric uses separate AllowDamage and AllowDeath interfaces here.
	 */
	Event<Allow> ALLOW_DAMAGE = allow(), ALLOW_DEATH = allow();
	private static Event<Allow> allow() { return new Event<>(l -> (e, s, a) -> l.stream().allMatch(x -> x.allow(e, s, a))); }
}
