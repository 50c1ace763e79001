// Stand-in for Fabric API's KeyBindingHelper: keeps the bindings so the game can press them by key code.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

public class KeyBindingHelper
{
    private static final List<class_304> KEYS = new ArrayList<>();

    public static class_304 registerKeyBinding(class_304 key)
    {
        KEYS.add(key);
        return key;
    }

    public static void press(int code)
    {
        KEYS.stream().filter(key -> key.code == code).forEach(key ->
        {
            key.setPressed(true);
            key.setPressed(false);
        });
    }
}
