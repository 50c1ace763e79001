// Stand-in for Minecraft's ScreenHandler: a screen's sync id and its stacks.
package net.minecraft;

import java.util.List;

public class class_1703
{
    public final int field_7763;
    public List<class_1799> stacks = List.of();

    public class_1703(int syncId)
    {
        this.field_7763 = syncId;
    }
}
