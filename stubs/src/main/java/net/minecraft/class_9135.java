// Stand-in for the game's byte buffer codecs.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_9135 {
    public static final class_9139<ByteBuf, Integer> field_49675 = new class_9139<>();
}
