/*
 * Client entry point: it owns the QuestTracker instance shared by the other classes, attaches
 * HudManager.render as a HUD layer before chat, and sets up the key bindings. Joining a server
 * turns the tracker off and resets packetId to -1. A single-thread scheduler fires every
 * tracker.timeout seconds. When a player exists, no screen is open, and both tracker and sync are
 * on, it arms the scraper and sends the "quest started" command.
 */
package pt.renvanor.QuestTracker.client;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudLayerRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.IdentifiedLayer;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;

import pt.renvanor.QuestTracker.client.classes.QuestTracker;

@Environment(EnvType.CLIENT)
public class QuestTrackerClient implements ClientModInitializer
{
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private static final KeybindHandler keybinds = new KeybindHandler();
    /**
     * Public and mutable: HudManager, KeybindHandler and Scraper all read and modify this same
     * instance directly.
     */
    public static QuestTracker tracker = new QuestTracker();
    private static final class_2960 QUEST_LAYER = class_2960.method_60655("tsmc-quest-tracker", "quest-list");

    public void onInitializeClient()
    {
        HudLayerRegistrationCallback.EVENT.register(layeredDrawer -> layeredDrawer
                .attachLayerBefore(IdentifiedLayer.CHAT, QUEST_LAYER, HudManager::render));

        keybinds.setupKeybinds();

        // Every join starts with the tracker off, so the timer sends nothing until the user
        // toggles it on again.
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) ->
        {
                tracker.setQuestTrackerStatus(false);
                tracker.packetId = -1;
        });

        // The period is read once here, so later changes to tracker.timeout do not alter the
        // schedule; with the default of 1 it fires every second, on the scheduler's thread rather
        // than the client thread.
        scheduler.scheduleAtFixedRate(() ->
        {
            class_310 client = class_310.method_1551();
            // Read once: the player may leave while this runs on its own thread.
            class_746 player = client.field_1724;

            // The command is sent only while no screen is open (field_1755 null) and both tracker
            // switches are on.
            if(player != null && client.field_1755 == null && tracker.isQuestTrackerActive() && tracker.isQuestTrackerSyncActive())
            {
                tracker.scraper.setScraping(true);
                // Each round resets hasPlayedSound together with the scraping flag.
                tracker.scraper.hasPlayedSound = false;
                player.field_3944.method_45731("quest started");
            }
        }, 0, tracker.timeout, TimeUnit.SECONDS);
    }
}
