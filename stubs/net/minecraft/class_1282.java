// Stand-in for Minecraft's DamageSource.
package net.minecraft;

public record class_1282(String type, class_1297 method_5529) {
	public boolean method_49708(String key) { return type.equals(key); }
}
