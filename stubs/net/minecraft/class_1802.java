// Stand-in for Minecraft's Items.
package net.minecraft;

public interface class_1802 {
	String field_8103 = "milk_bucket", field_8288 = "totem_of_undying";
}
