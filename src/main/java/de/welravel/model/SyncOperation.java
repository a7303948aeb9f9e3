/*
 * Records one pending sync action as a Realm object: the kind of operation, the model type and
 * record id it concerns, and whether it has finished. The typed constructor turns the two enums
 * into their names and derives the primary key from the three values. The same operation on the
 * same target therefore always maps to one key. Only a marker int crosses a parcel, and the
 * restored instance carries none of the fields.
 */
package de.welravel.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import de.welravel.helper.Constants;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.de_welravel_model_SyncOperationRealmProxyInterface;

public class SyncOperation extends RealmObject implements Parcelable, de_welravel_model_SyncOperationRealmProxyInterface {

    @NonNull
    public static final Creator<SyncOperation> CREATOR = new Creator<SyncOperation>() {
        @Override
        public SyncOperation createFromParcel(Parcel in) {
            // Consumes the marker int written by writeToParcel so the parcel position stays
            // aligned for whatever follows.
            in.readInt();
            return new SyncOperation();
        }

        @Override
        public SyncOperation[] newArray(int size) {
            return new SyncOperation[size];
        }
    };

    /**
     * The concat of the operationType, targetModel and targetId
     */
    @PrimaryKey
    private String customPrimaryKey;

    /**
     * Which operation was executed
     * {@link de.welravel.helper.Constants.SyncOperationType}
     */
    private String operationType;

    /**
     * The target of the OperationType
     * {@link de.welravel.helper.Constants.SyncOperationTarget}
     */
    private String targetModel;

    /**
     * The id of the targetModel, used in combination with targetModel
     */
    private String targetId;

    /**
     * Indicating if the operation was completed
     */
    private boolean isCompleted;

    /**
     * Realm needs this no-argument constructor; the strings start as empty rather than null, and
     * isCompleted keeps the default false.
     */
    public SyncOperation() {
        setCustomPrimaryKey("");
        setOperationType("");
        setTargetModel("");
        setTargetId("");
    }

    /**
     * Fields are set before the key because the key is built from their getters: for operation
     * type A, target B and id 42 the key is A_B_42, so recording the same triple again yields the
     * same primary key.
     */
    public SyncOperation(Constants.SyncOperationType operationType, Constants.SyncOperationTarget targetModel, @NonNull String targetId) {
        this();

        setOperationType(operationType.name());
        setTargetModel(targetModel.name());
        setTargetId(targetId);

        setCustomPrimaryKey(getOperationType() + "_" + getTargetModel() + "_" + getTargetId());
        setCompleted(false);
    }

    public String getCustomPrimaryKey() {
        return realmGet$customPrimaryKey();
    }

    public void setCustomPrimaryKey(String customPrimaryKey) {
        realmSet$customPrimaryKey(customPrimaryKey);
    }

    public String getOperationType() {
        return realmGet$operationType();
    }

    public void setOperationType(String operationType) {
        realmSet$operationType(operationType);
    }

    public String getTargetModel() {
        return realmGet$targetModel();
    }

    public void setTargetModel(String targetModel) {
        realmSet$targetModel(targetModel);
    }

    public String getTargetId() {
        return realmGet$targetId();
    }

    public void setTargetId(String targetId) {
        realmSet$targetId(targetId);
    }

    public boolean isCompleted() {
        return realmGet$isCompleted();
    }

    public void setCompleted(boolean completed) {
        realmSet$isCompleted(completed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {

        // A constant marker only; CREATOR reads exactly this one int back.
        out.writeInt(1);
    }

    /**
     * Proxy-interface accessors behind the public getters and setters; Realm's generated proxy
     * overrides them for managed objects, while unmanaged instances use the fields directly.
     */
    @Override
    public String realmGet$customPrimaryKey() {
        return customPrimaryKey;
    }

    @Override
    public void realmSet$customPrimaryKey(String customPrimaryKey) {
        this.customPrimaryKey = customPrimaryKey;
    }

    @Override
    public String realmGet$operationType() {
        return operationType;
    }

    @Override
    public void realmSet$operationType(String operationType) {
        this.operationType = operationType;
    }

    @Override
    public String realmGet$targetModel() {
        return targetModel;
    }

    @Override
    public void realmSet$targetModel(String targetModel) {
        this.targetModel = targetModel;
    }

    @Override
    public String realmGet$targetId() {
        return targetId;
    }

    @Override
    public void realmSet$targetId(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public boolean realmGet$isCompleted() {
        return isCompleted;
    }

    @Override
    public void realmSet$isCompleted(boolean isCompleted) {
        this.isCompleted = isCompleted;
    }
}
