/*
 * Pairs each placed block with a ResonatingItemBlockEntity and picks a ticker for it by level side
 * and block entity type.
 */
package archives.tater.resonance;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * The block that holds a resonating item in its block entity. Only the client ticks it, to spin
 * the item.
 */
public class ResonatingItemBlock extends class_2248 implements class_2343 {
    public ResonatingItemBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ResonatingItemBlockEntity(pos, state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends class_2586> @Nullable class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // Checking the type keeps ResonatingItemBlockEntity's ticker off every other entity type,
        // and it is the reason the cast below holds.
        if (!level.method_8608() || type != Resonance.RESONATING_ITEM_BLOCK_ENTITY) return null;
        // The compiler cannot link the concrete ticker to T. Casting first to the concrete type
        // and then to T works only because the type check above has already passed.
        return (class_5558<T>) (class_5558<ResonatingItemBlockEntity>) ResonatingItemBlockEntity::animationTick;
    }
}
