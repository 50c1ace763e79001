// Stand-in for Minecraft's Style: an unchangeable colour and bold flag.
package net.minecraft;

public record class_2583(class_5251 color, boolean bold)
{
    public static final class_2583 field_24360 = new class_2583(null, false);

    public class_2583 method_10977(class_124 formatting)
    {
        return new class_2583(new class_5251(formatting.rgb), bold);
    }

    /**
     * A null bold throws on unboxing here; the game's Style keeps null as unset.
     */
    public class_2583 method_10982(Boolean bold)
    {
        return new class_2583(color, bold);
    }

    public boolean method_10984()
    {
        return bold;
    }

    public class_5251 method_10973()
    {
        return color;
    }
}
