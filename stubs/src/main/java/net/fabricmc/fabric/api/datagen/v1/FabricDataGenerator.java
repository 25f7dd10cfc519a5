// Stand-in for Fabric API's FabricDataGenerator (Fabric API is not served here): the mod adds no providers.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}
