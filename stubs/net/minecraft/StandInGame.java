// Stand-in for the Minecraft client and a server it joins: plays the steps given after the quests file, printing a HUD frame after each.
package net.minecraft;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.gson.Gson;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudLayerRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.LayeredDrawerWrapper;

public class StandInGame
{
    private record QuestItem(String name, List<String> lore)
    {
    }

    public static void main(String[] args) throws Exception
    {
        QuestItem[] quests = new Gson().fromJson(Files.readString(Path.of(args[0])), QuestItem[].class);
        class_310 client = class_310.method_1551();
        LayeredDrawerWrapper hud = new LayeredDrawerWrapper();
        HudLayerRegistrationCallback.EVENT.invoker().register(hud);

        // The server answers "quest started" with its "Active Quests" chest, a new sync id each time.
        List<class_1799> stacks = new ArrayList<>();
        for (QuestItem quest : quests)
        {
            stacks.add(new class_1799(new class_1792(), quest.name(), quest.lore()));
        }
        while (stacks.size() < 27)
        {
            stacks.add(new class_1799(class_1802.field_8162, "Air", List.of()));
        }
        class_634 handler = new class_634();
        AtomicInteger syncId = new AtomicInteger();
        Semaphore answered = new Semaphore(0);
        handler.server = message ->
        {
            if (!"quest started".equals(message))
            {
                System.out.println("server: got " + message);
                return;
            }
            int id = syncId.incrementAndGet();
            handler.onOpenScreen(new class_3944(id, class_2561.method_43470("Active Quests")));
            handler.onInventory(new class_2649(id, stacks));
            answered.release();
        };
        client.field_1724 = new class_746(handler);
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, null, client);

        for (String step : Arrays.copyOfRange(args, 1, args.length))
        {
            switch (step)
            {
                case "tab" -> client.field_1690.field_1907.setPressed(true);
                case "f3" -> client.method_53526().shown ^= true;
                case "wait" ->
                {
                    answered.drainPermits();
                    answered.tryAcquire(5, TimeUnit.SECONDS);
                }
                default -> KeyBindingHelper.press(Character.toUpperCase(step.charAt(0)));
            }
            // Runs exactly one client tick and draws one frame per step, while the game ticks
            // twenty times a second and draws frames on its own; Tab is released after the tick,
            // before the frame is drawn.
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            client.field_1690.field_1907.setPressed(false);
            System.out.println("[" + step + "]");
            hud.render(new class_332(System.out));
        }
        System.exit(0);
    }
}
