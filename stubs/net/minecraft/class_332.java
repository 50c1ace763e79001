// Stand-in for Minecraft's DrawContext: prints each text it draws, one line each.
package net.minecraft;

import java.io.PrintStream;

public class class_332
{
    private final PrintStream out;

    public class_332(PrintStream out)
    {
        this.out = out;
    }

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color)
    {
        out.println(text.getString());
    }
}
