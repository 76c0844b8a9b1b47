/*
 * Makes the class_5217.method_152 check in method_37298 of class_329 also read true for a player
 * carrying the hardcore marker.
 */
package archives.tater.partcore.mixin.client;

import archives.tater.partcore.Partcore;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_329;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class GuiMixin {
    @ModifyExpressionValue(method = "method_37298", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_5217;method_152()Z"))
    private boolean checkPlayer(boolean original, @Local(argsOnly = true) class_1657 player) {
        return original || Partcore.isHardcore(player);
    }
}
