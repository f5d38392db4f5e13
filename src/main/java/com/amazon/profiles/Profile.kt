package com.amazon.profiles

import android.os.Bundle

/**
 * Data class representing a profile with its attributes.
 *
 */
data class Profile(
        /** The unique identifier of the profile */
        val id: String,
        /** The raw data of the profile attributes in Bundle */
        val rawData: Bundle
)
