/**
 * Applies class_6328 to this package and limits it to the client.
 */
@class_6328
@Environment(EnvType.CLIENT)
package archives.tater.partcore.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_6328;
