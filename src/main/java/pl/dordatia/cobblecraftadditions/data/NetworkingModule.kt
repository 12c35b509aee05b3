package pl.dordatia.cobblecraftadditions.data

/**
 * A module with payloads: the common side registers the payload types and server receivers, the
 * client side its receivers.
 */
interface NetworkingModule {
    fun initializeNetworking()
    fun initializeClientNetworking()
}
