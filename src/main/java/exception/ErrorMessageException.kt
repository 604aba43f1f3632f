package exception

/**
 * A simple Exception type with a simple error message
 */
class ErrorMessageException(msg: String) : Exception(msg)
