package pl.dordatia.cobblecraftadditions.data

/**
 * A module with menus: the common side registers them, the client side their screens.
 */
interface GuiModule {
    fun registerGui()
    fun registerClientGui()
}
