package exception

/**
 * A simple Exception type with a custom error message
 * that also wraps an existing Exception.
 */
class WrappedException(msg: String, parent: Exception) : Exception(msg, parent)
