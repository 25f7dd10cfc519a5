/*
 * Forces two experimental features on for every world the server configures. It wraps the server's
 * call that applies the selected data packs and feature flags. It appends the minecart
 * improvements and trade rebalance packs to the selection and joins their feature flags before the
 * wrapped call runs.
 */
package dev.renviza.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.WorldDataConfiguration;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(MinecraftServer.class)
public class MinecartFeatureMixin {
    @WrapOperation(
        method = "configurePackRepository",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/server/MinecraftServer;configureRepositoryWithSelection(Lnet/minecraft/server/packs/repository/PackRepository;Ljava/util/Collection;Lnet/minecraft/world/flag/FeatureFlagSet;Z)Lnet/minecraft/world/level/WorldDataConfiguration;"
        )
    )
    private static WorldDataConfiguration injectMinecartFeature(
        PackRepository repo, Collection<String> packs, FeatureFlagSet features, boolean disableInactive,
        Operation<WorldDataConfiguration> original
    ) {
        // LinkedHashSet keeps the existing pack order and ignores a pack that is already selected.
        // A world that already enabled either feature therefore gets no duplicate, and new packs
        // go last.
        Set<String> modifiedPacks = new LinkedHashSet<>(packs);
        modifiedPacks.add("minecart_improvements");
        modifiedPacks.add("trade_rebalance");
        // Joining keeps every flag already in the set and adds the two new flags.
        FeatureFlagSet modifiedFeatures = features
            .join(FeatureFlagSet.of(FeatureFlags.MINECART_IMPROVEMENTS))
            .join(FeatureFlagSet.of(FeatureFlags.TRADE_REBALANCE));
        // The repository and disableInactive are passed through unchanged, so the wrapped method
        // still builds the configuration itself.
        return original.call(repo, modifiedPacks, modifiedFeatures, disableInactive);
    }
}
