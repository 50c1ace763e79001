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
        client.field_1724.field_7512 = new class_1703(packet.method_17592());
        client.field_1755 = packet.method_17594().getString();
        System.out.println("client: opened screen \"" + client.field_1755 + "\"");
    }

    public void onInventory(class_2649 packet)
    {
        class_1703 handler = class_310.method_1551().field_1724.field_7512;
        if (handler.field_7763 == packet.method_11440())
        {
            handler.stacks = packet.method_11441();
        }
    }
}
