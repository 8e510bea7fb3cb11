// brigadier stand-in, written for this project.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
  private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

  /**
   * Returns the builder itself, where Brigadier returns the built command node.
   */
  public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
    root.then(command);
    return command;
  }

  public int execute(String input, S source) throws CommandSyntaxException {
    CommandContext<S> context = new CommandContext<>(source);
    ArgumentBuilder<S, ?> node = root;
    for (String word : input.trim().split(" +")) {
      ArgumentBuilder<S, ?> next = null;
      CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command");
      for (ArgumentBuilder<S, ?> child : node.getChildren()) {
        if (!child.getRequirement().test(source)) continue;
        try {
          context.arguments.put(child.getName(), child.parse(word));
          next = child;
          break;
        } catch (CommandSyntaxException e) {
          error = child instanceof LiteralArgumentBuilder ? error : e;
        }
      }
      if (next == null) throw error;
      node = next;
    }
    if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command");
    return node.getCommand().run(context);
  }
}
