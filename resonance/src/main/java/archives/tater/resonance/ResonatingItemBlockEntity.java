/*
 * Block entity that holds one item stack and an optional owner, kept both as a saved UUID and a
 * cached player reference. The owner link is two-way: setOwner writes the player's RESONATOR
 * attachment, and getOwner accepts a player only while that attachment points at this block and
 * the player is not removed. tryResonate claims an unowned or self-owned block and schedules a
 * block tick, and addXp fills a held bound shard toward MAX_STORED_XP. Item and owner are written
 * to NBT, and the same tag is sent to clients.
 */
package archives.tater.resonance;

import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7225;
import net.minecraft.class_7227;

import org.jetbrains.annotations.Nullable;

public class ResonatingItemBlockEntity extends class_2586 {
    /**
     * Delay, in ticks, of the block tick that tryResonate schedules.
     */
    private static final int RESONATE_TICKS = 40;

    /**
     * Default contents; tryResonate proceeds only while the block holds this item.
     */
    private class_1799 item = class_1802.field_27063.method_7854();
    private @Nullable UUID ownerUuid = null;
    /**
     * Cache of the player for ownerUuid; cleared on load and when it turns invalid.
     */
    private @Nullable class_1657 owner = null;
    /**
     * Counter raised once per animation tick and read with a partial tick for rendering; it is not
     * saved.
     */
    private int spin = 0;
    public ResonatingItemBlockEntity(class_2338 pos, class_2680 blockState) {
        super(Resonance.RESONATING_ITEM_BLOCK_ENTITY, pos, blockState);
    }

    public class_1799 getItem() {
        return item;
    }

    public void setItem(class_1799 item) {
        this.item = item;
        onUpdate();
    }

    /**
     * Marks the entity as changed and notifies the level with flag 2 so clients receive the new
     * data through the update tag.
     */
    private void onUpdate() {
        method_5431();
        if (field_11863 != null) field_11863.method_8413(method_11016(), method_11010(), method_11010(), 2);
    }

    /**
     * Resolves the owner from the cache or, failing that, by looking up the UUID in this level and
     * caching the result.
     */
    public @Nullable class_1657 getOwner() {
        if (ownerUuid == null) return null;
        if (owner != null) {
            // An invalid cached player is dropped and null is returned, but ownerUuid is kept, so
            // hasOwner stays true.
            if (isInvalidOwner(owner)) owner = null;
            return owner;
        }
        if (field_11863 == null) return null;

        // Only players in this block's level are found by UUID; an owner in another level resolves
        // to null.
        var player = field_11863.method_18470(ownerUuid);
        if (player == null || isInvalidOwner(player)) return null;

        owner = player;
        return player;
    }

    /**
     * Checks only the UUID, so this can be true while getOwner returns null.
     */
    public boolean hasOwner() {
        return ownerUuid != null;
    }

    /**
     * The previous owner is resolved before the fields change, so the attachment moves from that
     * player to the new one only when they differ.
     */
    public void setOwner(@Nullable class_1657 owner) {
        class_1657 prevOwner = getOwner();
        ownerUuid = owner == null ? null : owner.method_5667();
        this.owner = owner;
        if (prevOwner != owner) {
            if (prevOwner != null) prevOwner.removeAttached(Resonance.RESONATOR);
            if (owner != null) owner.setAttached(Resonance.RESONATOR, method_11016());
        }
        method_5431();
    }

    private boolean isInvalidOwner(class_1657 player) {
        // A player whose attachment points at a different resonator, or at none, is not a valid
        // owner here.
        return player.method_31481() || !method_11016().equals(player.getAttached(Resonance.RESONATOR));
    }

    public void tryResonate(class_1657 player) {
        // A different valid owner blocks the claim; an owner whose link has lapsed does not.
        if (getOwner() != null && getOwner() != player) return;
        if (!getItem().method_31574(class_1802.field_27063)) return;
        if (field_11863 == null) return;
        // Also needs a field_37570 block two below this one.
        if (!field_11863.method_8320(method_11016().method_10087(2)).method_27852(class_2246.field_37570)) return;
        setOwner(player);
        // Schedules a tick for this block RESONATE_TICKS (40) ticks ahead.
        field_11863.method_39279(method_11016(), method_11010().method_26204(), RESONATE_TICKS);
    }

    /**
     * Returns false when the block holds no bound shard or the shard is already full; otherwise
     * adds with clamping, so 95 plus 10 stores 100. The stack is changed in place, and onUpdate
     * then syncs it.
     */
    public boolean addXp(int xp) {
        class_1799 stack = getItem();
        if (!stack.method_31574(Resonance.BOUND_ECHO_SHARD)) return false;
        int storedXp = stack.method_57825(Resonance.STORED_XP, 0);
        if (storedXp >= Resonance.MAX_STORED_XP) return false;
        int newStored = Math.min(Resonance.MAX_STORED_XP, storedXp + xp);
        stack.method_57379(
                Resonance.STORED_XP,
                newStored
        );

        var pos = method_11016().method_61082();

        if (field_11863 instanceof class_3218 serverLevel) {
            serverLevel.method_14199(
                    new class_7227(0.0F),
                    pos.field_1352,
                    pos.field_1351 + 0.125,
                    pos.field_1350,
                    4,
                    0.125,
                    0.125,
                    0.125,
                    0.0
            );

            serverLevel.method_8396(
                    null,
                    method_11016(),
                    class_3417.field_37357,
                    class_3419.field_15245,
                    1f,
                    1f
            );

            // An extra sound plays only on the call that reaches exactly the cap.
            if (newStored == Resonance.MAX_STORED_XP) serverLevel.method_8396(
                    null, method_11016(), class_3417.field_19167, class_3419.field_15245, 1f, 1f
            );
        }

        onUpdate();
        return true;
    }

    /**
     * Static so it can serve as a ticker; it only advances the spin counter.
     */
    public static void animationTick(class_1937 level, class_2338 pos, class_2680 state, ResonatingItemBlockEntity blockEntity) {
        blockEntity.spin++;
    }

    public float getSpin(float partialTick) {
        return spin + partialTick;
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        // The owner key is written only when an owner is set.
        tag.method_10566("item", getItem().method_57358(registries));
        if (ownerUuid != null) tag.method_25927("owner", ownerUuid);
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        // setItem runs during load as well, so onUpdate may run before the owner is read.
        setItem(
                class_1799.method_57359(registries, tag.method_10562("item"))
        );
        // The owner UUID is read only when the tag holds one.
        if (tag.method_25928("owner")) ownerUuid = tag.method_25926("owner");
        // Drops the cached player so getOwner resolves again from the loaded UUID.
        owner = null;
        onUpdate();
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries) {
        class_2487 tag = new class_2487();
        // Reuses the save method, so clients get the item and the owner UUID.
        method_11007(tag, registries);
        return tag;
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        // The packet is built from method_16887's tag.
        return class_2622.method_38585(this);
    }
}
