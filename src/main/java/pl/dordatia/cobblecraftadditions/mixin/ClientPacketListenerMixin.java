/*
 * Holds back an incoming client packet whose target entity is not in the client level yet, and
 * tries it again shortly afterwards. The head injection looks up the entity by the id the packet
 * carries. If the entity is missing, it counts the attempt in a per-packet map, schedules the
 * handler to run again after 200 ms and cancels the current run. Once the entity is found, or five
 * retries are used up, the packet's entry is removed.
 */
package pl.dordatia.cobblecraftadditions.mixin;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_1297;
import net.minecraft.class_2752;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public abstract class ClientPacketListenerMixin {

    @Shadow private class_638 field_3699;

    /**
     * Retry count for each packet; weak keys let a packet that is never handled again be
     * garbage-collected along with its count.
     */
    @Unique
    private final Map<class_2752, Integer> retryMap = new WeakHashMap<>();

    @Shadow public abstract void method_11080(class_2752 packet);


    @Inject(method = "method_11080", at = @At("HEAD"), cancellable = true)
    private void onHandleSetEntityPassengersPacket(class_2752 packet, CallbackInfo ci) {
        if (this.field_3699 == null) return;

        class_1297 vehicle = this.field_3699.method_8469(packet.method_11841());

        if (vehicle == null) {

            int retries = retryMap.getOrDefault(packet, 0);

            // Example: the first miss stores 1 and schedules a retry, and the sixth miss reads 5
            // and gives up, so there are at most five delayed re-runs.
            if (retries < 5) {
                retryMap.put(packet, retries + 1);

                // Re-handle the packet later on the client thread
                CompletableFuture.delayedExecutor(200, TimeUnit.MILLISECONDS, class_310.method_1551())
                        .execute(() -> {

                            // The level is checked again when the task runs, because it may have
                            // been cleared during the 200 ms wait.
                            if (this.field_3699 != null) {
                                // This calls the real handler, so this injection runs again and
                                // repeats the entity lookup.
                                method_11080(packet);
                            }
                        });

                System.out.println("Vehicle entity not found for packet " + packet + ", retrying (" + (retries + 1) + "/5)");

            } else {

                System.out.println("Vehicle entity not found for packet " + packet + " after 5 retries, giving up.");
                retryMap.remove(packet);
            }

            // Both branches cancel, so the original handler never runs while the entity is
            // missing.
            ci.cancel();
        } else {

            retryMap.remove(packet);
        }
    }
}
