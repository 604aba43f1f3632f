package consent

/**
 * How the consent dialog ended: a button (accept, decline, close) or dismissed (back, outside).
 */
enum class ConsentChoice {
    ACCEPT, DECLINE, CLOSE, DISMISS
}
