// Stand-in for Brigadier's CommandDispatcher, literals only.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.*;
import java.util.function.ToIntFunction;

public class CommandDispatcher<S> {
	private final Map<String, ToIntFunction<CommandContext<S>>> commands = new HashMap<>();
	public void register(LiteralArgumentBuilder<S> command) { commands.putAll(command.commands); }
	public int execute(String input, S source) {
		var command = commands.get(input.trim());
		// Matches whole literal paths only; Brigadier parses arguments and throws
		// CommandSyntaxException.
		if (command == null) throw new IllegalArgumentException("Unknown or incomplete command: " + input);
		return command.applyAsInt(new CommandContext<>(source));
	}
}
