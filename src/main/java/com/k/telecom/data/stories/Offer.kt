/*
 * Describes a parcelable offer with its name, an image string, a url and an ordered list of
 * slides.
 */
package com.k.telecom.data.stories

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Offer(val id: Int,
                 val name: String,
                 val img: String,
                 val slides: List<Slide> = emptyList(),
                 val url: String) : Parcelable {

    /**
     * Slide must implement Parcelable as well, so that the slides list can be written into Offer's
     * parcel.
     */
    @Parcelize
    data class Slide(val text: String,
                     val background: String,
                     val timer: Int)
        : Parcelable
}
