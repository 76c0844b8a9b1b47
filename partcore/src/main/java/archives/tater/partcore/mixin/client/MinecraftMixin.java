/*
 * Makes the class_638$class_5271.method_152 check inside method_1507 of class_310 also read true
 * when the client player field_1724 carries the hardcore marker.
 */
package archives.tater.partcore.mixin.client;

import archives.tater.partcore.Partcore;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_746;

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

    @ModifyExpressionValue(method = "method_1507", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_638$class_5271;method_152()Z"))
    private boolean checkPlayer(boolean original) {
        // field_1724 is nullable, so the null test must come first; with no player the original
        // value is returned unchanged.
        return original || field_1724 != null && Partcore.isHardcore(field_1724);
    }
}
