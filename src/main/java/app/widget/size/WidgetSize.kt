/*
 * The three widget sizes, declared from smallest to largest, so ordinal order follows size.
 */
package app.widget.size

internal enum class WidgetSize {
    SMALL, MEDIUM, BIG
}
