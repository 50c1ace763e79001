// Stand-in for Minecraft's DebugHud: whether F3 shows it.
package net.minecraft;

public class class_340
{
    public boolean shown;

    public boolean method_53536()
    {
        return shown;
    }
}
