package com.cyrolio.audio.ui.navigation

/** Registration step after gender: the date of birth. */
data object DateOfBirth : RootRoute("date_of_birth")
