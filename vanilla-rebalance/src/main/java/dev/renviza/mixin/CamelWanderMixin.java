/*
 * After each camel tick, if mount wandering prevention is on and a saddled camel has no rider,
 * clears its walk target memory so its brain has no destination to walk to.
 */
package dev.renviza.mixin;

import dev.renviza.VanillaRebalanceConfig;

import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.camel.Camel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Camel.class)
public class CamelWanderMixin {
    @Inject(method = "tick", at = @At("TAIL"))
    private void stopWanderingWhenSaddled(CallbackInfo ci) {
        Camel self = (Camel) (Object) this;
        if (VanillaRebalanceConfig.get().preventMountWandering
                && self.isSaddled()
                && !self.isVehicle()) {
            // Injecting at TAIL clears any target the brain chose earlier in this same tick, so
            // the camel stays put from one tick to the next.
            self.getBrain().eraseMemory(MemoryModuleType.WALK_TARGET);
        }
    }
}
