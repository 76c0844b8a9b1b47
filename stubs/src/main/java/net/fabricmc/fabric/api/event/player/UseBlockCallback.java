// Stand-in for the fabric API block use event: the first result that is not PASS wins.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface UseBlockCallback {
    Event<UseBlockCallback> EVENT = new Event<>(listeners -> (player, level, hand, hit) -> {
        for (UseBlockCallback listener : listeners) {
            class_1269 result = listener.interact(player, level, hand, hit);
            if (result != class_1269.field_5811) return result;
        }
        return class_1269.field_5811;
    });

    class_1269 interact(class_1657 player, class_1937 level, class_1268 hand, class_3965 hit);
}
