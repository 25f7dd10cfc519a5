/*
 * While warden changes are on, a living entity that already has Night Vision refuses new Darkness
 * effects, because canBeAffected's result is flipped to false as it returns.
 */
package dev.renviza.mixin;

import dev.renviza.VanillaRebalanceConfig;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public class DarknessEffectMixin {
    @Inject(method = "canBeAffected", at = @At("RETURN"), cancellable = true)
    private void nightVisionCountersDarkness(MobEffectInstance effectInstance, CallbackInfoReturnable<Boolean> cir) {
        if (!VanillaRebalanceConfig.get().wardenChanges) return;

        // Only a true result is overridden, so entities vanilla already makes immune are left as
        // they are; Darkness applied before Night Vision was gained is not removed by this code.
        if (cir.getReturnValue() && effectInstance.is(MobEffects.DARKNESS)) {
            LivingEntity self = (LivingEntity) (Object) this;
            if (self.hasEffect(MobEffects.NIGHT_VISION)) {
                cir.setReturnValue(false);
            }
        }
    }
}
