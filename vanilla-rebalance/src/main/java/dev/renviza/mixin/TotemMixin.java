/*
 * Changes the totem of undying through two hooks on checkTotemDeathProtection, chosen by
 * totemMode. HARDCORE returns false at the head, so no totem saves the entity. HARD lets the totem
 * work and then replaces its healing effects with penalties. VANILLA matches neither check, so the
 * method runs unchanged.
 */
package dev.renviza.mixin;

import dev.renviza.VanillaRebalanceConfig;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public class TotemMixin {
    @Inject(method = "checkTotemDeathProtection", at = @At("HEAD"), cancellable = true)
    private void disableTotemIfHardcore(DamageSource source, CallbackInfoReturnable<Boolean> cir) {
        if (VanillaRebalanceConfig.get().totemMode == VanillaRebalanceConfig.TotemMode.HARDCORE) {
            // Cancelling at HEAD skips the vanilla check completely, so the totem is neither used
            // up nor triggered and the death goes ahead.
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "checkTotemDeathProtection", at = @At("RETURN"))
    private void replaceTotemEffects(DamageSource source, CallbackInfoReturnable<Boolean> cir) {
        // False means no totem fired, so there are no effects to replace.
        if (!cir.getReturnValue()) return;
        if (VanillaRebalanceConfig.get().totemMode != VanillaRebalanceConfig.TotemMode.HARD) return;
        LivingEntity self = (LivingEntity)(Object)this;
        // Removing these effects also removes any the entity had before the totem fired, not only
        // the ones the totem just gave.
        self.removeEffect(MobEffects.ABSORPTION);
        self.removeEffect(MobEffects.REGENERATION);
        self.removeEffect(MobEffects.FIRE_RESISTANCE);
        self.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 3600, 0));
        self.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 3600, 1));
    }
}
