// Stand-in for the game's level: block states and block entities by position, and what happens in it recorded.
package net.minecraft;

import java.util.*;

public abstract class class_1937 {
    public final boolean respawnAnchorWorks;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final List<class_1657> players = new ArrayList<>();
    public final List<class_2960> sounds = new ArrayList<>(), gameEvents = new ArrayList<>();
    public final List<Object> particles = new ArrayList<>();
    public final List<class_2338> scheduledTicks = new ArrayList<>();

    protected class_1937(boolean respawnAnchorWorks) { this.respawnAnchorWorks = respawnAnchorWorks; }

    public abstract class_5217 method_8401();

    public boolean method_8608() { return this instanceof class_638; }

    public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.field_10124.method_9564()); }

    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    @SuppressWarnings("unchecked")
    public <T extends class_2586> Optional<T> method_35230(class_2338 pos, class_2591<T> type) {
        class_2586 blockEntity = blockEntities.get(pos);
        return blockEntity != null && blockEntity.getType() == type ? Optional.of((T) blockEntity) : Optional.empty();
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        class_2680 old = method_8320(pos);
        states.put(pos, state);
        if (!old.method_27852(state.method_26204())) {
            blockEntities.remove(pos);
            if (state.method_26204() instanceof class_2343 block) {
                class_2586 blockEntity = block.method_10123(pos, state);
                blockEntity.field_11863 = this;
                blockEntities.put(pos, blockEntity);
            }
        }
        // Always true here, while the game returns false when nothing changed.
        return true;
    }

    /**
     * Empty here; the game passes the change on to its listeners.
     */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {}

    public class_1657 method_18470(UUID uuid) { return players.stream().filter(p -> p.method_5667().equals(uuid)).findFirst().orElse(null); }

    /**
     * Only the position is recorded; no tick ever runs later, unlike the game.
     */
    public void method_39279(class_2338 pos, class_2248 block, int delay) { scheduledTicks.add(pos); }

    public void method_8396(class_1657 player, class_2338 pos, class_2960 sound, class_3419 source, float volume, float pitch) { sounds.add(sound); }

    public void method_43128(class_1657 player, double x, double y, double z, class_2960 sound, class_3419 source, float volume, float pitch) { sounds.add(sound); }

    public void method_43129(class_1657 player, class_1297 entity, class_2960 sound, class_3419 source, float volume, float pitch) { sounds.add(sound); }

    public void method_45447(class_1657 player, class_2338 pos, class_2960 sound, class_3419 source) { sounds.add(sound); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tickBlockEntities() {
        for (class_2586 blockEntity : List.copyOf(blockEntities.values())) {
            class_2680 state = method_8320(blockEntity.method_11016());
            if (state.method_26204() instanceof class_2343 block) {
                class_5558 ticker = block.method_31645(this, state, blockEntity.getType());
                if (ticker != null) ticker.tick(this, blockEntity.method_11016(), state, blockEntity);
            }
        }
    }
}
