// Stand-in for the game's server: hardcore or not, with its player list and command dispatcher.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;

public class MinecraftServer {
    private final boolean hardcore;
    private final class_3324 playerList = new class_3324();
    public final CommandDispatcher<class_2168> commands = new CommandDispatcher<>();

    public MinecraftServer(boolean hardcore) {
        this.hardcore = hardcore;
        CommandRegistrationCallback.EVENT.invoker().register(commands, null, null);
    }

    public boolean method_3754() { return hardcore; }

    public class_3324 method_3760() { return playerList; }
}
