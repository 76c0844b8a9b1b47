// Stand-in for the fabric API attachment registry.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.Consumer;
import net.minecraft.*;

public class AttachmentRegistry {
    public static <A> AttachmentType<A> create(class_2960 id, Consumer<Builder<A>> setup) {
        Builder<A> builder = new Builder<>();
        setup.accept(builder);
        return new AttachmentType<>(id, builder.copyOnDeath);
    }

    public static class Builder<A> {
        private boolean copyOnDeath;

        /**
         * The codec and sync settings are ignored, so nothing is saved or synced. Fabric uses them
         * for both.
         */
        public Builder<A> persistent(Object codec) { return this; }

        public Builder<A> syncWith(class_9139<?, A> streamCodec, AttachmentSyncPredicate predicate) { return this; }

        public Builder<A> copyOnDeath() {
            copyOnDeath = true;
            return this;
        }
    }
}
