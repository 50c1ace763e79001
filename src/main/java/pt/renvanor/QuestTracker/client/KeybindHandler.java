/*
 * Registers three key bindings in one category and polls them at the end of every client tick
 * while a player exists. The bindings switch the tracker on or off, flip sync, or step to the next
 * quest. Each tick also copies another key's held state into showQuestRewards, which HudManager
 * reads when choosing between requirements and rewards. setupKeybinds must run before the tick
 * handler fires, because the handler reads the static fields it assigns.
 */
package pt.renvanor.QuestTracker.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class KeybindHandler
{
    private static class_304 toggleTrackerKey, toggleSyncKey, nextQuestKey;

    public void setupKeybinds()
    {
        nextQuestKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "Next Quest", class_3675.class_307.field_1668, 78, "TheSeedMC - Quest Tracker"));

        toggleSyncKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "Toggle Synchronization", class_3675.class_307.field_1668, 89, "TheSeedMC - Quest Tracker"));

        toggleTrackerKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "Toggle Tracker", class_3675.class_307.field_1668, 82, "TheSeedMC - Quest Tracker"));

        ClientTickEvents.END_CLIENT_TICK.register(client ->
        {
            if (client.field_1724 != null)
            {
                if (toggleTrackerKey.method_1436())
                {
                    QuestTrackerClient.tracker.toggleQuestTrackerStatus();
                }

                // Sync can only be flipped while the tracker is on, so pressing that key with the
                // tracker off changes nothing.
                if (toggleSyncKey.method_1436() && QuestTrackerClient.tracker.isQuestTrackerActive())
                {
                    QuestTrackerClient.tracker.toggleQuestTrackerSync();
                }

                // nextQuest wraps back to the first quest after the last one.
                if (nextQuestKey.method_1436())
                {
                    QuestTrackerClient.tracker.nextQuest();
                }

                // This is overwritten on every tick, so rewards stay visible only while that key
                // is held down.
                QuestTrackerClient.tracker.showQuestRewards = client.field_1690.field_1907.method_1434();
            }
        });
    }
}
