/*
 * Mutable state shared by the HUD, the key bindings, the scheduler and the scraper. It holds the
 * on/off status, the sync flag, the quest list with its selected index, the rewards-view flag and
 * the scraper instance. Those classes read the public fields directly as well as through the
 * accessors.
 */
package pt.renvanor.QuestTracker.client.classes;

import java.util.ArrayList;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class QuestTracker
{
    public Scraper scraper;
    public boolean status;
    public boolean sync;
    public ArrayList<Quest> quests;
    /**
     * Index into quests; after updateQuestList it can point past the end, which HudManager clamps
     * when drawing.
     */
    public Integer currentQuest;
    public boolean showQuestRewards;

    public String screenTitle;
    /**
     * Seconds between scheduled command sends; QuestTrackerClient reads it only once, when the
     * schedule is created.
     */
    public Integer timeout;
    /**
     * Reset to -1 on every join and after every finished scrape.
     */
    public Integer packetId;

    public QuestTracker()
    {
        this.scraper = new Scraper();
        this.status = false;
        this.sync = false;
        this.quests = new ArrayList<>();
        this.currentQuest = 0;
        this.screenTitle = "Active Quests";
        this.timeout = 1;
        this.packetId = -1;
    }

    public void setQuestTrackerStatus(boolean status)
    {
        this.status = status;
    }

    public void toggleQuestTrackerStatus()
    {
        this.status = !this.status;
    }

    public void setQuestTrackerSync(boolean sync)
    {
        this.sync = sync;
    }

    public void toggleQuestTrackerSync()
    {
        this.sync = !this.sync;
    }

    public boolean isQuestTrackerActive()
    {
        return status;
    }

    public boolean isQuestTrackerSyncActive()
    {
        return sync;
    }

    /**
     * Swaps in the new list reference without adjusting currentQuest.
     */
    public void updateQuestList(ArrayList<Quest> quests)
    {
        this.quests = quests;
    }

    public void nextQuest()
    {
        // Wraps to 0 after the last quest, e.g. index 2 of 3 quests becomes 0; with an empty list
        // size()-1 is -1, so the index stays 0.
        if(currentQuest + 1 > quests.size() - 1)
        {
            currentQuest = 0;
        }
        else
        {
            currentQuest++;
        }
    }

}
