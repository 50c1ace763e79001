/*
 * Holds one quest's display name plus its requirement and reward lines as styled text, all
 * starting empty. sortRequirements moves yellow requirement lines to the front. It detects a
 * line's color from that line's own style or, failing that, from the first yellow or green child
 * found depth first. Scraper fills each Quest and calls the sort once the lists are complete.
 */
package pt.renvanor.QuestTracker.client.classes;

import java.util.ArrayList;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5251;

@Environment(EnvType.CLIENT)
public class Quest
{
    public String name;
    public ArrayList<class_2561> requirements;
    public ArrayList<class_2561> rewards;

    public Quest()
    {
        this.name = "";
        this.requirements = new ArrayList<>();
        this.rewards = new ArrayList<>();
    }

    public void sortRequirements()
    {
        // The comparator returns 0 for every pair except where exactly one side is yellow; because
        // List.sort is stable, green and uncolored lines keep their order, e.g. [green, yellow,
        // none] becomes [yellow, green, none].
        requirements.sort((t1, t2) ->
        {
            class_124 c1 = getColorFromText(t1);
            class_124 c2 = getColorFromText(t2);

            if (c1 == c2)
                return 0;

            if (c1 == class_124.field_1054)
                return -1;

            if (c2 == class_124.field_1054)
                return 1;

            return 0;
        });
    }

    /**
     * Only the exact RGB values 0xFFFF55 and 0x55FF55 count; any other color on this node falls
     * through to the children, and null means neither color was found anywhere in the tree.
     */
    private class_124 getColorFromText(class_2561 text)
    {
        class_2583 style = text.method_10866();
        if (style != null && style.method_10984())
        {
            class_5251 color = style.method_10973();
            if (color != null)
            {
                int rgb = color.method_27716();

                if(rgb == 0xFFFF55)
                    return class_124.field_1054; // YELLOW
                if(rgb == 0x55FF55)
                    return class_124.field_1060;// GREEN
            }
        }

        for (class_2561 child : text.method_10855())
        {
            class_124 color = getColorFromText(child);

            if (color == class_124.field_1054 || color == class_124.field_1060)
            {
                return color;
            }
        }

        return null;
    }

}
