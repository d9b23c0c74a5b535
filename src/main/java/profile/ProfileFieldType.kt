package profile

/**
 * How a profile entry is edited.
 */
enum class ProfileFieldType {
    GENDER,
    BIRTHDAY,
    AREA,
    SINGLE_CHOICE,
    MULTI_CHOICE
}
