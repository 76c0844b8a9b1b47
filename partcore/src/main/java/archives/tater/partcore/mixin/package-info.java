/**
 * Applies the class_6328 annotation to the mixin package.
 */
@class_6328
package archives.tater.partcore.mixin;

import net.minecraft.class_6328;
