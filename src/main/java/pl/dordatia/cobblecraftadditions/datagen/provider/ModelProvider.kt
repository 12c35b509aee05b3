/*
 * Generates item model JSON for data generation, while block state models produce nothing. Two
 * templates are built once as fields and reused by every model. The flat generated-item template
 * gives each plain item and each voucher type a single-layer model whose texture has the same path
 * as the model. The builtin/entity template gives each geo item a model with no textures. The base
 * voucher model also gets one override per voucher type, keyed on custom model data.
 */
package pl.dordatia.cobblecraftadditions.datagen.provider

import com.cobblemon.mod.common.util.toJsonArray
import com.google.gson.JsonObject

import java.util.Optional

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider
import net.minecraft.class_2960
import net.minecraft.class_4910
import net.minecraft.class_4915
import net.minecraft.class_4942
import net.minecraft.class_4944
import net.minecraft.class_4945
import net.minecraft.class_7923

import pl.dordatia.cobblecraftadditions.items.ModItems
import pl.dordatia.cobblecraftadditions.items.voucher.Voucher

class ModelProvider(output: FabricDataOutput) : FabricModelProvider(output) {
    /**
     * Parented on minecraft:item/generated with one required texture key, the same key every
     * texture map below fills.
     */
    val DEF_ITEM = class_4942(Optional.of(class_2960.method_60655("minecraft", "item/generated")), Optional.empty(), class_4945.field_23006)
    /**
     * Requires no textures, which is why geo item models are written with an empty texture map.
     */
    val DEF_GEO_ITEM = class_4942(Optional.of(class_2960.method_60656("builtin/entity")), Optional.empty())

    override fun generateBlockStateModels(gen: class_4910) {

    }

    override fun generateItemModels(gen: class_4915) {
        DEF_ITEM.method_48525(class_2960.method_60655("cobblecraftadditions", "item/voucher"),
            class_4944().method_25868(class_4945.field_23006, class_2960.method_60655("cobblecraftadditions", "item/voucher/generic")),
            gen.field_22844) { rl1, tms ->
            val json = DEF_ITEM.method_48524(rl1, tms)
            // custom_model_data N selects the N-th voucher type
            val overrides = Voucher.TYPES.mapIndexed { idx, type ->
                val predicate = JsonObject()
                // Indices start at 1, so an item with no custom model data, or a value of 0,
                // matches no override and keeps the generic voucher texture.
                predicate.addProperty("minecraft:custom_model_data", idx + 1)

                val override = JsonObject()
                override.add("predicate", predicate)
                override.addProperty("model", "cobblecraftadditions:item/voucher/${type}")

                override
            }
            // The overrides are appended to the template's own serialised JSON, so parent and
            // textures stay as DEF_ITEM wrote them.
            json.add("overrides", overrides.toJsonArray())
            json
        }
        ModItems.GEO_ITEMS.forEach { (_, id) ->
            DEF_GEO_ITEM.method_25852(class_2960.method_60655("cobblecraftadditions", "item/$id"),
                class_4944(),
                gen.field_22844
            )
        }
        for (item in ModItems.ITEMS) {
            // Adding the item/ prefix makes one id serve as both model location and texture, so
            // each item needs a texture at that same path.
            val rl = class_7923.field_41178.method_10221(item).method_45138("item/")
            DEF_ITEM.method_25852(rl, class_4944().method_25868(class_4945.field_23006, rl), gen.field_22844)
        }
        // These are the per-type models the voucher overrides point at; the paths here must match
        // the override model strings.
        for (type in Voucher.TYPES) {
            DEF_ITEM.method_25852(class_2960.method_60655("cobblecraftadditions", "item/voucher/${type}"), class_4944().method_25868(class_4945.field_23006, class_2960.method_60655("cobblecraftadditions", "item/voucher/${type}")), gen.field_22844)
        }
    }
}
