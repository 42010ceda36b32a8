// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public record class_1799(String item) {
	public boolean method_31574(String item) { return this.item.equals(item); }
}
