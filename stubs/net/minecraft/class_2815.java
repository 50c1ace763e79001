// Stand-in for Minecraft's CloseHandledScreenC2SPacket.
package net.minecraft;

public record class_2815(int syncId)
{
}
