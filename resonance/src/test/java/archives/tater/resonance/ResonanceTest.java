/*
 * Tests the server side of resonance on a server with one level and two joined players. Helpers
 * fire UseBlockCallback with a held stack of two and run bind. bind builds the block layout and
 * has a class_7133 at shrieker call method_44017 for the player. A binding is recorded twice: as
 * the resonator's owner and as the player's RESONATOR attachment holding the resonator's position.
 * The tests check that both records change together on bind, on tick, on a lethal hit and on
 * revival. They also cover catalyst charge filling STORED_XP, saving and loading, and the events
 * that keep Partcore's marker.
 */
package archives.tater.resonance;

import static org.junit.jupiter.api.Assertions.*;

import archives.tater.partcore.Partcore;
import com.mojang.authlib.GameProfile;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import net.fabricmc.fabric.api.entity.event.v1.*;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.Knot;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ResonanceTest {
    final MinecraftServer server = new MinecraftServer(false);
    final class_3218 level = new class_3218(server, true);
    final class_3222 steve = join("Steve"), alex = join("Alex");
    /**
     * item is derived from shrieker by method_10084, and it is where resonator() looks for the
     * block entity after an item is used on shrieker.
     */
    final class_2338 shrieker = new class_2338(0, 0, 0), item = shrieker.method_10084();

    @BeforeAll
    static void start() throws Exception {
        Knot.start();
    }

    class_3222 join(String name) {
        var player = new class_3222(level, new GameProfile(UUID.randomUUID(), name));
        server.method_3760().join(player);
        return player;
    }

    class_1269 use(class_3222 player, class_1792 held, class_2338 pos) {
        // Two items are put in the hand, so a successful placement shows up as the count dropping
        // to one.
        player.hands.put(class_1268.field_5808, new class_1799(held, 2));
        // Returns the invoker's result for a click on pos, the same path a real block use takes.
        return UseBlockCallback.EVENT.invoker().interact(player, level, class_1268.field_5808, new class_3965(pos));
    }

    /**
     * Gives null when nothing is placed at item. A different block entity at item would fail the
     * cast.
     */
    ResonatingItemBlockEntity resonator() {
        return (ResonatingItemBlockEntity) level.method_8321(item);
    }

    // A shrieker with a catalyst below it and an amethyst shard placed on it, shrieked at by the player.
    ResonatingItemBlockEntity bind(class_3222 player) {
        level.method_8501(shrieker, class_2246.field_37571.method_9564());
        level.method_8501(shrieker.method_10087(1), class_2246.field_37570.method_9564());
        // The shard is placed only when no block entity exists yet, so a second bind reuses the
        // same resonator and its current owner.
        if (level.method_8321(item) == null) use(player, class_1802.field_27063, shrieker);
        // A new class_7133 is built on each call, and calling method_44017 with the player is the
        // step that tries to bind.
        new class_7133(shrieker, class_2246.field_37571.method_9564()).method_44017(level, player);
        return resonator();
    }

    @Test
    void startUpRegistersEverything() {
        assertSame(Resonance.RESONATING_ITEM, class_7923.field_41175.entries.get(Resonance.id("resonating_item")));
        assertSame(Resonance.RESONATING_ITEM_BLOCK_ENTITY, class_7923.field_41181.entries.get(Resonance.id("resonating_item")));
        assertSame(Resonance.STORED_XP, class_7923.field_49658.entries.get(Resonance.id("stored_xp")));
        assertSame(Resonance.BOUND_ECHO_SHARD, class_7923.field_41178.entries.get(Resonance.id("bound_echo_shard")));
        assertEquals(Resonance.id("resonator"), Resonance.RESONATOR.identifier());
        assertTrue(net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry.playS2C().contains(SculkBindingPayload.TYPE));
    }

    @Test
    void placingPutsOneItemAboveAShrieker() {
        level.method_8501(shrieker, class_2246.field_37571.method_9564());
        // A placement returns field_5812, and the next use returns field_5814 because the
        // resonator is already there. Other items, and positions with no shrieker, give
        // field_5811.
        assertEquals(class_1269.field_5812, use(steve, class_1802.field_27063, shrieker));
        assertTrue(resonator().getItem().method_31574(class_1802.field_27063));
        assertEquals(1, resonator().getItem().getCount());
        assertEquals(1, steve.method_5998(class_1268.field_5808).getCount());
        assertEquals(class_1269.field_5814, use(steve, Resonance.BOUND_ECHO_SHARD, shrieker));
        assertEquals(class_1269.field_5811, use(steve, class_1802.field_38746, shrieker));
        assertEquals(class_1269.field_5811, use(steve, class_1802.field_27063, item.method_10086(5)));
    }

    @Test
    void shriekBindsThePlayer() {
        var resonator = bind(steve);
        assertSame(steve, resonator.getOwner());
        assertEquals(item, steve.getAttached(Resonance.RESONATOR));
        // A bind leaves exactly one scheduled tick, at the resonator's position.
        assertEquals(List.of(item), level.scheduledTicks);
        bind(alex);
        assertSame(steve, resonator.getOwner());
        assertFalse(alex.hasAttached(Resonance.RESONATOR));
        // Only steve's attachment is removed, yet alex can then bind. An owner blocks others only
        // while that player still holds RESONATOR.
        steve.removeAttached(Resonance.RESONATOR);
        bind(alex);
        assertSame(alex, resonator.getOwner());
    }

    @Test
    void shriekWithoutCatalystOrShardBindsNobody() {
        level.method_8501(shrieker, class_2246.field_37571.method_9564());
        use(steve, class_1802.field_27063, shrieker);
        // Without the block at method_10087(1), the shriek leaves the resonator with no owner.
        new class_7133(shrieker, class_2246.field_37571.method_9564()).method_44017(level, steve);
        assertNull(resonator().getOwner());
        // A bound shard already on the resonator stops binding even once the full layout is in
        // place.
        resonator().setItem(Resonance.BOUND_ECHO_SHARD.method_7854());
        assertNull(bind(steve).getOwner());
    }

    @Test
    void shriekerRespondsWhileItsResonatorHasAnOwner() {
        // The state has CAN_SUMMON false. method_43141 answers true only once a bind has given the
        // resonator an owner.
        var entity = new class_7133(shrieker, class_2246.field_37571.method_9564().method_11657(class_7133.CAN_SUMMON, false));
        use(steve, class_1802.field_27063, shrieker);
        assertFalse(entity.method_43141(level));
        bind(steve);
        assertTrue(entity.method_43141(level));
    }

    @Test
    void tickUnbindsStaleOrDistantResonators() {
        var resonator = bind(steve);
        steve.method_5773();
        assertSame(steve, resonator.getOwner());
        // The player is moved to x 8.5, about eight blocks along x from the resonator. One tick
        // there clears both the owner and the attachment.
        steve.method_48105(level, 8.5, 1, 0.5, java.util.Set.of(), 0, 0);
        steve.method_5773();
        assertNull(resonator.getOwner());
        assertFalse(steve.hasAttached(Resonance.RESONATOR));
        bind(alex);
        // Replacing the resonator with field_10124 removes its entity, and the next player tick
        // drops alex's attachment.
        level.method_8501(item, class_2246.field_10124.method_9564());
        alex.method_5773();
        assertFalse(alex.hasAttached(Resonance.RESONATOR));
    }

    @Test
    void boundPlayerSurvivesDeathOnce() {
        var resonator = bind(steve);
        steve.method_14228(30);
        // A hit of 100 returns false and leaves 1 health, so the binding is spent instead of the
        // life.
        assertFalse(steve.hurt(100));
        assertEquals(1, steve.method_6032());
        // The effect list must equal this single class_1293 in every constructor argument.
        assertEquals(List.of(new class_1293(class_1294.field_5924, 228, 2, true, false, true)), steve.effects);
        assertEquals(0, steve.method_7344().foodLevel);
        assertEquals(1, steve.method_7344().saturation);
        assertEquals(0, steve.experiencePoints);
        // Surviving also sets Partcore's marker and removes the attachment. It leaves a bound
        // shard carrying steve's profile on the resonator.
        assertTrue(Partcore.isHardcore(steve));
        assertFalse(steve.hasAttached(Resonance.RESONATOR));
        assertTrue(resonator.getItem().method_31574(Resonance.BOUND_ECHO_SHARD));
        assertEquals(steve.method_7334(), resonator.getItem().method_57824(class_9334.field_49617).comp_2413());
        // subList(1, 2) checks only the second recorded sound.
        assertEquals(List.of(class_3417.field_14931), level.sounds.subList(1, 2));
        assertEquals(3, level.particles.size());
        // A second lethal hit now lands because the attachment is gone. alex was never bound, so
        // the first hit is enough.
        assertTrue(steve.hurt(100));
        assertTrue(alex.hurt(100));
    }

    @Test
    void catalystChargeFillsABoundShard() {
        var catalyst = new class_2338(5, 0, 5);
        // The lambda always reports the catalyst's position, so each method_32947 call looks for a
        // resonator relative to it.
        var listener = new class_7132.class_8510(l -> Optional.of(catalyst.method_61082()));
        listener.method_32947(level, catalyst.method_61082(), 5);
        // With no resonator present, all 5 of the charge goes to the spreader.
        assertEquals(5, listener.spreader.charge);
        level.method_8501(catalyst.method_10086(2), Resonance.RESONATING_ITEM.method_9564());
        var resonator = (ResonatingItemBlockEntity) level.method_8321(catalyst.method_10086(2));
        resonator.setItem(Resonance.BOUND_ECHO_SHARD.method_7854());
        listener.method_32947(level, catalyst.method_61082(), 95);
        listener.method_32947(level, catalyst.method_61082(), 10);
        // 95 brings the shard to 95. The 10 caps it at 100 and passes nothing on, so the charge
        // stays at 5.
        assertEquals(100, resonator.getItem().method_57824(Resonance.STORED_XP));
        assertEquals(List.of(class_3417.field_37357, class_3417.field_37357, class_3417.field_19167), level.sounds);
        listener.method_32947(level, catalyst.method_61082(), 7);
        // Once the shard is full, the next 7 reaches the spreader: 5 + 7 = 12.
        assertEquals(12, listener.spreader.charge);
    }

    @Test
    void fullShardOnChargedAnchorRevivesTheSpectator() {
        var anchor = new class_2338(3, 0, 3);
        level.method_8501(anchor, class_2246.field_23152.method_9564().method_11657(class_4969.field_23153, 4));
        steve.method_7336(class_1934.field_9219);
        // steve is put in game mode field_9219 first. The revival ends method_7325 for him and
        // moves him to x 3.5, the anchor's x of 3 plus 0.5, and to y 1. It uses up the anchor's
        // charge of 4, clears STORED_XP and keeps the profile.
        assertEquals(class_1269.field_5812, revive(alex, anchor, steve.method_7334(), 100));
        var shard = alex.method_5998(class_1268.field_5808);
        assertFalse(steve.method_7325());
        assertEquals(3.5, steve.method_23317());
        assertEquals(1, steve.method_23318());
        assertEquals(0, level.method_8320(anchor).method_11654(class_4969.field_23153));
        assertNull(shard.method_57824(Resonance.STORED_XP));
        assertNotNull(shard.method_57824(class_9334.field_49617));
    }

    @Test
    void revivalFailures() {
        var anchor = new class_2338(3, 0, 3);
        level.method_8501(anchor, class_2246.field_23152.method_9564().method_11657(class_4969.field_23153, 4));
        // With 99 xp the use fails with field_5814 and sends no message.
        assertEquals(class_1269.field_5814, revive(alex, anchor, steve.method_7334(), 99));
        assertEquals(List.of(), alex.messages);
        // A profile with no matching player gives the first message. steve is not in field_9219 at
        // this point, so the next use gives the second.
        assertEquals(class_1269.field_5814, revive(alex, anchor, new GameProfile(UUID.randomUUID(), "Gone"), 100));
        assertEquals(class_1269.field_5814, revive(alex, anchor, steve.method_7334(), 100));
        assertEquals(List.of("But the soul did not respond", "But the soul was already tangible"), alex.messages.stream().map(class_2561::getString).toList());
        // Other items on the anchor, and a bound shard used on any other block, pass with
        // field_5811.
        assertEquals(class_1269.field_5811, use(alex, class_1802.field_38746, anchor));
        assertEquals(class_1269.field_5811, use(alex, Resonance.BOUND_ECHO_SHARD, shrieker));
        // A charge of 3 is not enough, so the use fails even though steve is back in field_9219.
        level.method_8501(anchor, class_2246.field_23152.method_9564().method_11657(class_4969.field_23153, 3));
        steve.method_7336(class_1934.field_9219);
        assertEquals(class_1269.field_5814, revive(alex, anchor, steve.method_7334(), 100));
        // In a second level built with false, the same shard on a fully charged block passes with
        // field_5811.
        var nether = new class_3218(server, false);
        nether.method_8501(anchor, class_2246.field_23152.method_9564().method_11657(class_4969.field_23153, 4));
        alex.hands.put(class_1268.field_5808, Resonance.BOUND_ECHO_SHARD.method_7854());
        assertEquals(class_1269.field_5811, UseBlockCallback.EVENT.invoker().interact(alex, nether, class_1268.field_5808, new class_3965(anchor)));
    }

    class_1269 revive(class_3222 player, class_2338 anchor, GameProfile bound, int xp) {
        var shard = Resonance.BOUND_ECHO_SHARD.method_7854();
        shard.method_57379(class_9334.field_49617, new class_9296(bound));
        shard.method_57379(Resonance.STORED_XP, xp);
        player.hands.put(class_1268.field_5808, shard);
        return UseBlockCallback.EVENT.invoker().interact(player, level, class_1268.field_5808, new class_3965(anchor));
    }

    @Test
    void blockEntitySavesAndLoadsItemAndOwner() {
        var resonator = bind(steve);
        var tag = resonator.saveWithoutMetadata(null);
        var loaded = new ResonatingItemBlockEntity(item, Resonance.RESONATING_ITEM.method_9564());
        // The target entity already holds a bound shard, so the check below shows that loading
        // replaces the item and does not merge it.
        loaded.setItem(Resonance.BOUND_ECHO_SHARD.method_7854());
        loaded.loadWithComponents(tag, null);
        assertTrue(loaded.getItem().method_31574(class_1802.field_27063));
        assertTrue(loaded.hasOwner());
        // method_16887 stores the owner's UUID under "owner", and method_38235 carries the same
        // tag that saveWithoutMetadata produced.
        assertEquals(steve.method_5667(), resonator.method_16887(null).method_25926("owner"));
        assertEquals(tag, ((class_2622) resonator.method_38235()).tag());
    }

    @Test
    void playerEventsKeepTheMarker() {
        // The marker is set directly. The join, respawn and world-change events must leave steve's
        // marker in place and must not give alex one.
        steve.setAttached(Partcore.HARDCORE, class_3902.field_17274);
        ServerPlayerEvents.JOIN.invoker().onJoin(steve);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(steve, steve, false);
        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.invoker().afterChangeWorld(alex, level, level);
        assertTrue(Partcore.isHardcore(steve));
        assertFalse(Partcore.isHardcore(alex));
    }
}
