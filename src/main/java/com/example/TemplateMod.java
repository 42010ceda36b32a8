/*
 * Turns damage into stacking random status effects, tracked per player UUID. The ALLOW_DAMAGE
 * handler draws an effect from effekte, applies it with duration -1 at the level stored in
 * spielerEffektStufen, and raises that level. Once every 20 ticks, a pass re-applies each stored
 * effect; ALLOW_DEATH or an empty effect collection resets the store. The shared enabled flag is
 * toggled by the random_effects commands and gates every handler except the commands. The
 * hide_particles tag sets particle visibility for all effects applied.
 */
package com.example;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1271;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1589;
import net.minecraft.class_1614;
import net.minecraft.class_1621;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.minecraft.class_8111;

public class TemplateMod implements ModInitializer {
	private static final Random random = new Random();
	/**
	 * Counts server ticks toward the 20-tick refresh; it only advances while enabled, so disabling
	 * pauses it rather than resetting it.
	 */
	private int tickCounter = 0;
	/**
	 * Per player UUID, maps each effect drawn so far to the amplifier its next draw will use, so a
	 * value of n means the effect is held at amplifier n-1.
	 */
	private final Map<UUID, Map<class_6880<class_1291>, Integer>> spielerEffektStufen = new HashMap<>();
	/**
	 * Immutable pool the damage handler draws from uniformly by index.
	 */
	public static final List<class_6880<class_1291>> effekte = List.of(
			class_1294.field_5924, class_1294.field_5904, class_1294.field_5910,
			class_1294.field_5925, class_1294.field_5913,
			class_1294.field_5917, class_1294.field_5907, class_1294.field_5918,
			class_1294.field_5923, class_1294.field_5905, class_1294.field_5898,
			class_1294.field_5922, class_1294.field_5926, class_1294.field_5906,
			class_1294.field_5927, class_1294.field_18980, class_1294.field_5899, class_1294.field_5920,
			class_1294.field_5909, class_1294.field_5901, class_1294.field_5916, class_1294.field_5919,
			class_1294.field_5903, class_1294.field_5911, class_1294.field_5902, class_1294.field_5908,
			class_1294.field_16595, class_1294.field_38092, class_1294.field_50116,
			class_1294.field_50119, class_1294.field_50121, class_1294.field_50120,
			class_1294.field_50118);
	public boolean enabled = true;

	@Override

