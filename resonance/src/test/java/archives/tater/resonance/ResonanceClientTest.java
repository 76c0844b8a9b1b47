/*
 * Tests the client side of resonance: the item renderer, a received binding payload, tooltips,
 * heart sprites and glow. Each test instance sets up a client with a new level, a local player
 * named Steve and a second player, Alex. boundShard builds a BOUND_ECHO_SHARD stack that carries a
 * player's profile in field_49617, and several tests read that profile back. Results are read from
 * what the objects record, such as items.drawn for render matrices, gui.hearts for sprites, and
 * files written by a data generation run into a temporary folder.
 */
package archives.tater.resonance;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.Knot;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.joml.Matrix4f;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class ResonanceClientTest {
    final class_310 client = class_310.method_1551();
    /**
     * Assigning into the client's fields as part of initialisation makes this level and player the
     * ones client code reads. The player line depends on level, so the order of these fields
     * matters.
     */
    final class_638 level = client.field_1687 = new class_638(new class_638.class_5271(false));
    final class_746 player = client.field_1724 = new class_746(level, new GameProfile(UUID.randomUUID(), "Steve"));
    final class_1657 alex = new class_746(level, new GameProfile(UUID.randomUUID(), "Alex"));

    @BeforeAll
    static void start() throws Exception {
        Knot.start();
    }

    class_1799 boundShard(class_1657 bound) {
        var shard = Resonance.BOUND_ECHO_SHARD.method_7854();
        // The profile stored here is what the tooltip prints as the second line and what the glow
        // check compares against players.
        shard.method_57379(class_9334.field_49617, new class_9296(bound.method_7334()));
        return shard;
    }

    @Test
    void rendererSpinsAndTiltsTheItem() {
        var pos = new class_2338(0, 0, 0);
        level.method_8501(pos, Resonance.RESONATING_ITEM.method_9564());
        var resonator = (ResonatingItemBlockEntity) level.method_8321(pos);
        var items = new class_918();
        var renderer = class_5616.create(Resonance.RESONATING_ITEM_BLOCK_ENTITY, new class_5614.class_5615(items));
        // One tick runs before the first render, so both renders see the same tick count and
        // differ only in partial tick.
        level.tickBlockEntities();
        renderer.method_3569(resonator, 0, new class_4587(), null, 0, 0);
        resonator.setItem(boundShard(player));
        renderer.method_3569(resonator, 0.5f, new class_4587(), null, 0, 0);
        // With one tick done, the angle is 0.06283186 at partial tick 0 and 1.5 times that at 0.5.
        // It therefore grows by 0.06283186 for each tick, counting the fraction. The two items
        // also get different offsets and tilts.
        var amethyst = new Matrix4f().translate(0.5f, 0.125f, 0.5f).rotateY(0.06283186f).translate(0.1f, 0, 0).rotateZ((float) Math.toRadians(45));
        var bound = new Matrix4f().translate(0.5f, 0.125f, 0.5f).rotateY(0.06283186f * 1.5f).translate(-0.05f, 0, 0).rotateZ((float) Math.toRadians(-45));
        // The tolerance of 1e-5 absorbs float rounding in the renderer's own chain of matrix
        // steps.
        assertTrue(amethyst.equals(items.drawn.get(0).getValue(), 1e-5f));
        assertTrue(bound.equals(items.drawn.get(1).getValue(), 1e-5f));
    }

    @Test
    void bindingPayloadPlaysTheShardAnimation() {
        var server = new MinecraftServer(false);
        // The server player carries the client player's profile. The assertion below expects this
        // send to leave a bound shard in the client's field_1773.activatedItem.
        ServerPlayNetworking.send(new class_3222(new class_3218(server, true), player.method_7334()), SculkBindingPayload.INSTANCE);
        assertTrue(client.field_1773.activatedItem.method_31574(Resonance.BOUND_ECHO_SHARD));
    }

    @Test
    void tooltipShowsPlayerAndStoredXp() {
        var shard = boundShard(player);
        assertEquals(List.of("Bound Echo Shard", "Steve"), shard.getTooltipLines().stream().map(class_2561::getString).toList());
        // Adding STORED_XP adds a third tooltip line, which shows the stored amount out of 100.
        shard.method_57379(Resonance.STORED_XP, 42);
        assertEquals(List.of("Bound Echo Shard", "Steve", "Stored XP: 42/100"), shard.getTooltipLines().stream().map(class_2561::getString).toList());
    }

    @Test
    void boundPlayerHasSculkHearts() {
        var gui = new class_329();
        // Health 19 with the blink flag, before any attachment, gives the plain blinking full
        // sprite in the second entry.
        player.method_6033(19);
        gui.method_37298(player, true);
        assertEquals(class_2960.method_60655("minecraft", "hud/heart/full_blinking"), gui.hearts.get(1));
        // After RESONATOR is attached, containers and fills alternate. With 19 health the nine
        // full sculk hearts sit at the odd indexes 1 to 17 and the half heart at 19.
        player.setAttached(Resonance.RESONATOR, new class_2338(0, 0, 0));
        gui.hearts.clear();
        gui.method_37298(player, false);
        assertEquals(class_2960.method_60655("minecraft", "hud/heart/container_full"), gui.hearts.get(0));
        assertEquals(ResonanceClient.SCULK_HEART_FULL, gui.hearts.get(1));
        assertEquals(ResonanceClient.SCULK_HEART_HALF, gui.hearts.get(19));
        // hearts is not cleared before this draw, so its sprites come after the previous draw's
        // and its first blinking fill is read at 21.
        gui.method_37298(player, true);
        assertEquals(ResonanceClient.SCULK_HEART_FULL_BLINKING, gui.hearts.get(21));
        // Without a client player the plain sprite returns, even though the player still has the
        // attachment.
        client.field_1724 = null;
        gui.hearts.clear();
        gui.method_37298(player, false);
        assertEquals(class_2960.method_60655("minecraft", "hud/heart/full"), gui.hearts.get(1));
    }

    @Test
    void playerBoundToAHeldShardGlows() {
        assertFalse(client.method_27022(alex));
        // Holding a shard bound to alex in hand field_5810 makes alex glow to this client. A
        // player the shard is not bound to does not.
        player.hands.put(class_1268.field_5810, boundShard(alex));
        assertTrue(client.method_27022(alex));
        assertFalse(client.method_27022(new class_746(level, new GameProfile(UUID.randomUUID(), "Other"))));
        // With no local player the bound shard no longer counts, but the entity's own glowing flag
        // still does.
        client.field_1724 = null;
        assertFalse(client.method_27022(alex));
        alex.glowing = true;
        assertTrue(client.method_27022(alex));
    }

    @Test
    void dataGenerationWritesModelsAndTranslations(@TempDir Path output) throws Exception {
        // The output folder is passed as a system property before Main runs, so the assertions
        // read the generated files from the JUnit temp folder.
        System.setProperty("fabric-api.datagen.output-dir", output.toString());
        net.minecraft.client.main.Main.main(new String[0]);
        var assets = output.resolve("assets/resonance");
        assertTrue(Files.readString(assets.resolve("lang/en_us.json")).contains("\"item.resonance.bound_echo_shard\": \"Bound Echo Shard\""));
        assertTrue(Files.readString(assets.resolve("blockstates/resonating_item.json")).contains("resonance:block/resonating_item"));
        assertTrue(Files.readString(assets.resolve("models/item/bound_echo_shard.json")).contains("minecraft:item/echo_shard"));
    }
}
