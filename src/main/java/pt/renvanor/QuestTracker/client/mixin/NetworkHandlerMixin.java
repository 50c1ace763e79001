/*
 * Injects at the head of onOpenScreen and onInventory so a matching screen is never shown. When
 * tracking, sync and scraping are all on, a screen whose title matches the tracker's screenTitle
 * is cancelled and its id stored in the tracker's packetId. A later inventory packet with that id
 * is then closed with the server and its items passed to the scraper.
 */
package pt.renvanor.QuestTracker.client.mixin;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2649;
import net.minecraft.class_2815;
import net.minecraft.class_310;
import net.minecraft.class_3944;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import pt.renvanor.QuestTracker.client.QuestTrackerClient;

@Environment(EnvType.CLIENT)
@Mixin(class_634.class)
public abstract class NetworkHandlerMixin {
    @Inject(method = "onOpenScreen", at = @At("HEAD"), cancellable = true)
    private void interceptOpenScreen(class_3944 packet, CallbackInfo ci) {
        // The title match is an exact string comparison, so any difference lets the screen open
        // normally.
        if (QuestTrackerClient.tracker.isQuestTrackerActive() &&
                QuestTrackerClient.tracker.isQuestTrackerSyncActive() &&
                QuestTrackerClient.tracker.scraper.isScraping() &&
                packet.method_17594().getString().equals(QuestTrackerClient.tracker.screenTitle)) {
            class_310 client = class_310.method_1551();
            // Returning before cancel means that, with no player, the screen opens as usual and no
            // id is recorded.
            if (client.field_1724 == null) return;
            ci.cancel();
            QuestTrackerClient.tracker.packetId = packet.method_17592();
        }
    }

    @Inject(method = "onInventory", at = @At("HEAD"))
    private void onWindowItems(class_2649 packet, CallbackInfo ci) {
        // This hook cannot cancel, so the handler still processes the packet after the scrape.
        if (packet.method_11440() == QuestTrackerClient.tracker.packetId) {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null) return;
            // Tell the server the screen is closed, since it was never shown on the client
            client.field_1724.field_3944.method_52787(
                    new class_2815(
                            packet.method_11440()
                    )
            );

            List<class_1799> stacks = packet.method_11441();
            QuestTrackerClient.tracker.scraper.scrapeItems(stacks);
        }
    }
}
