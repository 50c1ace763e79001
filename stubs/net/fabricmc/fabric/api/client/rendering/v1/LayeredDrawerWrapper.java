// Stand-in for Fabric API's LayeredDrawerWrapper: the HUD's layers in drawing order, the chat layer at first alone.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9080;

public class LayeredDrawerWrapper
{
    public final List<class_2960> ids = new ArrayList<>(List.of(IdentifiedLayer.CHAT));
    private final List<class_9080.class_9081> layers = new ArrayList<>(List.of((context, tickCounter) -> {}));

    public LayeredDrawerWrapper attachLayerBefore(class_2960 beforeThis, class_2960 identifier, class_9080.class_9081 layer)
    {
        int index = ids.indexOf(beforeThis);
        ids.add(index, identifier);
        layers.add(index, layer);
        return this;
    }

    public void render(class_332 context)
    {
        // Passes null as the tick counter, where the game passes its render tick counter.
        layers.forEach(layer -> layer.render(context, null));
    }
}
