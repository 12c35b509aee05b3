/*
 * Declares a single parameterless initialize() hook for implementing types.
 */
package pl.dordatia.cobblecraftadditions.data

interface Module {
    fun initialize()
}
