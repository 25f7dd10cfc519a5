/*
 * Caps horizontal speed at 1.8 after each elytra flight movement step. Vertical speed is left
 * unchanged.
 */
package dev.renviza.mixin;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public class ElytraSpeedCapMixin {
    @Inject(method = "travelFallFlying", at = @At("TAIL"))
    private void capHorizontalSpeed(Vec3 travelVector, CallbackInfo ci) {
        LivingEntity self = (LivingEntity) (Object) this;
        Vec3 mov = self.getDeltaMovement();
        double horizSpeedSq = mov.x * mov.x + mov.z * mov.z;
        double maxSpeed = 1.8;
        // Squares are compared first so the square root is only computed when the cap applies. For
        // example, x=1.8 and z=2.4 give a speed of 3.0 and a scale of 0.6. The result is x=1.08
        // and z=1.44, which keeps the direction at a speed of exactly 1.8.
        if (horizSpeedSq > maxSpeed * maxSpeed) {
            double scale = maxSpeed / Math.sqrt(horizSpeedSq);
            self.setDeltaMovement(mov.x * scale, mov.y, mov.z * scale);
        }
    }
}
