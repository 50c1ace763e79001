/*
 * Turns the first nine item stacks of a container into Quest objects and publishes them to the
 * shared tracker. For each non-air stack, the item name becomes the quest name. The tooltip lines
 * are walked with section headers switching between requirements, rewards and ignored lines. Any
 * "a/b" progress figure is recolored green when complete and yellow otherwise. The scraping flag
 * is set by the scheduler in QuestTrackerClient and cleared here once a scrape finishes.
 */
package pt.renvanor.QuestTracker.client.classes;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_5250;

import pt.renvanor.QuestTracker.client.QuestTrackerClient;

@Environment(EnvType.CLIENT)
public class Scraper
{
    private boolean scraping;
    public boolean hasPlayedSound;

    public Scraper()
    {
        this.scraping = false;
        this.hasPlayedSound = false;
    }

    public void setScraping(boolean value)
    {
        this.scraping = value;
    }

    public boolean isScraping()
    {
        return this.scraping;
    }

    public void scrapeItems(List<class_1799> stacks)
    {
        class_310 client = class_310.method_1551();

        if (client.field_1724 == null) return;

        // Matches two runs of digits, dots, commas or whitespace joined by a slash, such as
        // "1,200/5,000".
        Pattern progressPattern = Pattern.compile("\\b([\\d.,\\s]+)/([\\d.,\\s]+)\\b");

        ArrayList<Quest> quests = new ArrayList<>();

        // Reads exactly slots 0 to 8, so stacks must hold at least nine entries or get throws.
        for (int i = 0; i < 9; i++)
        {
            class_1799 item = stacks.get(i);

            // Empty (air) slots add no Quest, so the published list can hold fewer than nine
            // quests.
            if(item.method_7909().equals(class_1802.field_8162))
                continue;

            Quest q = new Quest();

            List<class_2561> tooltipLines = item.method_7950(class_1792.class_9635.field_51353, client.field_1724, class_1836.field_41070);

            q.name = item.method_7964().getString();

            // Mode 0 drops lines, 1 collects requirements and 2 collects rewards; it restarts at 0
            // for each item, and the header lines themselves are never stored.
            int mode = 0;

            for (class_2561 line : tooltipLines)
            {
                String raw = line.getString().trim();

                if(raw.contains("Options:") || raw.contains("Tasks:"))
                {
                    mode = 1;
                    continue;
                }

                if(raw.contains("Rewards:"))
                {
                    mode = 2;
                    continue;
                }

                // A blank line or the started-status line ends the current section, so the lines
                // after it are dropped until the next header.
                if (raw.isBlank() || raw.contains("\u01EB\u1D1C\u1D07\uA731\u1D1B \u029C\u1D00\uA731 \u0299\u1D07\u1D07\u0274 \uA731\u1D1B\u1D00\u0280\u1D1B\u1D07\u1D05")) // "quest has been started"
                {
                    mode = 0;
                    continue;
                }

                // The first character of every kept line becomes a bar; raw is at least one
                // character here because blank lines were skipped above.
                raw = "▬" + raw.substring(1);

                Matcher matcher = progressPattern.matcher(raw);

                class_5250 text;

                if (matcher.find())
                {
                    int start = matcher.start();
                    int end = matcher.end();

                    String before = raw.substring(0, start);
                    // Dots and commas are stripped before parsing and in the shown figure, so
                    // "1,200/5,000" becomes "1200/5000".
                    String matched = raw.substring(start, end).replaceAll("[,\\.]", "");
                    String after = raw.substring(end);

                    String[] parts = matched.split("/");

                    if (parts.length == 2)
                    {
                        try
                        {
                            int current = Integer.parseInt(parts[0].trim());
                            int total = Integer.parseInt(parts[1].trim());

                            // E.g. "3/3" or "5/4" turns green, while "2/3" stays yellow.
                            class_124 color = (current >= total)
                                    ? class_124.field_1060   // GREEN
                                    : class_124.field_1054;  // YELLOW

                            class_5250 progress = class_2561.method_43470(matched)
                                    .method_10862(class_2583.field_24360.method_10977(color).method_10982(true));

                            text = class_2561.method_43470(before)
                                    .method_10852(progress)
                                    .method_27693(after);
                        }
                        catch (NumberFormatException e)
                        {
                            // Interior spaces such as "1 200/5000", or values beyond int range,
                            // fail to parse and fall back to yellow.
                            class_5250 progress = class_2561.method_43470(matched)
                                    .method_10862(class_2583.field_24360.method_10977(class_124.field_1054).method_10982(true));

                            text = class_2561.method_43470(before)
                                    .method_10852(progress)
                                    .method_27693(after);
                        }
                    }
                    else
                    {
                        // Reached when stripping leaves one side empty, e.g. "5/," becomes "5/",
                        // which splits into a single part.
                        class_5250 progress = class_2561.method_43470(matched)
                                .method_10862(class_2583.field_24360.method_10977(class_124.field_1054).method_10982(true));

                        text = class_2561.method_43470(before)
                                .method_10852(progress)
                                .method_27693(after);
                    }
                }
                else
                {
                    // Lines without a progress figure are kept unchanged apart from the leading
                    // bar.
                    text = class_2561.method_43470(raw);
                }


                // Mode 0 matches neither case, so lines outside a section are discarded.
                switch (mode)
                {
                    case 1:
                        q.requirements.add(text);
                        break;
                    case 2:
                        q.rewards.add(text);
                        break;
                }
            }

            // Sorting runs only after every tooltip line is in, so yellow requirements end up
            // first.
            q.sortRequirements();

            quests.add(q);
        }

        // The whole list is replaced even when empty; currentQuest is left alone and clamped later
        // by HudManager.
        QuestTrackerClient.tracker.updateQuestList(quests);
        QuestTrackerClient.tracker.packetId = -1;
        this.setScraping(false);
    }
}
