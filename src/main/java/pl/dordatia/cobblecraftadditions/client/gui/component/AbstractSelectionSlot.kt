/*
 * Abstract base for selection list entries that adds nothing to the entry class it extends.
 */
package pl.dordatia.cobblecraftadditions.client.gui.component

import net.minecraft.class_4280

abstract class AbstractSelectionSlot<T : class_4280.class_4281<T>> : class_4280.class_4281<T>()
