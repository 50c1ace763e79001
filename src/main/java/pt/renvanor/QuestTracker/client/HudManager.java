/*
 * Draws the quest tracker overlay in the top-left corner whenever its HUD layer renders, reading
 * the shared tracker held by QuestTrackerClient. When the tracker is on and a player exists, it
 * draws either a gray "no quests" line or the selected quest's title, then its requirements or
 * rewards, then a "Quest n of m" footer. A red not-synced tag is added while sync is off. Lines
 * start at (10, 10) and are spaced 10 pixels apart.
 */
package pt.renvanor.QuestTracker.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_5250;
import net.minecraft.class_9779;

import pt.renvanor.QuestTracker.client.classes.Quest;
import pt.renvanor.QuestTracker.client.classes.QuestTracker;

@Environment(EnvType.CLIENT)
public class HudManager
{
    public static void render(class_332 context, class_9779 tickCounter)
    {
        QuestTracker tracker = QuestTrackerClient.tracker;

        if(!tracker.isQuestTrackerActive()) return;

        class_310 client = class_310.method_1551();

        // Nothing is drawn without a player; the second condition also suppresses the overlay
        // whenever that client call returns true.
        if (client.field_1724 == null || client.method_53526().method_53536()) return;

        int x = 10;
        int y = 10;
        // curr_y moves down 10 after every drawn line so each one sits below the previous.
        int curr_y = y;

        // Handle No Active Quests
        if(tracker.quests.isEmpty())
        {
            class_5250 text = class_2561.method_43470("No quests active.").method_27692(class_124.field_1080);

            if(!tracker.isQuestTrackerSyncActive())
            {
                text.method_27693(" ").method_10852(class_2561.method_43470("[NOT SYNCED]").method_27692(class_124.field_1061));
            }

            context.method_27535(client.field_1772, text, x, y, 0xFFFFFF);
            return;
        }

        // The scraper can replace the list with a shorter one, and a stale index would make get
        // throw; e.g. currentQuest 4 with 3 quests is clamped to 2.
        if(tracker.currentQuest > (tracker.quests.size()-1))
        {
            tracker.currentQuest = tracker.quests.size()-1;
        }

        Quest quest = tracker.quests.get(tracker.currentQuest);

        // Title
        context.method_27535(client.field_1772, class_2561.method_43470(quest.name).method_27692(class_124.field_1067).method_27692(class_124.field_1075), x, curr_y, 0xFFFFFF);
        curr_y += 10;

        // KeybindHandler rewrites showQuestRewards every tick from a held key, so holding that key
        // swaps the body from requirements to rewards.
        if(!tracker.showQuestRewards)
        {
            // Requirements
            for(class_2561 v : quest.requirements)
            {
                context.method_27535(client.field_1772, v, x, curr_y, 0xFFFFFF);
                curr_y += 10;
            }
        }
        else
        {
            // Rewards
            for(class_2561 v : quest.rewards)
            {
                context.method_27535(client.field_1772, v, x, curr_y, 0xFFFFFF);
                curr_y += 10;
            }
        }

        // The index is shown 1-based, so currentQuest 0 with 3 quests prints "Quest 1 of 3".
        class_5250 footer = class_2561.method_43470("Quest " + (tracker.currentQuest+1) + " of " + tracker.quests.size()).method_27692(class_124.field_1080);

        if(!QuestTrackerClient.tracker.isQuestTrackerSyncActive())
        {
            footer.method_27693(" ").method_10852(class_2561.method_43470("[NOT SYNCED]").method_27692(class_124.field_1061));
        }

        // The footer lands just below the last body line, e.g. at y 40 for a title plus two
        // requirements.
        context.method_27535(client.field_1772, footer, x, curr_y, 0xFFFFFF);
    }
}
