// Stand-in for Minecraft's ItemStack: an item with a name and lore lines.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1799
{
    private final class_1792 item;
    private final class_2561 name;
    private final List<String> lore;

    public class_1799(class_1792 item, String name, List<String> lore)
    {
        this.item = item;
        this.name = class_2561.method_43470(name);
        this.lore = lore;
    }

    public class_1792 method_7909()
    {
        return item;
    }

    public class_2561 method_7964()
    {
        return name;
    }

    // The tooltip is the name line, then the lore lines.
    public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type)
    {
        List<class_2561> lines = new ArrayList<>(List.of(name));
        lore.forEach(line -> lines.add(class_2561.method_43470(line)));
        return lines;
    }
}
