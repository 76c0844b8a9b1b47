// Stand-in for the game's dedicated server start: one level, the named players join, and each input line runs as a command.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.*;
import java.util.UUID;
import net.fabricmc.loader.Knot;
import net.minecraft.*;

public class Main {
    public static void main(String[] args) throws Exception {
        Knot.start();
        MinecraftServer server = new MinecraftServer(false);
        class_3218 level = new class_3218(server, true);
        for (String name : args) server.method_3760().join(new class_3222(level, new GameProfile(UUID.randomUUID(), name)));
        var in = new BufferedReader(new InputStreamReader(System.in));
        // "NAME: command" runs as that player, as typed in chat; any other line runs as the console.
        for (String line; (line = in.readLine()) != null; ) {
            String[] parts = line.split(": ", 2);
            class_3222 player = parts.length < 2 ? null : server.method_3760().players.stream()
                    .filter(p -> p.method_7334().name().equals(parts[0])).findFirst().orElse(null);
            var source = new class_2168(server, player, 4, text -> System.out.println(text.getString()));
            try {
                server.commands.execute(player == null ? line : parts[1], source);
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
