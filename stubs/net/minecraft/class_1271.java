// Stand-in for Minecraft's TypedActionResult, pass or fail.
package net.minecraft;

public record class_1271<T>(boolean pass, T value) {
	public static <T> class_1271<T> method_22430(T value) { return new class_1271<>(true, value); }
	public static <T> class_1271<T> method_22431(T value) { return new class_1271<>(false, value); }
}
