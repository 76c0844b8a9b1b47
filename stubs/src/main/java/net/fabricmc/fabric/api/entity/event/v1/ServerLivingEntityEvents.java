// Stand-in for the fabric API living entity events: any false cancels a death.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1309;

public class ServerLivingEntityEvents {
    public static final Event<AllowDeath> ALLOW_DEATH = new Event<>(listeners -> (entity, damageSource, damageAmount) -> {
        for (AllowDeath listener : listeners) {
            if (!listener.allowDeath(entity, damageSource, damageAmount)) return false;
        }
        return true;
    });

    public interface AllowDeath { boolean allowDeath(class_1309 entity, Object damageSource, float damageAmount); }
}
