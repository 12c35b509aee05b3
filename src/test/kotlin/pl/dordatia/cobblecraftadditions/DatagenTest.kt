/*
 * Checks the mod's data generation output inside the game class loader that InKnot sets up. The
 * first test runs the full datagen into a temp directory. It compares the generated en_us.json
 * with the bundled default.json plus a fixed map of generated names, then inspects the voucher,
 * screw and easter egg item models. The second test runs LangProvider alone against a temporary
 * default.json, served through a hand-made ModContainer. It checks that keys from default.json
 * keep their values over the generated ones, while later generated keys are still written.
 */
package pl.dordatia.cobblecraftadditions

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.file.Files
import java.nio.file.Path
import java.util.Optional
import java.util.concurrent.CompletableFuture
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput
import net.fabricmc.loader.api.ModContainer
import net.fabricmc.loader.api.metadata.ModMetadata
import net.fabricmc.loader.impl.launch.knot.KnotClient
import net.minecraft.class_7225
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.extension.ExtendWith
import pl.dordatia.cobblecraftadditions.datagen.provider.LangProvider

@ExtendWith(InKnot::class)
class DatagenTest {
    /**
     * Reads the whole file and parses it as JSON; a file whose top level is not an object fails
     * here, before any assertion runs.
     */
    private fun json(path: Path): JsonObject = JsonParser.parseString(Files.readString(path)).asJsonObject
    /**
     * Flattens a JSON object into a string map, reading every value with asString.
     */
    private fun strings(obj: JsonObject) = obj.entrySet().associate { it.key to it.value.asString }

    @Test
    fun datagenWritesLangAndItemModels() {
        val out = Files.createTempDirectory("cca-datagen")
        // out is the output root, so every generated file is read back from under
        // out/assets/cobblecraftadditions.
        KnotClient.runDatagen(out)
        val assets = out.resolve("assets/cobblecraftadditions")

        val lang = strings(json(assets.resolve("lang/en_us.json")))
        val defaults = strings(JsonParser.parseString(
            javaClass.classLoader.getResource("assets/cobblecraftadditions/lang/default.json")!!.readText()).asJsonObject)
        // Every default.json entry must appear unchanged in en_us.json; the key is the failure
        // message, so a mismatch names the entry.
        defaults.forEach { (key, value) -> assertEquals(value, lang[key], key) }
        val generated = mapOf(
            "item.cobblecraftadditions.voucher" to "Generic voucher",
            "item.cobblecraftadditions.kapsel" to "Kapsel",
            "item.cobblecraftadditions.daily_quest" to "Daily Quest",
            "item.cobblecraftadditions.daily_quest_completed" to "Daily Quest Completed",
            "item.cobblecraftadditions.screw" to "Screw",
            "item.cobblecraftadditions.repeatable_quest" to "Repeatable Quest",
            "item.cobblecraftadditions.crate" to "Crate",
            "item.cobblecraftadditions.crate_key" to "Crate Key",
            "item.cobblecraftadditions.easter_egg" to "Easter Egg",
            "item.cobblecraftadditions.easter_basket" to "Easter Basket",
            "block.cobblecraftadditions.crate" to "Crate",
            "cobblecraftadditions.gui.move_selection_screen.title" to "Wybierz ruch",
            "cobblecraftadditions.gui.nature_selection_screen.title" to "Wybierz naturkę",
            "itemGroup.cobblecraftadditions.creative_tab" to "Cobblecraft Additions"
        )
        // Full map equality, so en_us.json may hold no key beyond the defaults and the listed
        // generated ones. With +, a generated key would replace a default of the same key, but the
        // two sets share none here.
        assertEquals(defaults + generated, lang)

        val voucher = json(assets.resolve("models/item/voucher.json"))
        assertEquals("minecraft:item/generated", voucher["parent"].asString)
        assertEquals("cobblecraftadditions:item/voucher/generic", voucher["textures"].asJsonObject["layer0"].asString)
        val overrides = voucher["overrides"].asJsonArray.map { it.asJsonObject }
        val types = listOf("move_1", "move_2", "move_3", "ivs_boost", "ivs_reroll", "gender", "nature_reroll", "nature", "shiny")
        // Overrides must follow the order of types: custom_model_data 1 for move_1 up to 9 for
        // shiny, each pointing at the model named after its type.
        assertEquals(types.indices.map { it + 1 }, overrides.map { it["predicate"].asJsonObject["minecraft:custom_model_data"].asInt })
        assertEquals(types.map { "cobblecraftadditions:item/voucher/$it" }, overrides.map { it["model"].asString })
        assertEquals("cobblecraftadditions:item/voucher/shiny",
            json(assets.resolve("models/item/voucher/shiny.json"))["textures"].asJsonObject["layer0"].asString)
        assertEquals("cobblecraftadditions:item/screw",
            json(assets.resolve("models/item/screw.json"))["textures"].asJsonObject["layer0"].asString)

        val egg = json(assets.resolve("models/item/easter_egg.json"))
        // The easter egg model defers to builtin/entity and has no layer textures, unlike the flat
        // voucher and screw models.
        assertEquals("minecraft:builtin/entity", egg["parent"].asString)
        assertFalse(egg.has("textures"))
    }

    @Test
    fun defaultJsonKeyWinsOverAGeneratedOne() {
        // main's default.json shares no key with datagen, so a default.json of the test's own.
        val dir = Files.createTempDirectory("cca-lang")
        val defaults = dir.resolve("default.json")
        Files.writeString(defaults, """{"item.cobblecraftadditions.kapsel": "Kapsla",
            |"cobblecraftadditions.gui.move_selection_screen.title": "Choose a move"}""".trimMargin())
        // Minimal ModContainer: the metadata is a lambda ModMetadata returning
        // cobblecraftadditions. findPath serves the temp file only for the default.json path and
        // returns empty for every other path.
        val mod = object : ModContainer {
            override fun getMetadata() = ModMetadata { "cobblecraftadditions" }
            override fun findPath(file: String) =
                if (file == "assets/cobblecraftadditions/lang/default.json") Optional.of(defaults) else Optional.empty()
        }
        // The provider runs alone, with an empty lookup and dir as its output root, instead of
        // through full datagen.
        LangProvider(FabricDataOutput(mod, dir), CompletableFuture.completedFuture(class_7225.class_7874.EMPTY)).run()

        val lang = strings(json(dir.resolve("assets/cobblecraftadditions/lang/en_us.json")))
        // Kapsla and Choose a move are the default.json values, not the generated Kapsel and
        // Wybierz ruch, so each default entry wins over the generated one.
        assertEquals("Kapsla", lang["item.cobblecraftadditions.kapsel"])
        assertEquals("Choose a move", lang["cobblecraftadditions.gui.move_selection_screen.title"])
        // Keys after the skipped ones are still written.
        assertEquals("Screw", lang["item.cobblecraftadditions.screw"])
        assertEquals("Cobblecraft Additions", lang["itemGroup.cobblecraftadditions.creative_tab"])
    }
}
