// Stand-in for Minecraft's MenuProvider (class_3908): a title and a way to build the server's menu.
package net.minecraft;

public interface class_3908 {

    // getDisplayName
    class_2561 method_5476();

    class_1703 createMenu(int containerId, class_1661 inventory, class_1657 player);
}
