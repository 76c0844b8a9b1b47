// Stand-in for the game's player list: players join, and a dead player respawns as a new one.
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;

public class class_3324 {
    public final List<class_3222> players = new ArrayList<>();

    public class_3222 method_14602(UUID uuid) { return players.stream().filter(p -> p.method_5667().equals(uuid)).findFirst().orElse(null); }

    public void join(class_3222 player) {
        players.add(player);
        player.method_37908().players.add(player);
        ServerPlayerEvents.JOIN.invoker().onJoin(player);
    }

    /**
     * Always a death respawn at the origin; the game also handles the data-keeping return from the
     * End.
     */
    public class_3222 respawn(class_3222 old) {
        class_3218 level = (class_3218) old.method_37908();
        class_3222 player = new class_3222(level, old.method_7334());
        old.attachments.forEach((type, value) -> { if (type.copyOnDeath()) player.attachments.put(type, value); });
        old.removed = true;
        players.set(players.indexOf(old), player);
        level.players.remove(old);
        level.players.add(player);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, player, false);
        return player;
    }
}
