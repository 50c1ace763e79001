package pt.renvanor.QuestTracker.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudLayerRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.IdentifiedLayer;
import net.fabricmc.fabric.api.client.rendering.v1.LayeredDrawerWrapper;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_634;
import net.minecraft.class_746;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pt.renvanor.QuestTracker.client.classes.Quest;
import pt.renvanor.QuestTracker.client.classes.QuestTracker;

class QuestTrackerClientTest
{
    /**
     * Shared by every test: the quest layer is attached to it once, in initialize, and is never
     * removed.
     */
    private static final LayeredDrawerWrapper hud = new LayeredDrawerWrapper();
    private static final class_310 client = class_310.method_1551();

    @BeforeAll
    static void initialize()
    {
        // The registration event reaches only listeners that are already registered, so the mod
        // must initialize before the HUD is offered to it.
        new QuestTrackerClient().onInitializeClient();
        HudLayerRegistrationCallback.EVENT.invoker().register(hud);
    }

    @BeforeEach
    void join()
    {
        // The tracker is a static field, so replacing it keeps quests, index, toggles and sync id
        // from leaking between tests.
        QuestTrackerClient.tracker = new QuestTracker();
        client.field_1724 = new class_746(new class_634());
        // One test shows the debug HUD and another clears the player; both are restored here.
        client.method_53526().shown = false;
    }

    // Presses the key (0 for none), runs one client tick and returns the HUD frame drawn after it.
    private static String press(int key)
    {
        KeyBindingHelper.press(key);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        // Each text the HUD draws becomes one printed line, so an empty string means nothing was
        // drawn.
        hud.render(new class_332(new PrintStream(frame, true, StandardCharsets.UTF_8)));
        return frame.toString(StandardCharsets.UTF_8);
    }

    private static ArrayList<Quest> quests(int count)
    {
        ArrayList<Quest> quests = new ArrayList<>();
        for (int i = 1; i <= count; i++)
        {
            Quest quest = new Quest();
            quest.name = "Q" + i;
            quest.requirements.add(class_2561.method_43470("need " + i));
            quest.rewards.add(class_2561.method_43470("gain " + i));
            quests.add(quest);
        }
        return quests;
    }

    @Test
    void questLayerIsDrawnBeforeChat()
    {
        // Because it is attached before chat, the quest layer comes first in drawing order, and no
        // other layer was added.
        assertEquals(List.of(class_2960.method_60655("tsmc-quest-tracker", "quest-list"), IdentifiedLayer.CHAT), hud.ids);
    }

    @Test
    void joiningTurnsTrackerOffAndResetsSyncId()
    {
        // Non-default values are set first, so the assertions show that joining resets them rather
        // than leaving defaults.
        QuestTrackerClient.tracker.setQuestTrackerStatus(true);
        QuestTrackerClient.tracker.packetId = 7;
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(client.field_1724.field_3944, null, client);
        assertFalse(QuestTrackerClient.tracker.isQuestTrackerActive());
        assertEquals(-1, QuestTrackerClient.tracker.packetId);
    }

    @Test
    void trackerKeyTogglesOverlay()
    {
        assertEquals("", press(0));
        // The first R turns the overlay on; with no quests and sync off it shows the empty message
        // with the unsynced mark, and the second R hides it again.
        assertEquals("No quests active. [NOT SYNCED]\n", press('R'));
        assertEquals("", press('R'));
    }

    @Test
    void syncKeyWorksOnlyWhileTrackerIsOn()
    {
        // Y before R leaves sync off; after R, Y turns it on and the unsynced mark goes away.
        press('Y');
        assertFalse(QuestTrackerClient.tracker.isQuestTrackerSyncActive());
        press('R');
        assertEquals("No quests active.\n", press('Y'));
    }

    @Test
    void nextQuestKeyWrapsToFirst()
    {
        QuestTrackerClient.tracker.quests = quests(3);
        assertTrue(press('R').endsWith("Quest 1 of 3 [NOT SYNCED]\n"));
        assertTrue(press('N').contains("Quest 2 of 3"));
        assertTrue(press('N').contains("Quest 3 of 3"));
        // The third N, from quest 3 of 3, wraps to quest 1; the frame is name, current
        // requirement, then position.
        assertEquals("Q1\nneed 1\nQuest 1 of 3 [NOT SYNCED]\n", press('N'));
    }

    @Test
    void heldPlayerListKeyShowsRewards()
    {
        QuestTrackerClient.tracker.quests = quests(1);
        press('R');
        // Set directly rather than through press, which would release the key before the tick;
        // while it is held, rewards replace requirements.
        client.field_1690.field_1907.setPressed(true);
        assertEquals("Q1\ngain 1\nQuest 1 of 1 [NOT SYNCED]\n", press(0));
        client.field_1690.field_1907.setPressed(false);
        assertEquals("Q1\nneed 1\nQuest 1 of 1 [NOT SYNCED]\n", press(0));
    }

    @Test
    void nothingIsDrawnWithDebugScreenOrWithoutPlayer()
    {
        press('R');
        // Either the debug screen or a missing player hides the overlay even though the tracker is
        // on.
        client.method_53526().shown = true;
        assertEquals("", press(0));
        client.method_53526().shown = false;
        client.field_1724 = null;
        assertEquals("", press(0));
    }

    @Test
    void shorterListClampsIndex()
    {
        QuestTrackerClient.tracker.quests = quests(3);
        // Index 2 is past the end of a two-quest list, so after the update the tracker shows the
        // last quest, Q2, as 2 of 2.
        QuestTrackerClient.tracker.currentQuest = 2;
        QuestTrackerClient.tracker.updateQuestList(quests(2));
        assertTrue(press('R').contains("Q2\nneed 2\nQuest 2 of 2"));
    }

    // The stand-in game started as the README does: the loader applies the mixin, the sync scrapes the server's screen.
    @Test
    void standInGameSyncsQuestsThroughMixin(@TempDir Path dir) throws Exception
    {
        Path quests = Files.writeString(dir.resolve("quests.json"), "[{'name': 'Miner', 'lore': ['Tasks:', '- Mine 3/10 ores', '', 'Rewards:', '- 5 gold']},"
                + "{'name': 'Hunter', 'lore': ['Tasks:', '- Kill 5/5 mobs', 'Rewards:', '- 9 gold']}]");
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"),
                "net.fabricmc.loader.Knot", quests.toString(), "R", "Y", "wait", "N", "tab").redirectErrorStream(true).start();
        // Output is read to the end before waiting, so a full pipe cannot block the child.
        String out = new String(game.getInputStream().readAllBytes());
        assertEquals(0, game.waitFor(), out);
        assertTrue(out.contains("[wait]\nMiner\n"), out);
        // The leading space skips the marker put before each line; after N, the second quest,
        // Hunter, is shown.
        assertTrue(out.contains(" Mine 3/10 ores\nQuest 1 of 2\n[N]\nHunter\n"), out);
        assertTrue(out.contains(" Kill 5/5 mobs\nQuest 2 of 2\n[tab]\nHunter\n"), out);
        // With Tab held at the tab step, Hunter's reward replaces its task.
        assertTrue(out.contains(" 9 gold\nQuest 2 of 2\n"), out);
        // The server was sent a close-screen packet, which it prints as received.
        assertTrue(out.contains("server: got class_2815"), out);
        assertFalse(out.contains("opened screen"), out);
    }
}
