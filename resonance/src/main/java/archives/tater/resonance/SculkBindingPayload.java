/*
 * Defines a network payload that carries no data: the private constructor leaves INSTANCE as the
 * only object, and the codec always yields that same object under the sculk_binding id.
 */
package archives.tater.resonance;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_8710;
import net.minecraft.class_9139;

public class SculkBindingPayload implements class_8710 {
    private SculkBindingPayload() {}

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    public static final SculkBindingPayload INSTANCE = new SculkBindingPayload();
    public static final class_8710.class_9154<SculkBindingPayload> TYPE = new class_8710.class_9154<>(Resonance.id("sculk_binding"));
    /**
     * Must stay below INSTANCE, because static fields initialise in order and an earlier
     * declaration would build the codec from null.
     */
    public static final class_9139<ByteBuf, SculkBindingPayload> CODEC = class_9139.method_56431(INSTANCE);
}
