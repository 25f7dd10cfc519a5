/*
 * Speeds up happy ghasts and, when mount wandering prevention is on, keeps an unridden one that
 * wears body armor from moving. createAttributes gets 0.075 added to both flying and movement
 * speed on the builder it returns, whatever the config says. registerGoals gains one extra goal
 * that claims the MOVE flag and stops navigation while the condition holds, so other movement
 * goals cannot run.
 */
package dev.renviza.mixin;

import dev.renviza.VanillaRebalanceConfig;

import java.util.EnumSet;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.happyghast.HappyGhast;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(HappyGhast.class)
public abstract class HappyGhastMixin extends Mob {
    /**
     * Extending Mob makes goalSelector reachable from the injected code; this constructor is here
     * only so the class compiles.
     */
    protected HappyGhastMixin(EntityType<? extends Mob> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(method = "createAttributes", at = @At("RETURN"))
    private static void boostSpeed(CallbackInfoReturnable<AttributeSupplier.Builder> cir) {
        // Both speeds are set here without reading the config, unlike the goal below.
        cir.getReturnValue()
            .add(Attributes.FLYING_SPEED, 0.075)
            .add(Attributes.MOVEMENT_SPEED, 0.075);
    }

    @Inject(method = "registerGoals", at = @At("TAIL"))
    private void addStayGoal(CallbackInfo ci) {
        HappyGhast self = (HappyGhast)(Object)this;
        // At priority 1 with the MOVE flag, this goal wins movement over goals with larger
        // priority numbers that also need MOVE; canContinueToUse repeats canUse, so the goal ends
        // once a rider mounts, the armor is removed or the option is switched off.
        this.goalSelector.addGoal(1, new Goal() {
            { this.setFlags(EnumSet.of(Flag.MOVE)); }
            @Override
            public boolean canUse() {
                return VanillaRebalanceConfig.get().preventMountWandering
                        && self.isWearingBodyArmor() && !self.isVehicle();
            }
            @Override
            public boolean canContinueToUse() { return canUse(); }
            @Override
            public void start() { self.getNavigation().stop(); }
        });
    }
}
