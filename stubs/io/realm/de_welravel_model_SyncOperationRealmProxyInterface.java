// Stand-in for the generated io.realm.de_welravel_model_SyncOperationRealmProxyInterface: SyncOperation's stored-field accessors.
package io.realm;

public interface de_welravel_model_SyncOperationRealmProxyInterface {
    String realmGet$customPrimaryKey();
    void realmSet$customPrimaryKey(String value);
    String realmGet$operationType();
    void realmSet$operationType(String value);
    String realmGet$targetModel();
    void realmSet$targetModel(String value);
    String realmGet$targetId();
    void realmSet$targetId(String value);
    boolean realmGet$isCompleted();
    void realmSet$isCompleted(boolean value);
}
