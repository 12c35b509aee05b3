/*
 * Fabric data-generation entrypoint that creates one pack and adds a language provider and a model
 * provider to it.
 */
package pl.dordatia.cobblecraftadditions

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator
import pl.dordatia.cobblecraftadditions.datagen.provider.LangProvider
import pl.dordatia.cobblecraftadditions.datagen.provider.ModelProvider

class CobblecraftAdditionsDatagen : DataGeneratorEntrypoint {
    override fun onInitializeDataGenerator(gen: FabricDataGenerator) {
        val pack = gen.createPack()
        pack.addProvider { output, regs -> LangProvider(output, regs) }
        // Only LangProvider receives the registries argument; ModelProvider is built from the
        // output alone.
        pack.addProvider { output, _ -> ModelProvider(output) }
    }
}
