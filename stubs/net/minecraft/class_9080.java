// Stand-in for Minecraft's LayeredDrawer.
package net.minecraft;

public class class_9080
{
    // Stand-in for LayeredDrawer.Layer.
    public interface class_9081
    {
        void render(class_332 context, class_9779 tickCounter);
    }
}
