// Stand-in for Minecraft's ClientPlayNetworkHandler: hands commands and packets to the connected server, handles its screens.
package net.minecraft;

import java.util.function.Consumer;

public class class_634
{
    // The connected server; null while none is.
    public Consumer<Object> server;

    public void method_45731(String command)
    {
        method_52787(command);
    }

    public void method_52787(Object packet)
    {
        if (server != null)
        {
            server.accept(packet);
        }
    }

    public void onOpenScreen(class_3944 packet)
    {
        class_310 client = class_310.method_1551();
        client.field_1755 = packet.method_17594().getString();
        System.out.println("client: opened screen \"" + client.field_1755 + "\"");
    }

    // The stand-in keeps no screen contents.
    public void onInventory(class_2649 packet)
    {
    }
}
