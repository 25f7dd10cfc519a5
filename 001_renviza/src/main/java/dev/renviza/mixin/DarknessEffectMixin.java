/*
 * Makes night vision block darkness by forcing the effect-acceptance check to false when the
 * incoming effect is darkness and the entity already has night vision.
 */
package dev.renviza.mixin;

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
        // This only ever turns a true result into false, so entities that already reject darkness
        // keep rejecting it. Night vision must already be active when darkness is offered.
        if (cir.getReturnValue() && effectInstance.is(MobEffects.DARKNESS)
                && ((LivingEntity) (Object) this).hasEffect(MobEffects.NIGHT_VISION)) {
            cir.setReturnValue(false);
        }
    }
}
