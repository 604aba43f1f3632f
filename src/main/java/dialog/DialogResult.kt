package dialog

/** The answer given in [PermissionDialog]. */
enum class DialogResult {
    ACCEPT,
    DECLINE
}
