// Stand-in for Brigadier's dispatcher: walks a typed line, one token a node, through the nodes its source may use.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        List<ArgumentBuilder<S, ?>> children = roots;
        ArgumentBuilder<S, ?> node = null;
        Map<String, Object> arguments = new HashMap<>();
        for (String token : input.trim().split(" +")) {
            node = null;
            // Takes the first child whose requirement passes and whose parse gives non-null, with
            // no backtracking. Brigadier instead tries every matching child and keeps the best
            // parse.
            for (ArgumentBuilder<S, ?> child : children) {
                if (!child.getRequirement().test(source)) continue;
                Object value = child.parse(token);
                if (value == null) continue;
                if (child instanceof RequiredArgumentBuilder<?, ?> argument) arguments.put(argument.getName(), value);
                node = child;
                break;
            }
            if (node == null) break;
            children = node.getArguments();
        }
        if (node == null || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
