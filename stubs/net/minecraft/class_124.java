// Stand-in for Minecraft's Formatting: the colours the mod uses, and bold, which has no colour.
package net.minecraft;

public enum class_124
{
    field_1054(0xFFFF55), field_1060(0x55FF55), field_1080(0xAAAAAA), field_1061(0xFF5555), field_1075(0x55FFFF), field_1067(null);

    public final Integer rgb;

    class_124(Integer rgb)
    {
        this.rgb = rgb;
    }
}
