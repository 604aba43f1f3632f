package api

/**
 * The messaging backend's answer: success, and a message when it refused.
 */
data class ApiResponse(
    val success: Boolean,
    val message: String?
)
