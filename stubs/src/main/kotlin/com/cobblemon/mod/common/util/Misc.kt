// Stand-in for Cobblemon's util helpers (its resource ids, lang keys, JSON arrays).
package com.cobblemon.mod.common.util

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_5250

fun cobblemonResource(path: String): class_2960 = class_2960.method_60655("cobblemon", path)

// Translatable "cobblemon.<key>" with the given arguments.
fun lang(key: String, vararg args: Any): class_5250 = class_2561.method_43469("cobblemon.$key", *args)

fun Iterable<JsonElement>.toJsonArray(): JsonArray {
    val array = JsonArray()
    forEach { array.add(it) }
    return array
}
