// Stand-in for the game's server side of a player's connection: the client's request to respawn.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3244 {
    private final MinecraftServer server;
    public class_3222 field_14140;

    public class_3244(MinecraftServer server, class_3222 player) {
        this.server = server;
        field_14140 = player;
    }

    public void method_12068() {
        field_14140 = server.method_3760().respawn(field_14140);
        if (server.method_3754()) field_14140.method_7336(class_1934.field_9219);
    }
}
