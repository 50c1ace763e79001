// Stand-in for Minecraft's Item; items are told apart by identity.
package net.minecraft;

public class class_1792
{
    // Stand-in for Item.TooltipContext.
    public static class class_9635
    {
        public static final class_9635 field_51353 = new class_9635();
    }
}
