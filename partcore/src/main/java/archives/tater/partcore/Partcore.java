/*
 * Keeps a per-player hardcore marker that operators toggle by command. The HARDCORE attachment is
 * the shared state: enable and disable add it to or remove it from each target, or the source
 * itself when no target is given, then report through sendCommandResult. isHardcore is the single
 * read path the mixins use. The marker is saved, synced only to its own player and copied on
 * death.
 */
package archives.tater.partcore;

import com.mojang.brigadier.context.CommandContext;

import java.util.Collection;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3902;
import net.minecraft.class_9139;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Partcore implements ModInitializer {
    public static final String MOD_ID = "partcore";
    /**
     * Builds an identifier in the MOD_ID namespace, so id("hardcore") yields the attachment's key
     * under partcore.
     */
    public static class_2960 id(String path) { return class_2960.method_60655(MOD_ID, path); }

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Marker attachment: a player counts as hardcore while it is present
    public static final AttachmentType<class_3902> HARDCORE = AttachmentRegistry.create(Partcore.id("hardcore"),
            builder -> builder.persistent(class_3902.field_51563)
                    .syncWith(class_9139.method_56431(class_3902.field_17274), AttachmentSyncPredicate.targetOnly())
                    .copyOnDeath());

    /**
     * True only while HARDCORE is present; the stored value is never read.
     */
    public static boolean isHardcore(class_1657 player) {
        return player.hasAttached(HARDCORE);
    }

    /**
     * Returns the iterator's first element. On an empty collection next() throws
     * NoSuchElementException, so callers use it only after checking that the size is 1.
     */
    private static <T> T getAny(Collection<T> collection) {
        return collection.iterator().next();
    }

    /**
     * Chooses the message by count. One player gives key commands.partcore.<type> with that
     * player's name. Any other size, zero included, gives <type>.multiple with the count, so three
     * enable targets send commands.partcore.enable.multiple with 3.
     */
    private static void sendCommandResult(CommandContext<class_2168> command, String type, Collection<class_3222> players) {
        if (players.size() == 1) {
            command.getSource().method_9226(() -> class_2561.method_43469("commands.partcore."+type, getAny(players).method_5476()), true);
        } else {
            command.getSource().method_9226(() -> class_2561.method_43469("commands.partcore."+type+".multiple", players.size()), true);
        }
    }

    @Override
    public void onInitialize() {
        // Registers /partcore behind a requires check of method_9259(2). Without a target
        // argument, enable and disable act on the source's own entity from method_9207 and send a
        // .self message with no arguments.
        CommandRegistrationCallback.EVENT.register((dispatcher, access, selection) -> dispatcher.register(class_2170.method_9247("partcore").requires(it -> it.method_9259(2))
                .then(class_2170.method_9247("enable").then(class_2170.method_9244("target", class_2186.method_9308()).executes(command -> {
                            var players = class_2186.method_9312(command, "target");
                            for (var player : players) {
                                player.setAttached(HARDCORE, class_3902.field_17274);
                            }
                            sendCommandResult(command, "enable", players);
                            // The command result is the number of players changed.
                            return players.size();
                        })).executes(command -> {
                            command.getSource().method_9207().setAttached(HARDCORE, class_3902.field_17274);
                            command.getSource().method_9226(() -> class_2561.method_43471("commands.partcore.enable.self"), true);
                            return 1;
                        }))
                .then(class_2170.method_9247("disable").then(class_2170.method_9244("target", class_2186.method_9308()).executes(command -> {
                            var players = class_2186.method_9312(command, "target");
                            for (var player : players) {
                                player.removeAttached(HARDCORE);
                            }
                            sendCommandResult(command, "disable", players);
                            return players.size();
                        })).executes(command -> {
                            command.getSource().method_9207().removeAttached(HARDCORE);
                            command.getSource().method_9226(() -> class_2561.method_43471("commands.partcore.disable.self"), true);
                            return 1;
                        }))));
    }
}
