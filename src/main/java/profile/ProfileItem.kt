package profile

/**
 * One profile entry. questionCode and options may both be null.
 */
data class ProfileItem(
    val label: String,
    val currentValue: String,
    val fieldType: ProfileFieldType,
    val questionCode: String?,
    val options: List<ProfileOption>?
)
