package resource

/**
 * State of a load that a screen observes: in progress, failed (with a message, if any) or done
 * with its data.
 */
sealed class Resource<T> {
    class Loading<T> : Resource<T>()
    class Error<T>(val msg: String?) : Resource<T>()
    class Success<T>(val data: T) : Resource<T>()
}
