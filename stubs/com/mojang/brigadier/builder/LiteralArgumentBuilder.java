// Stand-in for Brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;
import java.util.*;
import java.util.function.ToIntFunction;

public class LiteralArgumentBuilder<S> {
	private final String literal;
	public final Map<String, ToIntFunction<CommandContext<S>>> commands = new HashMap<>();
	public LiteralArgumentBuilder(String literal) { this.literal = literal; }
	public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
		// Flattens children into space-joined paths; Brigadier instead builds a node tree.
		child.commands.forEach((path, command) -> commands.put(literal + " " + path, command));
		return this;
	}
	public LiteralArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
		commands.put(literal, command);
		return this;
	}
}
