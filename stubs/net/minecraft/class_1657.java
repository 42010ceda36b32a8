// Stand-in for Minecraft's PlayerEntity, LivingEntity and Entity.
package net.minecraft;

import java.util.*;

public class class_1657 extends class_1297 {
	private final UUID uuid = UUID.randomUUID();
	private final Set<String> tags = new HashSet<>();
	public final List<String> messages = new ArrayList<>();
	public int field_6235;
	public boolean blocking;
	public class_1799 mainHand = new class_1799("air"), offHand = new class_1799("air");
	private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
	public UUID method_5667() { return uuid; }
	public Set<String> method_5752() { return tags; }
	public boolean method_5780(String tag) { return tags.add(tag); }
	public boolean method_5738(String tag) { return tags.remove(tag); }
	public void method_43496(class_2561 text) { messages.add(text.string()); }
	public void method_7353(class_2561 text, boolean overlay) { method_43496(text); }
	/**
	 * Ignores the source; Minecraft also checks the hit's direction.
	 */
	public boolean method_6061(class_1282 source) { return blocking; }
	/**
	 * Always replaces; Minecraft may keep or upgrade an existing effect.
	 */
	public void method_6092(class_1293 effect) { effects.put(effect.method_5579(), effect); }
	public Collection<class_1293> method_6026() { return effects.values(); }
	public class_1293 method_6112(class_6880<class_1291> type) { return effects.get(type); }
	public class_1799 method_6047() { return mainHand; }
	public class_1799 method_6079() { return offHand; }
	public class_1799 method_5998(String hand) { return hand.equals("off_hand") ? offHand : mainHand; }
}
