/*
 * Client entry point whose initializer is empty, so nothing is registered client-side.
 */
package dev.renviza.client;

import net.fabricmc.api.ClientModInitializer;

public class VanillaRebalancedClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
