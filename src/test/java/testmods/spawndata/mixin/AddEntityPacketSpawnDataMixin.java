// Test-only stand-in for another mod's mixin that reads extra spawn data in the add-entity packet.
package testmods.spawndata.mixin;

import net.minecraft.class_2540;
import net.minecraft.class_2604;
import net.minecraft.class_9129;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2604.class)
public class AddEntityPacketSpawnDataMixin {
    private class_2540 buf;

    // Its name holds "customnpcs", so the mod's CustomNPCsFix replaces the call to it.
    @Inject(method = "<init>(Lnet/minecraft/class_9129;)V", at = @At("RETURN"))
    private void customnpcs$readSpawnData(class_9129 data, CallbackInfo ci) {
        throw new IllegalStateException("the spawn data reader ran unpatched");
    }
}