	public void onInitialize() {
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			if (!enabled) return;
			class_3222 player = handler.method_32311();
			player.method_7353(class_2561.method_43470("§9§lDamage = Random effect"), false);

		});
		ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
			if (!enabled) return true;
			// Damage from either of these two class_8111 keys never draws an effect.
			boolean magicOrWither = source.method_49708(class_8111.field_42349) || source.method_49708(class_8111.field_42350);
			if (entity instanceof class_1657 player) {
				boolean geblockt = player.method_6061(source);
				class_1297 attacker = source.method_5529();
				// Attackers that are class_1621 but not class_1589 count as realSlime and are
				// skipped.
				boolean realSlime = attacker instanceof class_1621 && !(attacker instanceof class_1589);

				// Draws happen only while field_6235 is 0; blocked hits and the listed attacker
				// types add nothing.
				if (player.field_6235 == 0 && !geblockt && !magicOrWither && !(attacker instanceof class_1614)
						&& !realSlime && !(attacker instanceof class_1657)) {

					class_6880<class_1291> drawnEffect = effekte.get(random.nextInt(effekte.size()));
					Map<class_6880<class_1291>, Integer> meineEffekte = spielerEffektStufen.computeIfAbsent(player.method_5667(), k -> new HashMap<>());
					// Example: the first draw of an effect reads 0, applies amplifier 0 and stores
					// 1; drawing it again applies amplifier 1 and stores 2.
					int aktuelleStufe = meineEffekte.getOrDefault(drawnEffect, 0);

					boolean partikelSichtbar = !player.method_5752().contains("hide_particles");
					// Duration -1 is the value the tick pass treats as already lasting, so it
					// leaves these alone.
					player.method_6092(new class_1293(drawnEffect, -1, aktuelleStufe, false, partikelSichtbar, true));
					meineEffekte.put(drawnEffect, aktuelleStufe + 1);
				}
			}
			// Always true, so this handler never cancels damage; it only adds effects.
			return true;
		});
		UseItemCallback.EVENT.register((player, world, hand) -> {
			if (!enabled) return class_1271.method_22430(player.method_5998(hand));
			class_1799 itemStack = player.method_5998(hand);
			// Only a stack matching class_1802.field_8103 gets method_22431 and a message; every
			// other use, and every use while disabled, gets method_22430.
			if (itemStack.method_31574(class_1802.field_8103)) {
				player.method_43496(class_2561.method_43470("§c§lLactose intolerant?"));
				return class_1271.method_22431(itemStack);
			}
			return class_1271.method_22430(itemStack);
		});
		ServerLivingEntityEvents.ALLOW_DEATH.register((entity, damageSource, damageAmount) -> {
			if (!enabled) { return true; }
			if (entity instanceof class_1657 player) {
				// Checks both the method_6047 and method_6079 stacks; if either holds field_8288,
				// the stored levels survive this death.
				boolean withTotem = player.method_6047().method_31574(class_1802.field_8288) ||
						player.method_6079().method_31574(class_1802.field_8288);
				if (!withTotem) {
					spielerEffektStufen.remove(player.method_5667());
				}
			}
			// Returns true in every case, so death is never prevented here.
			return true;
		});
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			if (!enabled) {return;}
			tickCounter++;
			// Runs the refresh once per 20 END_SERVER_TICK calls.
			if (tickCounter < 20) { return; }
			tickCounter = 0;

			for (class_3222 player : server.method_3760().method_14571()) {
				Map<class_6880<class_1291>, Integer> meineEffekte = spielerEffektStufen.get(player.method_5667());
				if (meineEffekte == null || meineEffekte.isEmpty()) { continue; }
				// An empty method_6026 collection wipes the stored levels, so the next draws start
				// again at amplifier 0.
				if (player.method_6026().isEmpty()) {
					meineEffekte.clear();
					continue;
				}
				boolean partikelSichtbar = !player.method_5752().contains("hide_particles");
				for (Map.Entry<class_6880<class_1291>, Integer> entry : meineEffekte.entrySet()) {
					class_6880<class_1291> effektTyp = entry.getKey();
					// Stored values are the next amplifier, so the held one is one less; for
					// example, stored 3 gives sollStufe 2.
					int sollStufe = entry.getValue() - 1;
					if (sollStufe < 0) { continue; }

					class_1293 aktiverEffekt = player.method_6112(effektTyp);
					// Reapplies when the effect is missing, or when its duration is not -1 and its
					// level is at most sollStufe. For example, amplifier 2 with duration 200
					// against sollStufe 2 is replaced by a copy with duration -1, while a finite
					// amplifier 3 is left until it ends.
					if (aktiverEffekt == null || (aktiverEffekt.method_5584() != -1 && aktiverEffekt.method_5578() <= sollStufe)) {
						player.method_6092(new class_1293(effektTyp, -1, sollStufe, false, partikelSichtbar, true));
					}
				}
			}
		});
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			// Both random_effects calls register the same root literal; Brigadier merges them, so
			// on and off become sibling children.
			dispatcher.register(class_2170.method_9247("random_effects")
					.then(class_2170.method_9247("on")
					.executes(context -> {
						enabled = true;
						return 1;
					})));
			dispatcher.register(class_2170.method_9247("random_effects")
					.then(class_2170.method_9247("off")
					.executes(context -> {
						enabled = false;
						return 1;
					})));
			dispatcher.register(class_2170.method_9247("effectparticles")
					.then(class_2170.method_9247("off").executes(context -> { // showparticles false and apply
						class_3222 player = context.getSource().method_9207();
						player.method_5780("hide_particles");
						// Iterates a copy so that re-adding effects cannot alter the collection
						// being looped over. Each rebuilt effect takes every constructor argument
						// from the old one except the particle flag, which becomes false.
						for (class_1293 effect : new ArrayList<>(player.method_6026())) { // apply
							player.method_6092(new class_1293(effect.method_5579(), effect.method_5584(), effect.method_5578(), effect.method_5591(), false, effect.method_5592()));
						}
						context.getSource().method_9226(() -> class_2561.method_43470("§aparticles off"), false);
						return 1;
					})).then(class_2170.method_9247("on").executes(context -> { // showparticles true and apply
						class_3222 player = context.getSource().method_9207();
						player.method_5738("hide_particles");
						// Same rebuild as the off branch, with the particle flag set to true.
						for (class_1293 effect : new ArrayList<>(player.method_6026())) { // apply
							player.method_6092(new class_1293(effect.method_5579(), effect.method_5584(), effect.method_5578(), effect.method_5591(), true, effect.method_5592()));
						}
						context.getSource().method_9226(() -> class_2561.method_43470("§aparticles on"), false);
						return 1;
					})));
		});
	}
}
