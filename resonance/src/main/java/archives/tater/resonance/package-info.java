/**
 * Applies the class_6328 annotation to the whole archives.tater.resonance package.
 */
@class_6328
package archives.tater.resonance;

import net.minecraft.class_6328;
