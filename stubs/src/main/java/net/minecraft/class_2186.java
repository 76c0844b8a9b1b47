// Stand-in for the game's entity argument: a player name or @a, resolved against the server's players.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class class_2186 implements ArgumentType<String> {
    public static class_2186 method_9308() { return new class_2186(); }

    public String parse(String token) { return token; }

    public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        // Only an exact name or @a matches; the game also takes selectors like @p.
        String target = context.getArgument(name, String.class);
        List<class_3222> players = context.getSource().method_9211().method_3760().players.stream()
                .filter(p -> target.equals("@a") || target.equals(p.method_7334().name())).toList();
        if (players.isEmpty()) throw new CommandSyntaxException("No player was found");
        return players;
    }
}
