package auth

import data.SynchronizationRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched when the session found at start-up is signed in: brings the user's cloud record and rides
 * in line with this device (SynchronizationRepository.synchronize).
 * The continuation argument is the slot of the launch block's compiled form; it is not used.
 */
class FetchUserJob(
    private val viewModel: LoginViewModel,
    private val userId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SynchronizationRepository.synchronize(viewModel.email, userId)
    }
}
