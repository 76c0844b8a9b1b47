/*
 * Widens the client's per-entity check in method_27022 so it also returns true for another player
 * whose game profile matches the one stored on a bound echo shard in the local player's hand. An
 * existing true result is kept and short-circuits the extra checks, and with no local player only
 * the original result counts.
 */
package archives.tater.resonance.mixin.client;

import archives.tater.resonance.Resonance;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import java.util.Arrays;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_9296;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class MinecraftMixin {
    @Shadow
    @Nullable
    public class_746 field_1724;

    @ModifyReturnValue(
            method = "method_27022",
            at = @At("RETURN")
    )
    private boolean glowBoundShard(boolean original, class_1297 entity) {
        return original || (this.field_1724 != null
                && entity instanceof class_1657 otherPlayer
                && Arrays.stream(class_1268.values()).anyMatch(hand -> {
                    class_1799 stack = field_1724.method_5998(hand);
                    if (!stack.method_31574(Resonance.BOUND_ECHO_SHARD)) return false;
                    // A shard without this profile component gives null and does not match.
                    // Otherwise the stored profile's comp_2413 value must equal the other player's
                    // method_7334 result.
                    class_9296 profile = stack.method_57824(class_9334.field_49617);
                    return profile != null && profile.comp_2413().equals(otherPlayer.method_7334());
                }));
    }
}
