// Stand-in for the fabric API payload type registry.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.*;

public class PayloadTypeRegistry {
    private static final PayloadTypeRegistry PLAY_S2C = new PayloadTypeRegistry();
    private final Set<class_8710.class_9154<?>> types = new HashSet<>();

    public static PayloadTypeRegistry playS2C() { return PLAY_S2C; }

    /**
     * Codec dropped; the fabric API throws on repeats.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> type, class_9139<?, T> codec) { types.add(type); }

    public boolean contains(class_8710.class_9154<?> type) { return types.contains(type); }
}
