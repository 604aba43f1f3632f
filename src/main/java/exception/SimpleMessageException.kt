package exception

/**
 * A simple Exception type with a simple error message
 */
class SimpleMessageException(msg: String) : Exception(msg)
