/*
 * One profile field with its label, value and type, plus an optional question code and choices.
 */
package profile

data class ProfileItem(
    val label: String,
    val value: String,
    val type: ProfileFieldType,
    val questionCode: String? = null,
    val options: List<ProfileOption>? = null
)
