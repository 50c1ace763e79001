// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

public class class_746 extends class_1657
{
    public final class_634 field_3944;

    /**
     * Takes only the network handler, unlike Minecraft's constructor, which also takes the client
     * and world.
     */
    public class_746(class_634 networkHandler)
    {
        this.field_3944 = networkHandler;
    }
}
