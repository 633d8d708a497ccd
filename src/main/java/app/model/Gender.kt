package app.model

/**
 * The user's gender: one of the four fixed answers, or OtherItem with the user's own words.
 */
sealed interface Gender

data object FemaleGender : Gender

data object MaleGender : Gender

data object NotSpecifiedGender : Gender

data object UnknownGender : Gender
