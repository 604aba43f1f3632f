package exception

/**
 * A simple Exception type that carries a message string.
 */
class StringException(s: String) : Exception(s)
