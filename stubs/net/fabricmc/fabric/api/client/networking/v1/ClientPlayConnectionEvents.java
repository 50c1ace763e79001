// Stand-in for Fabric API's ClientPlayConnectionEvents; the packet sender is left untyped.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_634;

public class ClientPlayConnectionEvents
{
    public static final Event<Join> JOIN = new Event<>(listeners -> (handler, sender, client) -> listeners.forEach(l -> l.onPlayReady(handler, sender, client)));

    public interface Join
    {
        void onPlayReady(class_634 handler, Object sender, class_310 client);
    }
}
