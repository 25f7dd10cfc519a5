/*
 * Limits the horizontal speed of any gliding living entity to 1.8 per tick after its travel step,
 * keeping its direction and its vertical speed unchanged.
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

    private static final double MAX_HORIZ_SPEED = 1.8;

    @Inject(method = "travel", at = @At("TAIL"))
    private void capElytraHorizontalSpeed(Vec3 travelVector, CallbackInfo ci) {
        LivingEntity self = (LivingEntity)(Object)this;
        if (!self.isFallFlying()) return;

        Vec3 mov = self.getDeltaMovement();
        double horizSpeedSq = mov.x * mov.x + mov.z * mov.z;
        // Comparing squared values avoids the square root unless the cap is exceeded. Example: x
        // 2.4 and z 1.8 give length 3.0, so scale is 0.6 and the result is 1.44 and 1.08, length
        // 1.8.
        if (horizSpeedSq > MAX_HORIZ_SPEED * MAX_HORIZ_SPEED) {
            double scale = MAX_HORIZ_SPEED / Math.sqrt(horizSpeedSq);
            self.setDeltaMovement(mov.x * scale, mov.y, mov.z * scale);
        }
    }
}
