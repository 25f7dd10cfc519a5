/*
 * When mount wandering prevention is on, gives each AbstractHorse an extra priority-1 goal that
 * holds the MOVE flag and stops navigation while the mount is tamed, saddled and unridden.
 */
package dev.renviza.mixin;

import dev.renviza.VanillaRebalanceConfig;

import java.util.EnumSet;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractHorse.class)
public abstract class TamedMountWanderMixin extends Mob {
    protected TamedMountWanderMixin(EntityType<? extends Mob> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(method = "registerGoals", at = @At("TAIL"))
    private void addStayGoal(CallbackInfo ci) {
        AbstractHorse self = (AbstractHorse)(Object)this;
        // Priority 1 with MOVE outranks wandering goals that use larger numbers and also need
        // MOVE, so they cannot start while this goal runs.
        this.goalSelector.addGoal(1, new Goal() {
            { this.setFlags(EnumSet.of(Flag.MOVE)); }
            @Override
            public boolean canUse() {
                // All three must hold: an untamed, unsaddled or ridden horse fails the check and
                // goes back to its normal goals, because canContinueToUse runs the same test.
                return VanillaRebalanceConfig.get().preventMountWandering
                        && self.isTamed() && self.isSaddled() && !self.isVehicle();
            }
            @Override
            public boolean canContinueToUse() { return canUse(); }
            // Stopping once is enough, since holding MOVE keeps new movement goals from starting
            // again.
            @Override
            public void start() { self.getNavigation().stop(); }
        });
    }
}
