/*
 * Lets a resonating block entity absorb charge before the wrapped listener passes it to
 * class_7128. Inside method_32947, the call method_41482(pos, charge) is intercepted. The
 * listener's position is resolved in the level and the block entity two blocks above it is
 * checked. If that entity accepts the charge through addXp, the original call is skipped;
 * otherwise it runs unchanged.
 */
package archives.tater.resonance.mixin;

import archives.tater.resonance.ResonatingItemBlockEntity;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_5716;
import net.minecraft.class_7128;
import net.minecraft.class_7132;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_7132.class_8510.class)
public class CatalystListenerMixin {
    @Shadow
    @Final
    private class_5716 field_44614;

    @WrapOperation(
            method = "method_32947",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_7128;method_41482(Lnet/minecraft/class_2338;I)V"
            )
    )
    private void addResonator(class_7128 instance, class_2338 pos, int charge, Operation<Void> original, class_3218 level) {
        // An empty position becomes null, which sends control straight to the original call.
        class_243 position = field_44614.method_32956(level).orElse(null);
        if (position != null
            && level.method_8321(class_2338.method_49638(position).method_10086(2)) instanceof ResonatingItemBlockEntity resonatingItemBlockEntity
            && resonatingItemBlockEntity.addXp(charge)) {
            // When addXp returns true, the original call is skipped, so the charge is not also
            // handed to instance.
            return;
        }
        original.call(instance, pos, charge);
    }
}
