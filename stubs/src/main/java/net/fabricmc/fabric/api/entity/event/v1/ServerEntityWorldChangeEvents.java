// Stand-in for the fabric API level change events.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public class ServerEntityWorldChangeEvents {
    public static final Event<AfterPlayerChange> AFTER_PLAYER_CHANGE_WORLD = new Event<>(listeners -> (player, origin, destination) ->

            listeners.forEach(l -> l.afterChangeWorld(player, origin, destination)));

    public interface AfterPlayerChange { void afterChangeWorld(class_3222 player, class_3218 origin, class_3218 destination); }
}
