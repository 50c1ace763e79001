// Stand-in for Minecraft's KeyBinding: counts presses and knows whether it is held.
package net.minecraft;

public class class_304
{
    public final int code;
    private int timesPressed;
    private boolean pressed;

    public class_304(String name, class_3675.class_307 type, int code, String category)
    {
        this.code = code;
    }

    /**
     * Counts a press here; the game's setPressed only sets the held flag.
     */
    public void setPressed(boolean pressed)
    {
        if (pressed && !this.pressed)
        {
            timesPressed++;
        }
        this.pressed = pressed;
    }

    public boolean method_1436()
    {
        if (timesPressed == 0)
        {
            return false;
        }
        timesPressed--;
        return true;
    }

    public boolean method_1434()
    {
        return pressed;
    }
}
