/*
 * Drives the mod through Main.play script lines on new players and checks the effects and messages
 * they end with. Main.load runs once for the whole class, so the mod's handlers and the command
 * dispatcher are shared by every test. The hurt helper counts effect types after a hit, and the
 * tick helper reads one type back after 20 ticks.
 */
package com.example;

import static org.junit.Assert.*;

import java.util.*;
import net.minecraft.*;
import net.minecraft.server.Main;
import org.junit.*;

public class TemplateModTest {
	@BeforeClass public static void load() throws Exception { Main.load(); }

	/**
	 * Resetting field_6235 to 0 undoes the 10 that Main.play sets after an allowed hit, so each
	 * call starts as a fresh hit, unlike a bare hurt line.
	 */
	static int hurt(class_3222 p, String kind) {
		p.field_6235 = 0;
		Main.play(p, "hurt " + kind);
		return p.method_6026().size();
	}

	/**
	 * With a level below 0, nothing is added, so the result shows only what the tick handlers
	 * left. Otherwise a 100-tick probe at that level is added first.
	 */
	static class_1293 tick(class_3222 p, class_1293 e, int level) {
		if (level >= 0) p.method_6092(new class_1293(e.method_5579(), 100, level, false, true, true));
		Main.play(p, "tick 20");
		return p.method_6112(e.method_5579());
	}

	@Test public void joinGreets() {
		var p = new class_3222();
		Main.play(p, "join");
		assertEquals(List.of("§9§lDamage = Random effect"), p.messages);
	}

	@Test public void hitsGrantInfiniteEffectsAndRepeatsStack() {
		var p = new class_3222();
		// Each hit must add one more effect type (counts 1, 2, 3 for hits 1 to 3) until a type
		// repeats. The level sum of 1 then shows that the repeat raised one effect by a level.
		for (int hits = 1; hurt(p, "zombie") == hits; hits++);
		p.method_6026().forEach(e -> assertEquals(-1, e.method_5584()));
		assertEquals(1, p.method_6026().stream().mapToInt(class_1293::method_5578).sum());
	}

	@Test public void blockedRecentAndExcludedHitsDrawNothing() {
		var p = new class_3222();
		Main.play(p, "use shield");
		assertEquals(0, hurt(p, "zombie"));
		Main.play(p, "use air");
		for (String kind : List.of("magic", "wither", "slime", "silverfish", "player")) assertEquals(kind, 0, hurt(p, kind));
		Main.play(p, "hurt zombie");
		assertEquals(1, hurt(p, "magma_cube"));
	}

	@Test public void milkIsRefused() {
		var p = new class_3222();
		assertEquals("fail", Main.play(p, "use milk_bucket"));
		assertEquals(List.of("§c§lLactose intolerant?"), p.messages);
	}

	@Test public void deathDropsLevelsUnlessTotemInHand() {
		var none = new class_3222();
		var main = new class_3222();
		var off = new class_3222();
		main.mainHand = off.offHand = new class_1799(class_1802.field_8288);
		for (var p : List.of(none, main, off)) {
			hurt(p, "zombie");
			var e = p.method_6026().iterator().next();
			Main.play(p, "die");
			// Without a totem, the tick must return something other than e. A totem in either hand
			// must leave e in place after the tick.
			assertEquals(p != none, e.equals(tick(p, e, 0)));
		}
	}

	@Test public void everyTwentyTicksLevelsAreRestored() {
		var p = new class_3222();
		for (int i = 0; i < 99 && hurt(p, "zombie") < 2; i++);
		var e = p.method_6026().iterator().next();
		p.method_6026().remove(e);
		// Once removed, e comes back after a tick and replaces a probe at its own level, but not
		// one a level higher. After all effects are cleared, a level 0 probe survives too.
		assertEquals(e, tick(p, e, -1));
		assertEquals(e, tick(p, e, e.method_5578()));
		assertEquals(100, tick(p, e, e.method_5578() + 1).method_5584());
		p.method_6026().clear();
		tick(p, e, -1);
		assertEquals(100, tick(p, e, 0).method_5584());
	}

	@Test public void randomEffectsOffStopsEveryHandlerAndOnKeepsLevels() {
		var p = new class_3222();
		hurt(p, "zombie");
		var e = p.method_6026().iterator().next();
		Main.play(p, "/random_effects off");
		Main.play(p, "join");
		assertEquals("pass", Main.play(p, "use milk_bucket"));
		assertEquals(0, hurt(p, "zombie"));
		assertEquals(100, tick(p, e, 0).method_5584());
		Main.play(p, "/random_effects on");
		assertEquals(List.of(), p.messages);
		assertEquals(e, tick(p, e, -1));
	}

	@Test public void effectParticlesRebuildsEffectsAndTagsLaterDraws() {
		var p = new class_3222();
		hurt(p, "zombie");
		Main.play(p, "/effectparticles off");
		hurt(p, "zombie");
		p.method_6026().forEach(e -> assertEquals(List.of(-1, false, true), List.of(e.method_5584(), e.method_5581(), e.method_5592())));
		Main.play(p, "/effectparticles on");
		hurt(p, "zombie");
		p.method_6026().forEach(e -> assertTrue(e.method_5581()));
		assertEquals(List.of("§aparticles off", "§aparticles on"), p.messages);
	}
}
