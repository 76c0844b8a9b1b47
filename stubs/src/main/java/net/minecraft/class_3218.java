// Stand-in for the game's server-side level.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server, boolean respawnAnchorWorks) {
        super(respawnAnchorWorks);
        this.server = server;
    }

    public MinecraftServer method_8503() { return server; }

    public class_5217 method_8401() { return server::method_3754; }

    /**
     * Only records it and returns count, not players sent to.
     */
    public int method_14199(Object particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(particle);
        return count;
    }
}
