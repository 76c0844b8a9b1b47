/*
 * Tests the partcore command and its effects on server and client. Each test gets a new server, a
 * level and two players, because JUnit builds a new instance for each test method. Commands are
 * typed through the server's dispatcher with a chosen source player and permission level, and
 * every feedback line is gathered into one list. The server checks use the player's hardcore state
 * as Partcore.isHardcore reports it. The client check then attaches Partcore.HARDCORE to the local
 * player and reads back the death screen and heart sprites. Knot.start runs once before any test.
 */
package archives.tater.partcore;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.fabricmc.loader.Knot;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PartcoreTest {
    final MinecraftServer server = new MinecraftServer(false);
    final class_3218 level = new class_3218(server, true);
    /**
     * join reads level and server, and Java initialises instance fields in textual order, so those
     * two fields must stay declared above this one.
     */
    final class_3222 steve = join("Steve"), alex = join("Alex");
    /**
     * Every command source built in run appends to this list, so tests compare the whole sequence
     * of feedback in the order the commands ran.
     */
    final List<String> feedback = new ArrayList<>();

    @BeforeAll
    static void start() throws Exception {
        Knot.start();
    }

    class_3222 join(String name) {
        var player = new class_3222(level, new GameProfile(UUID.randomUUID(), name));
        server.method_3760().join(player);
        return player;
    }

    /**
     * Returns the command's integer result, which the enable and disable tests read as the number
     * of players affected. A null player gives a source with no player, so a command with no
     * target has nothing to act on.
     */
    int run(class_3222 player, int permission, String command) throws CommandSyntaxException {
        return server.commands.execute(command, new class_2168(server, player, permission, text -> feedback.add(text.getString())));
    }

    @Test
    void enableMarksEveryNamedPlayer() throws Exception {
        assertEquals(1, run(null, 2, "partcore enable Steve"));
        assertTrue(Partcore.isHardcore(steve));
        assertFalse(Partcore.isHardcore(alex));
        // @a selects both joined players, so the count is 2 and the feedback switches to the
        // plural message.
        assertEquals(2, run(null, 2, "partcore enable @a"));
        assertTrue(Partcore.isHardcore(alex));
        assertEquals(List.of("Steve is now hardcore", "2 players are now hardcore"), feedback);
        // A name that matches nobody makes the command throw instead of returning 0, and the
        // exception carries the selector's message.
        assertEquals("No player was found", assertThrows(CommandSyntaxException.class, () -> run(null, 2, "partcore enable Nobody")).getMessage());
    }

    @Test
    void enableWithoutTargetMarksTheSourcePlayer() throws Exception {
        assertEquals(1, run(alex, 2, "partcore enable"));
        assertTrue(Partcore.isHardcore(alex));
        assertEquals(List.of("You are now hardcore"), feedback);
        // With no source player the target-less form fails even at level 4. Alex succeeded at
        // level 2, while Steve fails at level 1.
        assertThrows(CommandSyntaxException.class, () -> run(null, 4, "partcore enable"));
        assertThrows(CommandSyntaxException.class, () -> run(steve, 1, "partcore enable"));
        assertFalse(Partcore.isHardcore(steve));
    }

    @Test
    void disableClearsTheMarker() throws Exception {
        // Both players are marked first, so each disable below changes exactly one player and
        // returns 1.
        run(null, 2, "partcore enable @a");
        assertEquals(1, run(null, 2, "partcore disable Steve"));
        assertFalse(Partcore.isHardcore(steve));
        assertEquals(1, run(alex, 2, "partcore disable"));
        assertFalse(Partcore.isHardcore(alex));
        assertEquals(List.of("2 players are now hardcore", "Steve is no longer hardcore", "You are no longer hardcore"), feedback);
    }

    @Test
    void markedPlayerRespawnsAsSpectatorAndStaysMarked() throws Exception {
        run(null, 2, "partcore enable Steve");
        // Each handler wraps one player, so calling method_12068 on both compares a marked and an
        // unmarked player under the same call.
        var marked = new class_3244(server, steve);
        var unmarked = new class_3244(server, alex);
        marked.method_12068();
        unmarked.method_12068();
        // method_12068 puts a new player object into field_14140, so the checks read that field
        // and not steve.
        assertNotSame(steve, marked.field_14140);
        assertTrue(marked.field_14140.method_7325());
        assertTrue(Partcore.isHardcore(marked.field_14140));
        assertFalse(unmarked.field_14140.method_7325());
    }

    @Test
    void clientShowsHardcoreDeathScreenAndHeartsForMarkedPlayer() {
        var client = class_310.method_1551();
        // The client's level must be set before a player can be built on it.
        client.field_1687 = new class_638(new class_638.class_5271(false));
        client.field_1724 = new class_746(client.field_1687, new GameProfile(UUID.randomUUID(), "Steve"));
        var gui = new class_329();
        gui.method_37298(client.field_1724, false);
        assertTrue(gui.hearts.contains(class_2960.method_60655("minecraft", "hud/heart/full")));
        client.field_1724.method_6033(0);
        // With health 0, method_1507(null) leaves a screen in field_1755. Its hardcore flag is
        // false while the player has no marker.
        client.method_1507(null);
        assertFalse(client.field_1755.hardcore());

        client.field_1724.setAttached(Partcore.HARDCORE, class_3902.field_17274);
        client.method_1507(null);
        assertTrue(client.field_1755.hardcore());
        // The flag stays true after method_34075 on a new class_634, so that call does not
        // overwrite the screen already shown.
        new class_634(client, null, null).method_34075();
        assertTrue(client.field_1755.hardcore());
        client.field_1724.method_6033(20);
        // hearts keeps growing across calls, so it is cleared before the second draw to make the
        // contains check see only the new sprites.
        gui.hearts.clear();
        gui.method_37298(client.field_1724, false);
        assertTrue(gui.hearts.contains(class_2960.method_60655("minecraft", "hud/heart/hardcore_full")));
    }
}
