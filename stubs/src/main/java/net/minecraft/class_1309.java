// Stand-in for the game's living entity: health, effects and the items in its hands.
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    private boolean field_37421;
    private float health = 20;
    public final List<class_1293> effects = new ArrayList<>();
    public final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);

    public class_1309(class_1937 level, class_243 position) { super(level, position); }

    public class_1799 method_5998(class_1268 hand) { return hands.computeIfAbsent(hand, h -> new class_1799(class_1802.field_8162, 0)); }

    public float method_6032() { return health; }

    public void method_6033(float health) { this.health = health; }

    public float method_6063() { return 20; }

    public boolean method_6012() {
        boolean had = !effects.isEmpty();
        effects.clear();
        return had;
    }

    public boolean method_6092(class_1293 effect) { return effects.add(effect); }

    // Takes the damage and returns whether it dies: at no health, unless an ALLOW_DEATH listener cancels.
    public boolean hurt(float amount) {
        health = Math.max(0, health - amount);
        return health == 0 && ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, null, amount);
    }
}
