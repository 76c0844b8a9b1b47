/*
 * Registers the resonating-item block, its block entity type, a single-stack bound shard item with
 * an integer STORED_XP component, and a RESONATOR attachment holding a block position, then wires
 * server events around them. A player's RESONATOR attachment points at a ResonatingItemBlockEntity
 * whose owner must resolve to that same player, and getResonator checks this two-way link. The
 * death hook uses the link to cancel a player's death, break the link, add the Partcore HARDCORE
 * attachment and leave a shard bound to the player's profile in the block. Using a shard filled to
 * MAX_STORED_XP on a charged field_23152 block teleports the bound player back, resets the charge
 * and clears the stored XP.
 */
package archives.tater.resonance;

import archives.tater.partcore.Partcore;
import archives.tater.resonance.mixin.LivingEntityAccessor;

import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3902;
import net.minecraft.class_4969;
import net.minecraft.class_4970;
import net.minecraft.class_5699;
import net.minecraft.class_5712;
import net.minecraft.class_7227;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9296;
import net.minecraft.class_9331;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Resonance implements ModInitializer {
    public static final String MOD_ID = "resonance";
    /**
     * Puts a path in this mod's namespace, so id("stored_xp") names resonance:stored_xp; every
     * registry entry and the attachment below use it.
     */
    public static class_2960 id(String path) { return class_2960.method_60655(MOD_ID, path); }

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Translation key that the revive handler sends to the using player when the bound player
     * fails the method_7325 check.
     */
    public static final String NOT_DEAD_TEXT = "item.resonance.bound_echo_shard.not_dead";
    /**
     * Tooltip key that ResonanceClient formats with two arguments, the stored amount and
     * MAX_STORED_XP.
     */
    public static final String STORED_XP_TOOLTIP = "item.resonance.bound_echo_shard.stored_xp";
    public static final String NOT_FOUND_TEXT = "item.resonance.bound_echo_shard.not_found";

    /**
     * The block has no collision or drops configured here and is registered under the same path as
     * the block entity type below.
     */
    public static final class_2248 RESONATING_ITEM =
            class_2378.method_10230(
                    class_7923.field_41175,
                    id("resonating_item"),
                    new ResonatingItemBlock(
                            class_4970.class_2251.method_9637()
                                    .method_9634()
                                    .method_42327()
                                    .method_45477()
                                    .method_9626(class_2498.field_27198)
                    )
            );

    /**
     * Built from RESONATING_ITEM, so this field must stay declared after that one; static fields
     * initialise top to bottom, and a reordered RESONATING_ITEM would still be null here.
     */
    public static final class_2591<ResonatingItemBlockEntity> RESONATING_ITEM_BLOCK_ENTITY =
            class_2378.method_10230(
                    class_7923.field_41181,
                    id("resonating_item"),
                    class_2591.class_2592.method_20528(
                            ResonatingItemBlockEntity::new,
                            RESONATING_ITEM
                    ).build()
            );

    /**
     * Cap on STORED_XP: addXp clamps to it and stops adding once reached, and a revive needs at
     * least this much.
     */
    public static final int MAX_STORED_XP = 100;

    /**
     * Integer component with one codec for saving and one for network sync; callers read a missing
     * value as 0 through method_57825.
     */
    public static final class_9331<Integer> STORED_XP =
            class_2378.method_10230(
                    class_7923.field_49658,
                    id("stored_xp"),
                    class_9331.<Integer>method_57873()
                            .method_57881(class_5699.field_33441)
                            .method_57882(class_9135.field_49675)
                            .method_57880()
            );

    /**
     * Stack size is limited to one, so each shard carries exactly one bound profile and one XP
     * count.
     */
    public static final class_1792 BOUND_ECHO_SHARD =
            class_2378.method_10230(
                    class_7923.field_41178,
                    id("bound_echo_shard"),
                    new class_1792(
                            new class_1792.class_1793()
                                    .method_7894(class_1814.field_8903)
                                    .method_7889(1)
                                    .method_24359()
                    )
            );

    /**
     * Position of the player's resonator, saved with the player and synced only to that player.
     * ResonatingItemBlockEntity.setOwner writes it, and isInvalidOwner compares it with the
     * block's own position.
     */
    public static final AttachmentType<class_2338> RESONATOR = AttachmentRegistry.create(
            id("resonator"),
            builder -> builder
                    .syncWith(
                            class_2338.field_48404,
                            AttachmentSyncPredicate.targetOnly()
                    )
                    .persistent(class_2338.field_25064)
    );

    public static final int MAX_RESONATOR_DISTANCE = 8;

    /**
     * Returns null unless all three hold: the player has a stored position, the block entity there
     * in the player's current level is a ResonatingItemBlockEntity, and its owner is this same
     * player object. A resonator in a different level than the player is therefore not found.
     */
    public static @Nullable ResonatingItemBlockEntity getResonator(class_3222 player) {
        var pos = player.getAttached(RESONATOR);
        if (pos == null) return null;
        if (!(player.method_37908().method_8321(pos) instanceof ResonatingItemBlockEntity blockEntity)) return null;
        if (blockEntity.getOwner() != player) return null;
        return blockEntity;
    }

    @Override
    public void onInitialize() {
        // The payload type must be registered before any handler below sends SculkBindingPayload.
        PayloadTypeRegistry.playS2C().register(SculkBindingPayload.TYPE, SculkBindingPayload.CODEC);
        
        // Place a held shard as a resonating item on top of the clicked block
        UseBlockCallback.EVENT.register((player, level, hand, hit) -> {
            // Clicks on any other block pass, letting the next handler on this event run.
            if (!level.method_8320(hit.method_17777()).method_27852(class_2246.field_37571)) return class_1269.field_5811;
            class_1799 stack = player.method_5998(hand);
            // Accepts the block entity's default item or a bound shard, so a bound shard can also
            // be set into a resonator.
            if (!stack.method_31574(class_1802.field_27063) && !stack.method_31574(BOUND_ECHO_SHARD)) return class_1269.field_5811;
            class_2338 spawnPos = hit.method_17777().method_10084();
            // If the space above is not replaceable the click fails instead of passing, so later
            // handlers never see it.
            if (!level.method_8320(spawnPos).method_45474()) return class_1269.field_5814;
            class_2680 state = RESONATING_ITEM.method_9564();
            level.method_8501(spawnPos, state);
            level.method_8396(player, spawnPos, state.method_26231().method_10598(), player.method_5634(), 1.0f, 1.0f);

            // Placing the state just above creates the block entity, so it is expected to exist
            // here.
            var be = level.method_35230(spawnPos, RESONATING_ITEM_BLOCK_ENTITY).orElseThrow();
            // method_7971 splits one item off the held stack: holding 5 leaves 4 in hand and 1 in
            // the block.
            be.setItem(stack.method_7971(1));
            return class_1269.field_5812;
        });

        // Bring back the spectating player bound to a fully charged shard
        UseBlockCallback.EVENT.register((player, level, hand, hit) -> {
            class_1799 stack = player.method_5998(hand);
            // This handler only sees clicks that the placement handler passed on, i.e. a bound
            // shard used on a block other than field_37571.
            if (!stack.method_31574(BOUND_ECHO_SHARD)) return class_1269.field_5811;

            var pos = hit.method_17777();
            var state = level.method_8320(pos);
            if (!state.method_27852(class_2246.field_23152)) return class_1269.field_5811;
            if (!class_4969.method_27353(level)) return class_1269.field_5811;

            // A block with charge below 4 fails; after a revive the charge is set back to 0.
            if (state.method_11654(class_4969.field_23153) < 4) return class_1269.field_5814;

            // A missing component counts as 0, so a freshly bound shard cannot revive until addXp
            // has filled it to 100.
            var storedXp = stack.method_57825(STORED_XP, 0);
            if (storedXp < MAX_STORED_XP) return class_1269.field_5814;
            // The bound player's UUID comes from the profile component written at death; a profile
            // without an id fails.
            var profile = stack.method_57824(class_9334.field_49617);
            if (profile == null) return class_1269.field_5814;
            var id = profile.comp_2411();
            if (id.isEmpty()) return class_1269.field_5814;
            var uuid = id.get();

            // On the client nothing further happens and the handler just reports success; the
            // teleport and effects run only on the server level.
            if (level instanceof class_3218 serverLevel ) {
                // Only players currently on the server are found; an offline bound player gets the
                // NOT_FOUND_TEXT message.
                var boundPlayer = serverLevel.method_8503().method_3760().method_14602(uuid);
                if (boundPlayer == null) {
                    player.method_7353(class_2561.method_43471(NOT_FOUND_TEXT).method_27692(class_124.field_1061), true);
                    return class_1269.field_5814;
                }

                if (!boundPlayer.method_7325()) {
                    player.method_7353(class_2561.method_43471(NOT_DEAD_TEXT).method_27692(class_124.field_1061), true);
                    return class_1269.field_5814;
                }

                // Centre of the block above the clicked one: clicking (10, 64, -3) gives (10.5,
                // 65.5, -2.5).
                var spawnPos = pos.method_10084().method_61082();
                // Moves the bound player into this level with no relative flags and both rotation
                // angles set to 0.
                boundPlayer.method_48105(
                        serverLevel,
                        spawnPos.field_1352,
                        spawnPos.field_1351,
                        spawnPos.field_1350,
                        Set.of(),
                        0f,
                        0f
                );
                // The game mode is switched before the payload is sent, so the client receives the
                // payload after the mode change is issued.
                boundPlayer.method_7336(class_1934.field_9215);
                ServerPlayNetworking.send(boundPlayer, SculkBindingPayload.INSTANCE);
                serverLevel.method_43128(
                        null,
                        boundPlayer.method_23317(),
                        boundPlayer.method_23318(),
                        boundPlayer.method_23321(),
                        class_3417.field_14931,
                        boundPlayer.method_5634(),
                        1f,
                        1f
                );
                serverLevel.method_43128(
                        null,
                        boundPlayer.method_23317(),
                        boundPlayer.method_23318(),
                        boundPlayer.method_23321(),
                        class_3417.field_37357,
                        boundPlayer.method_5634(),
                        1f,
                        1f
                );
                serverLevel.method_45447(
                        null,
                        pos,
                        class_3417.field_23117.comp_349(),
                        class_3419.field_15245
                );
                // Spends the charge by writing 0 into field_23153, so the block must be recharged
                // to 4 before another revive.
                serverLevel.method_8501(pos, state.method_11657(class_4969.field_23153, 0));
                // 32 particles centred at half the player's height above spawnPos and spread by
                // half the player's width and height, covering the body.
                serverLevel.method_14199(
                        new class_7227(0.0F),
                        spawnPos.field_1352,
                        spawnPos.field_1351 + 0.5 * boundPlayer.method_17682(),
                        spawnPos.field_1350,
                        32,
                        boundPlayer.method_17681() / 2f,
                        boundPlayer.method_17682() / 2f,
                        boundPlayer.method_17681() / 2f,
                        0.0
                );
                // Removes the XP so the shard reads as 0 again; the profile stays, so the same
                // shard can be refilled and used once more.
                stack.method_57381(STORED_XP);
                return class_1269.field_5812;
            }
            return class_1269.field_5812;
        });

        // A player with a resonator survives and leaves a bound shard behind in it
        ServerLivingEntityEvents.ALLOW_DEATH.register((entity, source, amount) -> {
            // Entities that are not players, and players without a valid resonator, die normally.
            if (!(entity instanceof class_3222 player)) return true;
            var resonator = getResonator(player);
            if (resonator == null) return true;

            player.method_32876(class_5712.field_37676);
            // Health is set to 1 so the player stays alive once the death is cancelled below.
            player.method_6033(1f);
            player.method_14252(0);
            player.method_14228(0);
            ((LivingEntityAccessor) player).setSkipDropExperience(false);
            player.method_6012();
            player.method_7344().method_7580(0);
            player.method_7344().method_7581(1f);
            // Duration is (int)(maxHealth - 1) * 12, with the cast before the multiply: max health
            // 20 gives 19 * 12 = 228 ticks, at amplifier 2.
            player.method_6092(new class_1293(
                    class_1294.field_5924,
                    (int) (player.method_6063() - 1f) * 12,
                    2,
                    true,
                    false,
                    true
            ));
            // Breaks the link so this resonator cannot save the player again; the block entity
            // keeps the owner UUID, but isInvalidOwner fails once this attachment is gone, so its
            // getOwner returns null.
            player.removeAttached(RESONATOR);
            player.setAttached(Partcore.HARDCORE, class_3902.field_17274);
            player.method_37908().method_43129(null, player, class_3417.field_14931, player.method_5634(), 1f, 1f);
            ServerPlayNetworking.send(player, SculkBindingPayload.INSTANCE);

            // The new bound shard carries the player's profile and no STORED_XP, and replaces
            // whatever item the resonator held.
            var stack = BOUND_ECHO_SHARD.method_7854();
            stack.method_57379(class_9334.field_49617, new class_9296(player.method_7334()));

            resonator.setItem(stack);

            // Particles are placed relative to the centre of the resonator block.
            var pos = resonator.method_11016().method_61082();

            ((class_3218) player.method_37908()).method_14199(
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
            ((class_3218) player.method_37908()).method_14199(
                    class_2398.field_38002,
                    pos.field_1352,
                    pos.field_1351 + 0.25,
                    pos.field_1350,
                    1,
                    0.0,
                    0.0,
                    0.0,
                    0.0
            );
            ((class_3218) player.method_37908()).method_14199(
                    class_2398.field_38908,
                    pos.field_1352,
                    pos.field_1351 + 0.125,
                    pos.field_1350,
                    1,
                    0.0,
                    0.0,
                    0.0,
                    0.0
            );

            // Returning false cancels the death.
            return false;
        });

        // Re-apply the hardcore attachment on join, respawn and dimension change
        ServerPlayerEvents.JOIN.register(player -> {
            if (player.hasAttached(Partcore.HARDCORE)) player.setAttached(Partcore.HARDCORE, class_3902.field_17274);
        });
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            if (newPlayer.hasAttached(Partcore.HARDCORE)) newPlayer.setAttached(Partcore.HARDCORE, class_3902.field_17274);
        });
        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register((player, origin, destination) -> {
            if (player.hasAttached(Partcore.HARDCORE)) player.setAttached(Partcore.HARDCORE, class_3902.field_17274);
        });
    }
}
