package pt.renvanor.QuestTracker.client.classes;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_746;
import org.junit.jupiter.api.Test;

import pt.renvanor.QuestTracker.client.QuestTrackerClient;

class ScraperTest
{
    /**
     * Air is recognised by its item instance, so every other stack gets a fresh item from item().
     */
    private static final class_1799 AIR = new class_1799(class_1802.field_8162, "Air", List.of());

    private static List<Quest> scrape(class_1799... items)
    {
        class_310.method_1551().field_1724 = new class_746(new class_634());
        List<class_1799> stacks = new ArrayList<>(List.of(items));
        // Ten slots let a test put an item in slot 9, just past the nine that are read.
        while (stacks.size() < 10)
        {
            stacks.add(AIR);
        }
        QuestTrackerClient.tracker.scraper.scrapeItems(stacks);
        return QuestTrackerClient.tracker.quests;
    }

    private static class_1799 item(String name, String... lore)
    {
        return new class_1799(new class_1792(), name, List.of(lore));
    }

    private static List<String> strings(List<class_2561> lines)
    {
        return lines.stream().map(class_2561::getString).toList();
    }

    private static void assertProgress(int rgb, class_2561 line)
    {
        class_2583 style = line.method_10855().get(0).method_10866();
        assertTrue(style.method_10984());
        assertEquals(rgb, style.method_10973().method_27716());
    }

    @Test
    void sectionsStartAtHeadersAndEndAtBlankLineOrStartedMarker()
    {
        Quest quest = scrape(item("Q", "Intro", "Tasks:", "- a", "", "- dropped", "Rewards:", "- b",
                "\u01EB\u1D1C\u1D07\uA731\u1D1B \u029C\u1D00\uA731 \u0299\u1D07\u1D07\u0274 \uA731\u1D1B\u1D00\u0280\u1D1B\u1D07\u1D05", "- dropped", "Options:", "- c")).get(0);
        assertEquals("Q", quest.name);
        // Intro comes before any header and is dropped; a blank line and the escaped marker line
        // each close a section, so both dropped lines are skipped; Options items join the
        // requirements, and each leading dash becomes ▬.
        assertEquals(List.of("▬ a", "▬ c"), strings(quest.requirements));
        assertEquals(List.of("▬ b"), strings(quest.rewards));
    }

    @Test
    void progressIsColouredAndUnfinishedRequirementsSortFirst()
    {
        Quest quest = scrape(item("Q", "Tasks:", "- first", "- Kill 5/5 mobs", "- Mine 1,250/2.000 ores", "- second", "- Odd 1 2/5")).get(0);
        // Separators are stripped from 1,250/2.000, giving 1250/2000; the two unfinished progress
        // lines move ahead, and the rest keep their order.
        assertEquals(List.of("▬ Mine 1250/2000 ores", "▬ Odd 1 2/5", "▬ first", "▬ Kill 5/5 mobs", "▬ second"), strings(quest.requirements));
        // Unfinished progress is bold 0xFFFF55; the finished 5/5 at index 3 is bold 0x55FF55.
        assertProgress(0xFFFF55, quest.requirements.get(0));
        assertProgress(0xFFFF55, quest.requirements.get(1));
        assertProgress(0x55FF55, quest.requirements.get(3));
    }

    @Test
    void airIsSkippedAndOnlyFirstNineSlotsAreRead()
    {
        // A and B sit in slots 1 and 3; C, in slot 9, is past the first nine slots and is not
        // read.
        List<Quest> quests = scrape(AIR, item("A"), AIR, item("B"), AIR, AIR, AIR, AIR, AIR, item("C"));
        assertEquals(List.of("A", "B"), quests.stream().map(quest -> quest.name).toList());
    }
}
