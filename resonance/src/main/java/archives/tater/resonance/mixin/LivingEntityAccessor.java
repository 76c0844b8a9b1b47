/*
 * Exposes a setter that writes class_1309's private field_37421 directly; the Mixin Accessor
 * generates its body.
 */
package archives.tater.resonance.mixin;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1309.class)
public interface LivingEntityAccessor {
    @Accessor("field_37421")
    void setSkipDropExperience(boolean skipDropExperience);
}
