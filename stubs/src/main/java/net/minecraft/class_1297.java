// Stand-in for the game's entity, with the attachments that the fabric API gives it.
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

@SuppressWarnings("unchecked")
public class class_1297 {
    private class_1937 level;
    private class_243 position;
    protected UUID uuid = UUID.randomUUID();
    public boolean removed, glowing;
    final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    public class_1297(class_1937 level, class_243 position) {
        this.level = level;
        this.position = position;
    }

    public class_1937 method_37908() { return level; }

    public UUID method_5667() { return uuid; }

    public boolean method_31481() { return removed; }

    public class_243 method_19538() { return position; }

    public double method_23317() { return position.field_1352; }

    public double method_23318() { return position.field_1351; }

    public double method_23321() { return position.field_1350; }

    /**
     * Width and height are fixed here; the game takes them from the entity's dimensions.
     */
    public float method_17681() { return 0.6f; }

    public float method_17682() { return 1.8f; }

    public void method_32876(class_2960 event) { level.gameEvents.add(event); }

    /**
     * Relative flags and rotations are ignored here; the game applies both.
     */
    public boolean method_48105(class_3218 level, double x, double y, double z, Set<?> relative, float yRot, float xRot) {
        this.level = level;
        position = new class_243(x, y, z);
        return true;
    }

    public void method_5773() {}

    public <A> A getAttached(AttachmentType<A> type) { return (A) attachments.get(type); }

    public <A> A setAttached(AttachmentType<A> type, A value) { return (A) attachments.put(type, value); }

    public boolean hasAttached(AttachmentType<?> type) { return attachments.containsKey(type); }

    public <A> A removeAttached(AttachmentType<A> type) { return (A) attachments.remove(type); }
}
