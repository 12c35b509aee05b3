// Stand-in for Cobblemon's text helpers (literal components and colour shortcuts).
package com.cobblemon.mod.common.api.text

import net.minecraft.class_124
import net.minecraft.class_2561
import net.minecraft.class_5250

fun text(text: String): class_5250 = class_2561.method_43470(text)

@JvmName("textOf")
fun String.text(): class_5250 = text(this)

fun class_5250.green(): class_5250 = method_27692(class_124.field_1060)
fun class_5250.yellow(): class_5250 = method_27692(class_124.field_1054)
fun class_5250.gold(): class_5250 = method_27692(class_124.field_1065)
fun class_5250.aqua(): class_5250 = method_27692(class_124.field_1075)
fun class_5250.lightPurple(): class_5250 = method_27692(class_124.field_1076)
fun class_5250.blue(): class_5250 = method_27692(class_124.field_1078)

@JvmName("greenString")
fun String.green(): class_5250 = text(this).green()
@JvmName("yellowString")
fun String.yellow(): class_5250 = text(this).yellow()
@JvmName("goldString")
fun String.gold(): class_5250 = text(this).gold()
@JvmName("aquaString")
fun String.aqua(): class_5250 = text(this).aqua()
@JvmName("lightPurpleString")
fun String.lightPurple(): class_5250 = text(this).lightPurple()
@JvmName("blueString")
fun String.blue(): class_5250 = text(this).blue()

fun green(text: String): class_5250 = text.green()
fun yellow(text: String): class_5250 = text.yellow()
fun blue(text: String): class_5250 = text.blue()
