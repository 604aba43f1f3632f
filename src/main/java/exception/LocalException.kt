package exception

/**
 * A simple Exception type with a simple error message
 */
class LocalException(msg: String) : Exception(msg)
