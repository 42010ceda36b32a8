// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import java.util.function.Supplier;

public record class_2168(class_3222 method_9207) {
	/**
	 * Ignores the broadcast flag.
	 */
	public void method_9226(Supplier<class_2561> feedback, boolean broadcast) { method_9207.method_43496(feedback.get()); }
}
