/*
 * Exception type that carries only a message string, passed to Exception.
 */
package exception

class SimpleException(msg: String) : Exception(msg)
