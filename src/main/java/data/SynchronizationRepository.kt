/*
 * Synchronizes the user's rides between the local Realm database and the Amplify GraphQL API.
 * synchronize is the entry point. It loads or creates the remote user model, then uploads local
 * rides that are missing or changed remotely, and downloads remote rides that are missing locally.
 * It then runs the DELETE operations stored in the SyncOperation table and records the sync time.
 * Amplify's callback APIs are wrapped in suspendCoroutine, so each query or mutation finishes
 * before the next step starts.
 */
package data

import com.amplifyframework.api.graphql.GraphQLRequest
import com.amplifyframework.api.graphql.model.ModelMutation
import com.amplifyframework.api.graphql.model.ModelQuery
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.RideDifficulty
import com.amplifyframework.datastore.generated.model.RideModel
import com.amplifyframework.datastore.generated.model.TimestampedLocation
import com.amplifyframework.datastore.generated.model.UserModel
import de.welravel.helper.App
import de.welravel.helper.Constants
import de.welravel.helper.utils.UserAttributes
import de.welravel.model.Ride
import de.welravel.model.SyncOperation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SynchronizationRepository {


    companion object {


        /**
         * Builds a UserModel keyed by the given user id, using the default locale's country and
         * language and the current time as lastLogin, then sends a create mutation and suspends
         * until Amplify answers. It returns the created model, or null both when the response
         * carries errors and when the request fails, so callers cannot tell these two cases apart.
         */
        suspend fun createUserModel(email: String, userId: String): UserModel? {

            val lastLogin = Temporal.Timestamp(System.currentTimeMillis(), TimeUnit.MILLISECONDS)

            val userModel = UserModel.builder()
                .id(userId)
                .country(Locale.getDefault().country)
                .preferredLanguage(Locale.getDefault().language)
                .platform("Android")
                .lastLogin(lastLogin)
                .email(email)
                .isSubscriber(UserAttributes.Companion.isSubscribed())
                .orderId(UserAttributes.Companion.orderId)
                .build()

            val request = ModelMutation.create(userModel)
            // Every callback path resumes the continuation exactly once, so the caller is never
            // left suspended after a response or failure.
            return suspendCoroutine { continuation ->
                Amplify.API.mutate(
                    request,
                    {
                        if (it.hasErrors()) {
                            vd.a_2.a("Response has errors")
                            vd.a_2.a(it.toString())
                            val noUserModel: UserModel? = null
                            continuation.resume(noUserModel)
                        } else {
                            vd.a_2.a("Created user model")
                            continuation.resume(it.data)
                        }

                    },
                    {
                        vd.a_2.a("Could not create user attributes")
                        vd.a_2.a(it.toString())
                        val noUserModel: UserModel? = null
                        continuation.resume(noUserModel)
                    }
                )
            }
        }

        /**
         * Resumes with either the GraphQL response or the failure exception, typed as Any?. All
         * callers ignore the value and only wait for completion, so errors are neither logged nor
         * retried here.
         */
        private suspend fun <T> executeMutation(request: GraphQLRequest<T>): Any? {
            return suspendCoroutine { continuation ->
                Amplify.API.mutate(
                    request,
                    {
                        continuation.resume(it)
                    },
                    {
                        continuation.resume(it)
                    }
                )
            }
        }

        /**
         * Maps a local Ride to the remote model. It always sets isDeleted to false and images to
         * null, divides duration by 1000 for durationInSeconds, and builds localStartDate with a
         * zero offset.
         */
        private fun toRideModel(ride: Ride, userId: String): RideModel {
            return RideModel.builder()
                .userId(userId)
                .id(ride.uuid)
                .rideType(ride.rideType)
                .isDeleted(false)
                .avgSpeedInKmh(ride.avg_speed.toDouble())
                .difficulty(
                    when (ride.difficulty) {
                        // Only the moderate and exhausting constants map to their own levels. Any
                        // other value, including unknown ones, becomes EASY.
                        Constants.RIDE_DIFFICULTY_MODERATE -> RideDifficulty.MODERATE
                        Constants.RIDE_DIFFICULTY_EXHAUSTING -> RideDifficulty.EXHAUSTING
                        else -> RideDifficulty.EASY
                    }
                )
                .caloriesInKcal(ride.calories)
                .title(ride.title)
                .description(ride.description)
                .distanceInMeters(ride.distance)
                .durationInSeconds((ride.duration / 1000).toDouble())
                .images(null)
                .maxSpeedInKmh(ride.max_speed.toDouble())
                .timestampedLocationHistory(ride.timestamped_history.map {
                    // Each history point's timestamp is read as milliseconds, and its speed is
                    // widened to Double.
                    TimestampedLocation.builder()
                        .timestamp(Temporal.Timestamp(it.timestamp, TimeUnit.MILLISECONDS))
                        .altitudeInMeters(it.altitudeInMeters)
                        .latitude(it.latitude)
                        .longitude(it.longitude)
                        .speedInKmh(it.speedInKilometersPerHour.toDouble())
                        .build()
                })
                .localStartDate(Temporal.DateTime(ride.date, 0))
                .build()
        }


        /**
         * Reads every stored SyncOperation on the IO dispatcher and keeps only DELETE operations
         * that target RIDE. It then runs them one after another. Each run also removes the local
         * ride and the operation row, so a handled delete is not sent again on the next sync.
         */
        private suspend fun deleteRidesIfNecessary(userId: String) {
            val queuedDeleteActions = withContext(Dispatchers.IO) {
                var saveManagedQueuedActions = emptyList<SyncOperation>()

                App.realm.executeTransaction {
                    val copiedResults = it.where(SyncOperation::class.java).findAll()
                    // Filtering happens in memory by comparing the stored strings with the enum
                    // constant names.
                    val deleteRideOperations = copiedResults.filter {
                        it.operationType ==
                                Constants.SyncOperationType.DELETE.name &&
                                it.targetModel == Constants.SyncOperationTarget.RIDE.name

                    }
                    // Unmanaged copies, since the operations are used after this thread's transaction.
                    saveManagedQueuedActions = it.copyFromRealm(deleteRideOperations).map {
                        it
                    }

                }
                return@withContext saveManagedQueuedActions
            }

            // Operations run sequentially, because executeSyncOperation suspends until its
            // mutation completes.
            queuedDeleteActions.forEach {
                vd.a_2.c.f("Syncing %s", it.customPrimaryKey)
                executeSyncOperation(it, userId)
            }
        }

        /**
         * Ignores every target other than RIDE. CREATE and UPDATE look up the local ride by uuid
         * and detach it with copyFromRealm before sending the mutation. If no local ride matches,
         * nothing is sent. DELETE marks the remote ride as deleted with an update instead of a
         * delete mutation, then removes the local data.
         */
        private suspend fun executeSyncOperation(
            it: SyncOperation,
            userId: String
        ) {
            if (it.targetModel != Constants.SyncOperationTarget.RIDE.name) return
            if (it.operationType == Constants.SyncOperationType.CREATE.name) {
                val ride = App.realm.where(Ride::class.java).equalTo("uuid", it.targetId)
                    .findFirst()?.let {
                        App.realm.copyFromRealm(it)
                    }

                ride?.let {
                    val mutation = ModelMutation.create(toRideModel(ride, userId))
                    executeMutation(mutation)
                }
            } else if (it.operationType == Constants.SyncOperationType.UPDATE.name) {
                val ride = App.realm.where(Ride::class.java).equalTo("uuid", it.targetId)
                    .findFirst()?.let {
                        App.realm.copyFromRealm(it)
                    }

                ride?.let {
                    val mutation = ModelMutation.update(toRideModel(ride, userId))
                    executeMutation(mutation)
                }
            } else if (it.operationType == Constants.SyncOperationType.DELETE.name) {
                val rideUuid = it.targetId
                // Only userId, id and isDeleted=true are set. synchronize later filters rides with
                // this flag out of the downloaded list.
                val mutation =
                    ModelMutation.update(RideModel.builder().userId(userId).id(rideUuid).isDeleted(true).build())
                executeMutation(mutation)
                // Local deletion runs after the mutation returns, whatever its outcome, because
                // the mutation result is not inspected.
                withContext(Dispatchers.IO) {
                    deleteLocalRide(it)
                }
            }
        }

        // Removes the ride targeted by the operation from the local database
        // and the operation from the queue, so it is carried out once
        private fun deleteLocalRide(operation: SyncOperation) {
            // Both deletions share one transaction, so the ride and its operation disappear
            // together. If a query matches nothing, deleteAllFromRealm leaves the database
            // unchanged.
            App.realm.executeTransaction { realm ->
                realm.where(Ride::class.java).equalTo("uuid", operation.targetId).findAll().deleteAllFromRealm()
                realm.where(SyncOperation::class.java).equalTo("customPrimaryKey", operation.customPrimaryKey).findAll().deleteAllFromRealm()
            }
        }

        /**
         * Loads the user model and creates it from the user attributes when it does not exist. This is used after a
         * user has logged in and it is not certain whether the model exists.
         */
        private suspend fun loadUserModel(email: String, userId: String): UserModel? {
            return suspendCoroutine { continuation ->
                Amplify.API.query(
                    ModelQuery.get(UserModel::class.java, userId),
                    { response ->
                        val existingUser = response.data
                        if (existingUser == null) {
                            // createUserModel is a suspend function and the Amplify callback is
                            // not, so a new IO scope is launched to call it and resume with its
                            // result.
                            CoroutineScope(Dispatchers.IO).launch {
                                continuation.resume(createUserModel(email, userId))
                            }
                        } else {
                            continuation.resume(existingUser)
                        }
                    },
                    {
                        // A failed query resumes with null, which makes synchronize stop before
                        // any ride is touched.
                        continuation.resume(null)
                    }
                )
            }
        }

        /**
         * The order matters. Uploads are decided against the local rides before downloading, so
         * freshly downloaded rides are not pushed back as creates. Deletes run last, and
         * updateLastSync is reached only when a user model was loaded.
         */
        suspend fun synchronize(email: String, userId: String) {
            val userModel = loadUserModel(email, userId)

            if (userModel == null) {
                return
            }

            // Rides already marked deleted on the server are left out, so they are never
            // downloaded again.
            val rides = userModel.hasRides?.filter { !it.isDeleted }
            // Kotlin's filter builds an ArrayList, so this cast matches its result. The value is
            // null when hasRides is null.
            val uploadedRides = rides as ArrayList<RideModel>?
            val localRides: ArrayList<Ride> = findAllRides()

            queueRideOperations(localRides, uploadedRides, userId)
            // Ids are collected before the download loop, so the membership test uses only rides
            // that existed locally at the start.
            val localRideIds = localRides.map { it.uuid }.toSet()

            uploadedRides?.forEach {
                if (!localRideIds.contains(it.id)) {
                    // Each missing remote ride is converted to a local Ride and stored in its own
                    // transaction.
                    val ride = Ride(it)
                    App.realm.executeTransaction {
                        it.copyToRealm(ride)
                    }
                    // The counter grows by one for each downloaded ride; for example, 3 becomes 5
                    // after two downloads.
                    val i = App.preferences.getInt("TOTAL_RIDES_CREATED", 0)
                    App.preferences.edit().putInt("TOTAL_RIDES_CREATED", i + 1).apply()
                }
            }

            deleteRidesIfNecessary(userId)


            UserAttributes.Companion.updateLastSync()
        }

        /**
         * Despite being called queueing, this builds each SyncOperation in memory and executes it
         * at once, without storing it in the SyncOperation table. A local ride unknown remotely is
         * created remotely. A known ride is updated only when difficulty, description or title
         * differ, so changes to other fields such as distance are not uploaded here.
         */
        private suspend fun queueRideOperations(
            localRides: ArrayList<Ride>,
            uploadedRides: ArrayList<RideModel>?,
            userId: String
        ) {
            // Indexes remote rides by id so that each local ride is matched with a single map
            // lookup.
            val remoteRidesById = hashMapOf<String, RideModel>()

            uploadedRides?.forEach {
                remoteRidesById[it.id] = it
            }

            localRides.forEach { ride ->


                if (!remoteRidesById.keys.contains(ride.uuid)) {
                    val syncOperation = SyncOperation(
                        Constants.SyncOperationType.CREATE, Constants.SyncOperationTarget.RIDE,
                        ride.uuid ?: ""
                    )
                    executeSyncOperation(syncOperation, userId)
                } else {
                    val mRemoteRide = remoteRidesById[ride.uuid]
                    val rideFromRemoteRide = mRemoteRide?.let { Ride(it) }

                    // The remote ride is converted to a Ride so both sides are compared in the
                    // same representation. For example, a local title "Morning loop" against a
                    // remote "Loop" triggers an UPDATE that overwrites the remote values with the
                    // local ones.
                    val needsUpdate = rideFromRemoteRide?.let {
                        ride.difficulty != it.difficulty || ride.description != it.description || ride.title != it.title
                    } ?: false

                    if (needsUpdate) {
                        val syncOperation = SyncOperation(
                            Constants.SyncOperationType.UPDATE, Constants.SyncOperationTarget.RIDE,
                            ride.uuid ?: ""
                        )
                        executeSyncOperation(syncOperation, userId)
                    }
                }
            }
        }
    }

}
