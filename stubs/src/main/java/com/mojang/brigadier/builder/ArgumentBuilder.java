// brigadier stand-in, written for this project.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
  private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
  private Command<S> command;
  private Predicate<S> requirement = s -> true;

  public T then(ArgumentBuilder<S, ?> child) {
    // Keeps same-named children apart, while Brigadier merges a child into an existing one of that
    // name.
    children.add(child);
    return getThis();
  }

  public T executes(Command<S> command) {
    this.command = command;
    return getThis();
  }

  public T requires(Predicate<S> requirement) {
    this.requirement = requirement;
    return getThis();
  }

  public List<ArgumentBuilder<S, ?>> getChildren() { return children; }
  public Command<S> getCommand() { return command; }
  public Predicate<S> getRequirement() { return requirement; }
  public abstract String getName();

  public abstract Object parse(String word) throws CommandSyntaxException;

  private T getThis() { return (T) this; }
}
