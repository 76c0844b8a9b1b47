// Stand-in for the game's command source: a player or the console, with its permission level and output.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.*;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int permission;
    private final Consumer<class_2561> output;

    public class_2168(MinecraftServer server, class_3222 player, int permission, Consumer<class_2561> output) {
        this.server = server;
        this.player = player;
        this.permission = permission;
        this.output = output;
    }

    public MinecraftServer method_9211() { return server; }

    /**
     * The broadcast flag is dropped; the game may also relay the message to operators.
     */
    public void method_9226(Supplier<class_2561> message, boolean broadcast) { output.accept(message.get()); }

    public boolean method_9259(int level) { return permission >= level; }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }
}
