// Stand-in for Minecraft's ClientLevel (class_638): its entities live in a private section manager.
package net.minecraft;

public class class_638 extends class_1937 {
    private final class_5582<class_1297> entityStorage = new class_5582<>();

    public class_638() {
        super(true);
    }

    @Override
    public void addEntity(class_1297 entity) {
        super.addEntity(entity);
        entityStorage.addEntity(entity);
    }

    @Override
    public void removeEntity(class_1297 entity) {
        super.removeEntity(entity);
        entityStorage.removeEntity(entity);
    }

    // getEntity: looked up through the section manager's entity getter.
    @Override
    public class_1297 method_8469(int id) {
        return entityStorage.method_31866().method_31804(id);
    }
}
