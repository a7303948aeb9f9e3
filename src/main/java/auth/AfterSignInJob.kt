package auth

import com.amplifyframework.core.Amplify
import data.SynchronizationRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched once a sign-in has given a signed-in session: a new account (fromSignUp) first gets its
 * user record, then the rides are synchronised (SynchronizationRepository.synchronize).
 * The continuation argument is the slot of the launch block's compiled form; it is not used.
 */
class AfterSignInJob(
    private val fromSignUp: Boolean,
    private val viewModel: LoginViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val userId = Amplify.Auth.currentUser?.userId ?: return
        if (fromSignUp) {
            SynchronizationRepository.createUserModel(viewModel.email, userId)
        }
        SynchronizationRepository.synchronize(viewModel.email, userId)
    }
}
