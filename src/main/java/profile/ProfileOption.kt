/*
 * One selectable answer for a profile field: a code paired with its display text.
 */
package profile

data class ProfileOption(
    val code: String,
    val text: String
)
