// Stand-in for Minecraft's InventoryS2CPacket: a screen's contents.
package net.minecraft;

import java.util.List;

public record class_2649(int method_11440, List<class_1799> method_11441)
{
}
